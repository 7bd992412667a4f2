/*
 * Each call builds a new BiomeMapping from the config and registers 39 pairs of an RWGBiome with a
 * name. It then adds 26 further names, each sent to an RWGBiome that is already paired in the
 * first block.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

/**
 * Supplies the biome table for legacy generation by registering name pairs on a BiomeMapping built
 * from the given config.
 */
public class LegacyBiomeMapping implements benching {

    @Override
    public BiomeMapping polyparasitism(snecked config) {
        // The config is used only by the BiomeMapping constructor; every registration below is
        // fixed in code.
        BiomeMapping biome = new BiomeMapping(config);
        // You have to "connect" minecraft biome names with RWGBiomes
        biome.polyparasitism(RWGBiome.JUNGLE, "JUNGLE");
        // Argument order picks the overload: the RWGBiome comes first in this block and the name
        // comes first in the block after the Unconnected comment.
        biome.polyparasitism(RWGBiome.JUNGLE_HILLS, "JUNGLE_HILLS");
        // Names need not match the constant: JUNGLE_MOUNTAINS pairs with MODIFIED_JUNGLE and
        // DESERT_MOUNTAINS with DESERT_LAKES.
        biome.polyparasitism(RWGBiome.JUNGLE_MOUNTAINS, "MODIFIED_JUNGLE");
        biome.polyparasitism(RWGBiome.BIRCH_FOREST, "BIRCH_FOREST");
        biome.polyparasitism(RWGBiome.BIRCH_FOREST_HILLS, "BIRCH_FOREST_HILLS");
        biome.polyparasitism(RWGBiome.DESERT, "DESERT");
        biome.polyparasitism(RWGBiome.DESERT_HILLS, "DESERT_HILLS");
        biome.polyparasitism(RWGBiome.DESERT_MOUNTAINS, "DESERT_LAKES");
        // EXTREME_HILLS takes MOUNTAIN_EDGE while EXTREME_MOUNTAINS takes MOUNTAINS, so the two
        // mountain types keep distinct names.
        biome.polyparasitism(RWGBiome.EXTREME_HILLS, "MOUNTAIN_EDGE");
        biome.polyparasitism(RWGBiome.EXTREME_MOUNTAINS, "MOUNTAINS");
        biome.polyparasitism(RWGBiome.FOREST, "FOREST");
        biome.polyparasitism(RWGBiome.FOREST_HILLS, "WOODED_HILLS");
        // Each ocean variant, shallow and deep, gets its own RWGBiome, making ten pairs in all.
        biome.polyparasitism(RWGBiome.OCEAN, "OCEAN");
        biome.polyparasitism(RWGBiome.LUKEWARM_OCEAN, "LUKEWARM_OCEAN");
        biome.polyparasitism(RWGBiome.WARM_OCEAN, "WARM_OCEAN");
        biome.polyparasitism(RWGBiome.COLD_OCEAN, "COLD_OCEAN");
        biome.polyparasitism(RWGBiome.FROZEN_OCEAN, "FROZEN_OCEAN");
        biome.polyparasitism(RWGBiome.DEEP_OCEAN, "DEEP_OCEAN");
        biome.polyparasitism(RWGBiome.DEEP_LUKEWARM_OCEAN, "DEEP_LUKEWARM_OCEAN");
        biome.polyparasitism(RWGBiome.DEEP_WARM_OCEAN, "DEEP_WARM_OCEAN");
        biome.polyparasitism(RWGBiome.DEEP_COLD_OCEAN, "DEEP_COLD_OCEAN");
        biome.polyparasitism(RWGBiome.DEEP_FROZEN_OCEAN, "DEEP_FROZEN_OCEAN");
        biome.polyparasitism(RWGBiome.SAVANNA, "SAVANNA");
        biome.polyparasitism(RWGBiome.SAVANNA_HILLS, "SAVANNA_PLATEAU");
        biome.polyparasitism(RWGBiome.BEACH, "BEACH");
        biome.polyparasitism(RWGBiome.COLD_BEACH, "SNOWY_BEACH");
        biome.polyparasitism(RWGBiome.COLD_TAIGA, "SNOWY_TAIGA");
        biome.polyparasitism(RWGBiome.COLD_TAIGA_HILLS, "SNOWY_TAIGA_HILLS");
        biome.polyparasitism(RWGBiome.COLD_TAIGA_MOUNTAINS, "SNOWY_TAIGA_MOUNTAINS");
        // ICE_PLAINS pairs with ICE_SPIKES, and FROZEN_RIVER is added to it later.
        biome.polyparasitism(RWGBiome.ICE_PLAINS, "ICE_SPIKES");
        biome.polyparasitism(RWGBiome.TAIGA, "TAIGA");
        biome.polyparasitism(RWGBiome.TAIGA_HILLS, "TAIGA_HILLS");
        biome.polyparasitism(RWGBiome.TAIGA_MOUNTAINS, "TAIGA_MOUNTAINS");
        // DEATH_LAND pairs with BADLANDS here and gains five more badlands names below, the
        // largest group on one RWGBiome.
        biome.polyparasitism(RWGBiome.DEATH_LAND, "BADLANDS");
        biome.polyparasitism(RWGBiome.SWAMPLAND, "SWAMP");
        biome.polyparasitism(RWGBiome.SWAMPLAND_HILLS, "SWAMP_HILLS");
        biome.polyparasitism(RWGBiome.DARK_OAK_FOREST, "DARK_FOREST");
        biome.polyparasitism(RWGBiome.DARK_OAK_FOREST_HILLS, "DARK_FOREST_HILLS");
        biome.polyparasitism(RWGBiome.PLAINS, "PLAINS");
        // Unconnected biomes
        biome.polyparasitism("ERODED_BADLANDS", RWGBiome.DEATH_LAND);
        biome.polyparasitism("BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        // FLOWER_FOREST, both mushroom names and TALL_BIRCH_FOREST go to BIRCH_FOREST, while
        // TALL_BIRCH_HILLS goes to BIRCH_FOREST_HILLS.
        biome.polyparasitism("FLOWER_FOREST", RWGBiome.BIRCH_FOREST);
        biome.polyparasitism("JUNGLE_EDGE", RWGBiome.JUNGLE);
        biome.polyparasitism("MODIFIED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        biome.polyparasitism("MODIFIED_WOODED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        biome.polyparasitism("MODIFIED_GRAVELLY_MOUNTAINS", RWGBiome.EXTREME_MOUNTAINS);
        biome.polyparasitism("MODIFIED_JUNGLE_EDGE", RWGBiome.JUNGLE);
        biome.polyparasitism("MUSHROOM_FIELD_SHORE", RWGBiome.BIRCH_FOREST);
        biome.polyparasitism("MUSHROOM_FIELDS", RWGBiome.BIRCH_FOREST);
        biome.polyparasitism("SHATTERED_SAVANNA", RWGBiome.SAVANNA);
        biome.polyparasitism("SHATTERED_SAVANNA_PLATEAU", RWGBiome.SAVANNA_HILLS);
        // SNOWY_TUNDRA goes to COLD_TAIGA and SNOWY_MOUNTAINS to COLD_TAIGA_MOUNTAINS.
        biome.polyparasitism("SNOWY_TUNDRA", RWGBiome.COLD_TAIGA);
        biome.polyparasitism("SNOWY_MOUNTAINS", RWGBiome.COLD_TAIGA_MOUNTAINS);
        biome.polyparasitism("STONE_SHORE", RWGBiome.BEACH);
        biome.polyparasitism("SUNFLOWER_PLAINS", RWGBiome.PLAINS);
        biome.polyparasitism("TALL_BIRCH_FOREST", RWGBiome.BIRCH_FOREST);
        biome.polyparasitism("TALL_BIRCH_HILLS", RWGBiome.BIRCH_FOREST_HILLS);
        biome.polyparasitism("WOODED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        // The two river names go to different targets: FROZEN_RIVER to ICE_PLAINS and RIVER to
        // PLAINS.
        biome.polyparasitism("FROZEN_RIVER", RWGBiome.ICE_PLAINS);
        biome.polyparasitism("RIVER", RWGBiome.PLAINS);
        // The giant taiga names keep the hills split, with the HILLS variants going to TAIGA_HILLS
        // and the rest to TAIGA.
        biome.polyparasitism("GIANT_SPRUCE_TAIGA", RWGBiome.TAIGA);
        biome.polyparasitism("GIANT_SPRUCE_TAIGA_HILLS", RWGBiome.TAIGA_HILLS);
        biome.polyparasitism("GIANT_TREE_TAIGA", RWGBiome.TAIGA);
        biome.polyparasitism("GIANT_TREE_TAIGA_HILLS", RWGBiome.TAIGA_HILLS);
        // GRAVELLY_MOUNTAINS and its MODIFIED_ form both go to EXTREME_MOUNTAINS.
        biome.polyparasitism("GRAVELLY_MOUNTAINS", RWGBiome.EXTREME_MOUNTAINS);
        return biome;
    }

}
