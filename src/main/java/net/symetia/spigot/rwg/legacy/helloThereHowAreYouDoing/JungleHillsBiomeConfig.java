/*
 * Builds the rallies entry registered under JUNGLE_HILLS, following the same call sequence as the
 * dark oak builder. It adds six jungle tree names, the DUNGEON and JUNGLE_TEMPLE_2 structures, and
 * ocelot and parrot entries. It also adds flower and leaves patches, plus a layer 1 that mixes
 * surface blocks with diorite and granite. A panda entry is added only on newer servers.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class JungleHillsBiomeConfig extends callouses {
    
    public JungleHillsBiomeConfig(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @SuppressWarnings("deprecation")
    @Override
    public rallies polyparasitism() {
        rallies config = new rallies(RWGBiome.JUNGLE_HILLS);
        // Unlike the dark oak builder, which calls polyparasitism(12) near the end, this one
        // passes 6 before any other setting.
        config.polyparasitism(6);
        config.polyparasitism(6600d, 0d, 13d);
        config.polyparasitism(pennybird.JUNGLE_TREE_1.toString());
        config.polyparasitism(pennybird.JUNGLE_TREE_2.toString());
        config.polyparasitism(pennybird.JUNGLE_TREE_3.toString());
        config.polyparasitism(pennybird.JUNGLE_TREE_4.toString());
        config.polyparasitism(pennybird.JUNGLE_TREE_5.toString());
        config.polyparasitism(pennybird.JUNGLE_TREE_6.toString());
        config.storefront(100_000d, 0d, 6d);
        config.hyperintelligence(NbtStructure.DUNGEON.toString());
        // Jungle hills is given two structures, where the dark oak forest is given only DUNGEON.
        config.hyperintelligence(NbtStructure.JUNGLE_TEMPLE_2.toString());
        config.polyparasitism(EntityType.CHICKEN, 5);
        config.polyparasitism(EntityType.PIG, 5);
        config.polyparasitism(EntityType.SHEEP, 6);
        config.polyparasitism(EntityType.COW, 4);
        // Checks only the minor number, so 1.13 skips pandas and 1.14 or later adds them.
        // EntityType.valueOf resolves the constant by name at run time, so this class still loads
        // against an EntityType without PANDA. On such a server valueOf would throw
        // IllegalArgumentException, which this guard prevents.
        if (Versions.getMinecraft().getMinor() >= 14) {
            config.polyparasitism(EntityType.valueOf("PANDA"), 0.1); // support pre 1.14
        }
        config.polyparasitism(EntityType.OCELOT, 0.4);
        config.polyparasitism(EntityType.PARROT, 0.3);
        config.storefront(100);
        config.storefront(polyparasitism(Material.LILY_PAD), 10);
        /* Flower Patches */
        config.polyparasitism(polyparasitism(Material.POPPY), 10);
        config.polyparasitism(polyparasitism(Material.DANDELION), 5);
        /* Grass Plants */
        config.polyparasitism(polyparasitism(Material.GRASS), 60);
        /* Tall Grass Plants */
        config.polyparasitism(polyparasitism(Material.FERN), 50);
        /* Leaves Patches */
        config.polyparasitism(polyparasitism(Material.JUNGLE_LEAVES), 25);
        config.polyparasitism(polyparasitism(Material.OAK_LEAVES), 10);
        /* Surface Blocks */
        config.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 30);
        config.polyparasitism(1, polyparasitism(Material.TERRACOTTA), 10);
        config.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 150);
        /* 1 layer Ores */
        config.polyparasitism(1, polyparasitism(Material.DIORITE), 5);
        config.polyparasitism(1, polyparasitism(Material.GRANITE), 1);
        /* 2 layer Ores */
        config.polyparasitism(2, polyparasitism(Material.STONE), 30);
        config.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        config.polyparasitism(2, polyparasitism(Material.DIORITE), 8);
        config.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        /* 3 layer Ores */
        config.polyparasitism(3, polyparasitism(Material.STONE), 40);
        config.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        config.polyparasitism(3, polyparasitism(Material.DIORITE), 10);
        config.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        /* 4 layer Ores */
        config.polyparasitism(4, polyparasitism(Material.STONE), 70);
        config.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        config.polyparasitism(4, polyparasitism(Material.DIORITE), 15);
        config.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        /* 5 layer Ores */
        config.polyparasitism(5, polyparasitism(Material.STONE), 120);
        config.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        config.polyparasitism(5, polyparasitism(Material.DIORITE), 25);
        config.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return config;
    }

}
