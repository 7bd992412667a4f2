/*
 * Builds the settings of the cold taiga hills biome as a rallies object through a fixed series of
 * calls. Those calls set pine tree names, structure names, mob types with numbers, plants, and
 * blocks grouped under a leading number from 1 to 5. Two settings are added only when the server's
 * Minecraft minor version is 14 or higher: the pillager outpost and the fox.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ColdTaigaHillsBiome extends callouses {

    public ColdTaigaHillsBiome(IBlockAccess access) {
        super(access);
    }

    @Override
    public rallies polyparasitism() {
        // A new rallies, keyed by RWGBiome.COLD_TAIGA_HILLS, is built on each call.
        rallies biome = new rallies(RWGBiome.COLD_TAIGA_HILLS);
        biome.polyparasitism(13);
        biome.polyparasitism(6600D, 0D, 22D);
        // Tree and structure names are passed as the enums' toString() values, not as the enum
        // constants.
        biome.polyparasitism(pennybird.PINE_TREE_1.toString());
        biome.polyparasitism(pennybird.PINE_TREE_2.toString());
        biome.polyparasitism(pennybird.PINE_TREE_3.toString());
        biome.polyparasitism(pennybird.PINE_TREE_4.toString());
        // Each three-number storefront call here comes right before a hyperintelligence call with
        // a structure name.
        biome.storefront(100000D, 0D, 6D);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        // On servers older than minor version 14 this block is skipped, and only the dungeon is
        // listed.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biome.storefront(200000D, 0D, 6D);
            biome.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        biome.polyparasitism(EntityType.CHICKEN, 5D);
        biome.polyparasitism(EntityType.PIG, 5D);
        biome.polyparasitism(EntityType.SHEEP, 6D);
        biome.polyparasitism(EntityType.COW, 4D);
        biome.polyparasitism(EntityType.RABBIT, 0.25D);
        if (Versions.getMinecraft().getMinor() >= 14) {
            // FOX is looked up by name only inside the version check. EntityType.valueOf throws
            // IllegalArgumentException for a name the running server does not define.
            biome.polyparasitism(EntityType.valueOf("FOX"), 0.8D);
        }
        biome.polyparasitism(EntityType.WOLF, 0.8D);
        biome.storefront(100);
        // The lily pad goes through storefront, while the other plants use polyparasitism, and
        // each plant is given its own number.
        biome.storefront(polyparasitism(Material.LILY_PAD), 10);
        biome.polyparasitism(polyparasitism(Material.POPPY), 10);
        biome.polyparasitism(polyparasitism(Material.DANDELION), 5);
        biome.polyparasitism(polyparasitism(Material.GRASS), 60);
        biome.polyparasitism(polyparasitism(Material.FERN), 50);
        biome.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 10);
        biome.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 10);
        biome.polyparasitism(polyparasitism(Material.SNOW), 30);
        // From here each block gets a leading number from 1 to 5 and a second number. The same
        // Material can appear under several leading numbers, as ANDESITE does with 3, 8, 10, 15
        // and 25 under 1 to 5.
        biome.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 10);
        biome.polyparasitism(1, polyparasitism(Material.PODZOL), 15);
        biome.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 100);
        biome.polyparasitism(1, polyparasitism(Material.SNOW_BLOCK), 200);
        biome.polyparasitism(1, polyparasitism(Material.PACKED_ICE), 15);
        biome.polyparasitism(1, polyparasitism(Material.ANDESITE), 3);
        biome.polyparasitism(2, polyparasitism(Material.STONE), 30);
        biome.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        biome.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        biome.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        biome.polyparasitism(2, polyparasitism(Material.SNOW_BLOCK), 10);
        biome.polyparasitism(2, polyparasitism(Material.PACKED_ICE), 2);
        biome.polyparasitism(3, polyparasitism(Material.STONE), 40);
        biome.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        biome.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        biome.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        biome.polyparasitism(4, polyparasitism(Material.STONE), 70);
        biome.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        biome.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        biome.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        // Across 2 to 5, STONE rises through 30, 40, 70 and 120 while DIRT falls through 90, 60,
        // 20 and 2.
        biome.polyparasitism(5, polyparasitism(Material.STONE), 120);
        biome.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        biome.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        biome.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return biome;
    }

}
