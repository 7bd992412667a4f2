/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: maps the biomes of Minecraft
 * 1.17 onto the plug-in's biomes.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;

import org.bukkit.block.Biome;

/**
 * The plug-in biome for each server biome, after the plug-in's 1.14+ biome table; rivers, plains and anything unnamed
 * become plains.
 */
final class BiomeAccessImpl implements IBiomeAccess
{
    
    @Override
    public RWGBiome toRwg( final Biome biome )
    {
        return switch ( biome )
        {
            case JUNGLE, JUNGLE_EDGE, MODIFIED_JUNGLE_EDGE -> RWGBiome.JUNGLE;
            case JUNGLE_HILLS -> RWGBiome.JUNGLE_HILLS;
            case MODIFIED_JUNGLE -> RWGBiome.JUNGLE_MOUNTAINS;
            case BAMBOO_JUNGLE -> RWGBiome.BAMBOO_JUNGLE;
            case BAMBOO_JUNGLE_HILLS -> RWGBiome.BAMBOO_JUNGLE_HILLS;
            case BIRCH_FOREST, TALL_BIRCH_FOREST, FLOWER_FOREST, MUSHROOM_FIELDS, MUSHROOM_FIELD_SHORE -> RWGBiome.BIRCH_FOREST;
            case BIRCH_FOREST_HILLS, TALL_BIRCH_HILLS -> RWGBiome.BIRCH_FOREST_HILLS;
            case DESERT -> RWGBiome.DESERT;
            case DESERT_HILLS -> RWGBiome.DESERT_HILLS;
            case DESERT_LAKES -> RWGBiome.DESERT_MOUNTAINS;
            case MOUNTAIN_EDGE -> RWGBiome.EXTREME_HILLS;
            case MOUNTAINS, GRAVELLY_MOUNTAINS, MODIFIED_GRAVELLY_MOUNTAINS -> RWGBiome.EXTREME_MOUNTAINS;
            case FOREST -> RWGBiome.FOREST;
            case WOODED_HILLS -> RWGBiome.FOREST_HILLS;
            case OCEAN -> RWGBiome.OCEAN;
            case LUKEWARM_OCEAN -> RWGBiome.LUKEWARM_OCEAN;
            case WARM_OCEAN -> RWGBiome.WARM_OCEAN;
            case COLD_OCEAN -> RWGBiome.COLD_OCEAN;
            case FROZEN_OCEAN -> RWGBiome.FROZEN_OCEAN;
            case DEEP_OCEAN -> RWGBiome.DEEP_OCEAN;
            case DEEP_LUKEWARM_OCEAN -> RWGBiome.DEEP_LUKEWARM_OCEAN;
            case DEEP_WARM_OCEAN -> RWGBiome.DEEP_WARM_OCEAN;
            case DEEP_COLD_OCEAN -> RWGBiome.DEEP_COLD_OCEAN;
            case DEEP_FROZEN_OCEAN -> RWGBiome.DEEP_FROZEN_OCEAN;
            case SAVANNA_PLATEAU, SHATTERED_SAVANNA -> RWGBiome.SAVANNA;
            case SAVANNA, SHATTERED_SAVANNA_PLATEAU -> RWGBiome.SAVANNA_HILLS;
            case BEACH, STONE_SHORE -> RWGBiome.BEACH;
            case SNOWY_BEACH -> RWGBiome.COLD_BEACH;
            case SNOWY_TAIGA, SNOWY_TUNDRA -> RWGBiome.COLD_TAIGA;
            case SNOWY_TAIGA_HILLS -> RWGBiome.COLD_TAIGA_HILLS;
            case SNOWY_TAIGA_MOUNTAINS, SNOWY_MOUNTAINS -> RWGBiome.COLD_TAIGA_MOUNTAINS;
            case ICE_SPIKES, FROZEN_RIVER -> RWGBiome.ICE_PLAINS;
            case TAIGA, GIANT_TREE_TAIGA, GIANT_SPRUCE_TAIGA -> RWGBiome.TAIGA;
            case TAIGA_HILLS, GIANT_TREE_TAIGA_HILLS, GIANT_SPRUCE_TAIGA_HILLS -> RWGBiome.TAIGA_HILLS;
            case TAIGA_MOUNTAINS -> RWGBiome.TAIGA_MOUNTAINS;
            case BADLANDS, ERODED_BADLANDS, BADLANDS_PLATEAU, WOODED_BADLANDS_PLATEAU, MODIFIED_BADLANDS_PLATEAU,
                MODIFIED_WOODED_BADLANDS_PLATEAU -> RWGBiome.DEATH_LAND;
            case SWAMP -> RWGBiome.SWAMPLAND;
            case SWAMP_HILLS -> RWGBiome.SWAMPLAND_HILLS;
            case DARK_FOREST -> RWGBiome.DARK_OAK_FOREST;
            case DARK_FOREST_HILLS -> RWGBiome.DARK_OAK_FOREST_HILLS;
            default -> RWGBiome.PLAINS;
        };
    }
    
}
