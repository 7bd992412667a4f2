/*
 * Builds the rallies layout for RWGBiome.SAVANNA_HILLS through a fixed sequence of calls on it.
 * These add acacia tree entries, structure entries, entity types with numeric values, plant
 * entries and material lists keyed 0x01 to 0x05. Each plant and layer material is first passed
 * through the inherited polyparasitism(Material) from callouses.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class SavannaHillsPreset extends callouses {

    public SavannaHillsPreset(final IBlockAccess access) {
        super(access);
    }

    @Override
    public rallies polyparasitism() {
        final rallies layout = new rallies(RWGBiome.SAVANNA_HILLS);

        layout.polyparasitism(20);
        layout.polyparasitism(6600.0D, 0, 15);

        layout.polyparasitism(pennybird.ACACIA_TREE_1.toString());
        layout.polyparasitism(pennybird.ACACIA_TREE_2.toString());
        layout.polyparasitism(pennybird.ACACIA_TREE_3.toString());
        layout.polyparasitism(pennybird.ACACIA_TREE_4.toString());

        // Each structure name follows its own storefront call with a different first number:
        // 100000 for the dungeon and 200000 for the outpost.
        layout.storefront(100000.0D, 0, 6);
        layout.hyperintelligence(NbtStructure.DUNGEON.toString());

        // The outpost entry is added only on Minecraft minor version 14 or later; older servers
        // get the dungeon alone.
        if (Versions.getMinecraft().getMinor() >= 14) {
            layout.storefront(200000.0D, 0, 6);
            layout.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }

        // The numbers fall from 6.0 for sheep to 0.025 for donkeys, so the last entries carry the
        // smallest values in this list.
        layout.polyparasitism(EntityType.CHICKEN, 5.0D);
        layout.polyparasitism(EntityType.PIG, 5.0D);
        layout.polyparasitism(EntityType.SHEEP, 6.0D);
        layout.polyparasitism(EntityType.COW, 4.0D);
        layout.polyparasitism(EntityType.LLAMA, 0.80D);
        layout.polyparasitism(EntityType.HORSE, 0.10D);
        layout.polyparasitism(EntityType.DONKEY, 0.025D);

        layout.storefront(100);
        layout.storefront(polyparasitism(Material.LILY_PAD), 10);

        layout.polyparasitism(polyparasitism(Material.POPPY), 10);
        layout.polyparasitism(polyparasitism(Material.DANDELION), 5);

        layout.polyparasitism(polyparasitism(Material.GRASS), 60);
        layout.polyparasitism(polyparasitism(Material.FERN), 50);

        layout.polyparasitism(polyparasitism(Material.DEAD_BUSH), 10);
        layout.polyparasitism(polyparasitism(Material.DEAD_BUSH), 10);

        // Keys 0x01 to 0x05 each get their own material list. STONE rises from 30 at 0x02 to 120
        // at 0x05 while DIRT falls from 90 to 2, and only 0x01 holds GRASS_BLOCK, coarse dirt,
        // podzol and sand.
        layout.polyparasitism(0x01, polyparasitism(Material.COARSE_DIRT), 10);
        layout.polyparasitism(0x01, polyparasitism(Material.PODZOL), 15);
        layout.polyparasitism(0x01, polyparasitism(Material.GRASS_BLOCK), 100);
        layout.polyparasitism(0x01, polyparasitism(Material.SAND), 5);
        layout.polyparasitism(0x01, polyparasitism(Material.RED_SAND), 1);
        layout.polyparasitism(0x01, polyparasitism(Material.ANDESITE), 3);

        layout.polyparasitism(0x02, polyparasitism(Material.STONE), 30);
        layout.polyparasitism(0x02, polyparasitism(Material.DIRT), 90);
        layout.polyparasitism(0x02, polyparasitism(Material.ANDESITE), 8);
        layout.polyparasitism(0x02, polyparasitism(Material.GRANITE), 8);

        layout.polyparasitism(0x03, polyparasitism(Material.STONE), 40);
        layout.polyparasitism(0x03, polyparasitism(Material.DIRT), 60);
        layout.polyparasitism(0x03, polyparasitism(Material.ANDESITE), 10);
        layout.polyparasitism(0x03, polyparasitism(Material.GRANITE), 10);

        layout.polyparasitism(0x04, polyparasitism(Material.STONE), 70);
        layout.polyparasitism(0x04, polyparasitism(Material.DIRT), 20);
        layout.polyparasitism(0x04, polyparasitism(Material.ANDESITE), 15);
        layout.polyparasitism(0x04, polyparasitism(Material.GRANITE), 15);

        layout.polyparasitism(0x05, polyparasitism(Material.STONE), 120);
        layout.polyparasitism(0x05, polyparasitism(Material.DIRT), 2);
        layout.polyparasitism(0x05, polyparasitism(Material.ANDESITE), 25);
        layout.polyparasitism(0x05, polyparasitism(Material.GRANITE), 25);

        return layout;
    }

}
