/*
 * Builds the taiga biome definition for RWGBiome.TAIGA on a fresh rallies object, filling in pine
 * trees, structures, mob weights, plants and numbered groups of ground blocks. Entries for
 * Minecraft minor version 14 and above, the pillager outpost and the fox, are added only after a
 * version check. Every call to polyparasitism() builds and returns a new object.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class TaigaBiomeProvider extends callouses {

    public TaigaBiomeProvider(final IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public rallies polyparasitism() {

        final rallies biome = new rallies(RWGBiome.TAIGA);

        biome.polyparasitism(6);
        biome.polyparasitism(660.0, 0.0, 2.0);
        biome.polyparasitism(pennybird.PINE_TREE_1.toString());
        biome.polyparasitism(pennybird.PINE_TREE_2.toString());
        biome.polyparasitism(pennybird.PINE_TREE_3.toString());
        biome.polyparasitism(pennybird.PINE_TREE_4.toString());
        // The storefront(double, double, double) and hyperintelligence calls appear in pairs,
        // DUNGEON after 100000.0 and PILLAGER_OUTPOST after 200000.0.
        biome.storefront(100000.0, 0.0, 1.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        // Checked through Versions so the outpost entry is added only on minor version 14 or
        // later.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biome.storefront(200000.0, 0.0, 1.0);
            biome.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }

        biome.polyparasitism(EntityType.CHICKEN, 5.0);
        biome.polyparasitism(EntityType.PIG, 5.0);
        biome.polyparasitism(EntityType.SHEEP, 6.0);
        biome.polyparasitism(EntityType.COW, 4.0);
        biome.polyparasitism(EntityType.RABBIT, .25);

        if (Versions.getMinecraft().getMinor() >= 14) {
            // The constant is looked up by string, and valueOf throws IllegalArgumentException
            // when no FOX constant exists, so this line must stay behind the version check.
            biome.polyparasitism(EntityType.valueOf("FOX"), .8);
        }

        biome.polyparasitism(EntityType.WOLF, .8);

        biome.storefront(100);
        // The lily pad alone goes through storefront with a material and a number; every other
        // plant below uses polyparasitism with a material and a number.
        biome.storefront(polyparasitism(Material.LILY_PAD), 10);
        biome.polyparasitism(polyparasitism(Material.POPPY), 10);
        biome.polyparasitism(polyparasitism(Material.DANDELION), 5);
        biome.polyparasitism(polyparasitism(Material.GRASS), 60);
        biome.polyparasitism(polyparasitism(Material.FERN), 50);
        biome.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 10);
        biome.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 10);
        biome.polyparasitism(polyparasitism(Material.PUMPKIN), 2);
        biome.polyparasitism(polyparasitism(Material.ROSE_BUSH), 20);
        biome.polyparasitism(polyparasitism(Material.LARGE_FERN), 25);
        biome.polyparasitism(polyparasitism(Material.LILAC), 15);

        // The first argument runs from 1 to 5; group 1 has only coarse dirt, podzol and grass
        // block, while from group 2 to 5 stone climbs 30, 40, 70, 120 and dirt falls 90, 60, 20,
        // 2.
        biome.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 10);
        biome.polyparasitism(1, polyparasitism(Material.PODZOL), 15);
        biome.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 100);
        biome.polyparasitism(2, polyparasitism(Material.STONE), 30);
        biome.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        biome.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        biome.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        biome.polyparasitism(3, polyparasitism(Material.STONE), 40);
        biome.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        biome.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        biome.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        biome.polyparasitism(4, polyparasitism(Material.STONE), 70);
        biome.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        biome.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        biome.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        // Group 5 totals 120 + 2 + 25 + 25 = 172, so stone's 120 is the largest number of any
        // group.
        biome.polyparasitism(5, polyparasitism(Material.STONE), 120);
        biome.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        biome.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        biome.polyparasitism(5, polyparasitism(Material.GRANITE), 25);

        return biome;

    }

}
