/*
 * Builds the rallies entry that BiomeConfigRegistry stores for DARK_OAK_FOREST; the registry calls
 * it once, from its constructor. It starts from a new rallies for that biome and fills it with a
 * fixed series of calls. These add tree and mushroom names from pennybird, a dungeon structure,
 * animal entries and plant patches, then block entries grouped into numbered layers 1 to 5.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class DarkOakForestBiomeConfig extends callouses {
    
    public DarkOakForestBiomeConfig(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @SuppressWarnings("deprecation")
    @Override
    public rallies polyparasitism() {
        rallies config = new rallies(RWGBiome.DARK_OAK_FOREST);
        config.polyparasitism(400d, 0d, 1d);
        // Four dark oak tree names are added in their toString form, the same way as the two
        // mushroom names below, which also pass 0.3.
        config.polyparasitism(pennybird.DARK_OAK_TREE_1.toString());
        config.polyparasitism(pennybird.DARK_OAK_TREE_2.toString());
        config.polyparasitism(pennybird.DARK_OAK_TREE_3.toString());
        config.polyparasitism(pennybird.DARK_OAK_TREE_4.toString());
        config.polyparasitism(pennybird.MUSHROOM_RED_1.toString(), 0.3d);
        config.polyparasitism(pennybird.MUSHROOM_BROWN_1.toString(), 0.3d);
        // Same storefront(100_000d, 0d, 6d) call as in JungleHillsBiomeConfig; only DUNGEON is
        // added as a structure here.
        config.storefront(100_000d, 0d, 6d);
        config.hyperintelligence(NbtStructure.DUNGEON.toString());
        config.polyparasitism(EntityType.CHICKEN, 5);
        config.polyparasitism(EntityType.PIG, 5);
        config.polyparasitism(EntityType.SHEEP, 6);
        config.polyparasitism(EntityType.COW, 4);
        // Rabbit and wolf take fractional numbers (0.2 and 0.5), unlike the whole numbers given to
        // the four farm animals above.
        config.polyparasitism(EntityType.RABBIT, 0.2);
        config.polyparasitism(EntityType.WOLF, 0.5);
        config.storefront(100);
        config.storefront(polyparasitism(Material.LILY_PAD), 10);
        config.polyparasitism(12);
        /* Grass Plants */
        config.polyparasitism(polyparasitism(Material.GRASS), 60);
        /* Tall Grass Plants */
        config.polyparasitism(polyparasitism(Material.FERN), 20);
        config.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 2);
        config.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 2);
        /* Surface Blocks */
        config.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 15);
        config.polyparasitism(1, polyparasitism(Material.PODZOL), 50);
        config.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 120);
        /* 2 layer Ores */
        config.polyparasitism(2, polyparasitism(Material.STONE), 30);
        config.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        config.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        config.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        /* 3 layer Ores */
        config.polyparasitism(3, polyparasitism(Material.STONE), 40);
        config.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        config.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        config.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        /* 4 layer Ores */
        config.polyparasitism(4, polyparasitism(Material.STONE), 70);
        config.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        config.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        config.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        /* 5 layer Ores */
        config.polyparasitism(5, polyparasitism(Material.STONE), 120);
        config.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        config.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        config.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return config;
    }

}
