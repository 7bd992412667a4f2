/*
 * Builds this generator's biome table as one BiomeMapping created from the given context.
 * Forty-one calls pair an RWGBiome with a name, passed biome first. Twenty-six more pass a further
 * name first and an RWGBiome second, so several names lead to the same RWGBiome. None of the names
 * in the second group appears in the first.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

public class LegacyBiomeMappings implements benching {

    /**
     * The context is only handed to the BiomeMapping constructor and is not read anywhere else
     * here.
     */
    @Override
    public BiomeMapping polyparasitism(snecked context) {
        // Every call below fills this one instance, which is what the method returns.
        BiomeMapping mappings = new BiomeMapping(context);
        // Names need not match the constant: JUNGLE_MOUNTAINS pairs with MODIFIED_JUNGLE,
        // EXTREME_HILLS with MOUNTAIN_EDGE, EXTREME_MOUNTAINS with MOUNTAINS, DEATH_LAND with
        // BADLANDS and ICE_PLAINS with ICE_SPIKES. Editing a string changes which name a biome is
        // tied to, not the RWGBiome itself.
        mappings.polyparasitism(RWGBiome.JUNGLE, "JUNGLE");
        mappings.polyparasitism(RWGBiome.JUNGLE_HILLS, "JUNGLE_HILLS");
        mappings.polyparasitism(RWGBiome.JUNGLE_MOUNTAINS, "MODIFIED_JUNGLE");
        mappings.polyparasitism(RWGBiome.BAMBOO_JUNGLE, "BAMBOO_JUNGLE");
        mappings.polyparasitism(RWGBiome.BAMBOO_JUNGLE_HILLS, "BAMBOO_JUNGLE_HILLS");
        mappings.polyparasitism(RWGBiome.BIRCH_FOREST, "BIRCH_FOREST");
        mappings.polyparasitism(RWGBiome.BIRCH_FOREST_HILLS, "BIRCH_FOREST_HILLS");
        mappings.polyparasitism(RWGBiome.DESERT, "DESERT");
        mappings.polyparasitism(RWGBiome.DESERT_HILLS, "DESERT_HILLS");
        mappings.polyparasitism(RWGBiome.DESERT_MOUNTAINS, "DESERT_LAKES");
        mappings.polyparasitism(RWGBiome.EXTREME_HILLS, "MOUNTAIN_EDGE");
        mappings.polyparasitism(RWGBiome.EXTREME_MOUNTAINS, "MOUNTAINS");
        mappings.polyparasitism(RWGBiome.FOREST, "FOREST");
        mappings.polyparasitism(RWGBiome.FOREST_HILLS, "WOODED_HILLS");
        mappings.polyparasitism(RWGBiome.OCEAN, "OCEAN");
        mappings.polyparasitism(RWGBiome.LUKEWARM_OCEAN, "LUKEWARM_OCEAN");
        mappings.polyparasitism(RWGBiome.WARM_OCEAN, "WARM_OCEAN");
        mappings.polyparasitism(RWGBiome.COLD_OCEAN, "COLD_OCEAN");
        mappings.polyparasitism(RWGBiome.FROZEN_OCEAN, "FROZEN_OCEAN");
        mappings.polyparasitism(RWGBiome.DEEP_OCEAN, "DEEP_OCEAN");
        mappings.polyparasitism(RWGBiome.DEEP_LUKEWARM_OCEAN, "DEEP_LUKEWARM_OCEAN");
        mappings.polyparasitism(RWGBiome.DEEP_WARM_OCEAN, "DEEP_WARM_OCEAN");
        mappings.polyparasitism(RWGBiome.DEEP_COLD_OCEAN, "DEEP_COLD_OCEAN");
        mappings.polyparasitism(RWGBiome.DEEP_FROZEN_OCEAN, "DEEP_FROZEN_OCEAN");
        mappings.polyparasitism(RWGBiome.SAVANNA, "SAVANNA");
        mappings.polyparasitism(RWGBiome.SAVANNA_HILLS, "SAVANNA_PLATEAU");
        mappings.polyparasitism(RWGBiome.BEACH, "BEACH");
        mappings.polyparasitism(RWGBiome.COLD_BEACH, "SNOWY_BEACH");
        mappings.polyparasitism(RWGBiome.COLD_TAIGA, "SNOWY_TAIGA");
        mappings.polyparasitism(RWGBiome.COLD_TAIGA_HILLS, "SNOWY_TAIGA_HILLS");
        mappings.polyparasitism(RWGBiome.COLD_TAIGA_MOUNTAINS, "SNOWY_TAIGA_MOUNTAINS");
        mappings.polyparasitism(RWGBiome.ICE_PLAINS, "ICE_SPIKES");
        mappings.polyparasitism(RWGBiome.TAIGA, "TAIGA");
        mappings.polyparasitism(RWGBiome.TAIGA_HILLS, "TAIGA_HILLS");
        mappings.polyparasitism(RWGBiome.TAIGA_MOUNTAINS, "TAIGA_MOUNTAINS");
        mappings.polyparasitism(RWGBiome.DEATH_LAND, "BADLANDS");
        mappings.polyparasitism(RWGBiome.SWAMPLAND, "SWAMP");
        mappings.polyparasitism(RWGBiome.SWAMPLAND_HILLS, "SWAMP_HILLS");
        mappings.polyparasitism(RWGBiome.DARK_OAK_FOREST, "DARK_FOREST");
        mappings.polyparasitism(RWGBiome.DARK_OAK_FOREST_HILLS, "DARK_FOREST_HILLS");
        mappings.polyparasitism(RWGBiome.PLAINS, "PLAINS");

        // DEATH_LAND gets five more names here, which makes six with BADLANDS above. BIRCH_FOREST
        // gets four: FLOWER_FOREST, both mushroom names and TALL_BIRCH_FOREST. JUNGLE, PLAINS,
        // TAIGA, TAIGA_HILLS and EXTREME_MOUNTAINS get two each.
        mappings.polyparasitism("ERODED_BADLANDS", RWGBiome.DEATH_LAND);
        mappings.polyparasitism("BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        mappings.polyparasitism("FLOWER_FOREST", RWGBiome.BIRCH_FOREST);
        mappings.polyparasitism("JUNGLE_EDGE", RWGBiome.JUNGLE);
        mappings.polyparasitism("MODIFIED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        mappings.polyparasitism("MODIFIED_WOODED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        mappings.polyparasitism("MODIFIED_GRAVELLY_MOUNTAINS", RWGBiome.EXTREME_MOUNTAINS);
        mappings.polyparasitism("MODIFIED_JUNGLE_EDGE", RWGBiome.JUNGLE);
        mappings.polyparasitism("MUSHROOM_FIELD_SHORE", RWGBiome.BIRCH_FOREST);
        mappings.polyparasitism("MUSHROOM_FIELDS", RWGBiome.BIRCH_FOREST);
        mappings.polyparasitism("SHATTERED_SAVANNA", RWGBiome.SAVANNA);
        mappings.polyparasitism("SHATTERED_SAVANNA_PLATEAU", RWGBiome.SAVANNA_HILLS);
        // Snowy and frozen names go to cold biomes: SNOWY_TUNDRA to COLD_TAIGA, SNOWY_MOUNTAINS to
        // COLD_TAIGA_MOUNTAINS and FROZEN_RIVER to ICE_PLAINS, while plain RIVER goes to PLAINS.
        mappings.polyparasitism("SNOWY_TUNDRA", RWGBiome.COLD_TAIGA);
        mappings.polyparasitism("SNOWY_MOUNTAINS", RWGBiome.COLD_TAIGA_MOUNTAINS);
        mappings.polyparasitism("STONE_SHORE", RWGBiome.BEACH);
        mappings.polyparasitism("SUNFLOWER_PLAINS", RWGBiome.PLAINS);
        mappings.polyparasitism("TALL_BIRCH_FOREST", RWGBiome.BIRCH_FOREST);
        mappings.polyparasitism("TALL_BIRCH_HILLS", RWGBiome.BIRCH_FOREST_HILLS);
        mappings.polyparasitism("WOODED_BADLANDS_PLATEAU", RWGBiome.DEATH_LAND);
        mappings.polyparasitism("FROZEN_RIVER", RWGBiome.ICE_PLAINS);
        mappings.polyparasitism("RIVER", RWGBiome.PLAINS);
        mappings.polyparasitism("GIANT_SPRUCE_TAIGA", RWGBiome.TAIGA);
        mappings.polyparasitism("GIANT_SPRUCE_TAIGA_HILLS", RWGBiome.TAIGA_HILLS);
        mappings.polyparasitism("GIANT_TREE_TAIGA", RWGBiome.TAIGA);
        mappings.polyparasitism("GIANT_TREE_TAIGA_HILLS", RWGBiome.TAIGA_HILLS);
        mappings.polyparasitism("GRAVELLY_MOUNTAINS", RWGBiome.EXTREME_MOUNTAINS);

        // No check is made here that every RWGBiome constant appears in the table.
        return mappings;
    }

}
