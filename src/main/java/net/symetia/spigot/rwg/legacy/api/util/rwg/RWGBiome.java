package net.symetia.spigot.rwg.legacy.api.util.rwg;

import java.util.Locale;

/**
 * The biomes this plug-in generates. Minecraft biomes are mapped onto these.
 */
public enum RWGBiome
{
    
    JUNGLE,
    JUNGLE_HILLS,
    JUNGLE_MOUNTAINS,
    FOREST,
    FOREST_HILLS,
    SWAMPLAND,
    SWAMPLAND_HILLS,
    BEACH,
    COLD_BEACH,
    OCEAN,
    LUKEWARM_OCEAN,
    WARM_OCEAN,
    COLD_OCEAN,
    FROZEN_OCEAN,
    DEEP_OCEAN,
    DEEP_LUKEWARM_OCEAN,
    DEEP_WARM_OCEAN,
    DEEP_COLD_OCEAN,
    DEEP_FROZEN_OCEAN,
    DESERT,
    DESERT_HILLS,
    DESERT_MOUNTAINS,
    PLAINS,
    ICE_PLAINS,
    BIRCH_FOREST,
    BIRCH_FOREST_HILLS,
    TAIGA,
    TAIGA_HILLS,
    TAIGA_MOUNTAINS,
    COLD_TAIGA,
    COLD_TAIGA_HILLS,
    COLD_TAIGA_MOUNTAINS,
    EXTREME_HILLS,
    EXTREME_MOUNTAINS,
    SAVANNA,
    SAVANNA_HILLS,
    DEATH_LAND,
    DARK_OAK_FOREST,
    DARK_OAK_FOREST_HILLS,
    BAMBOO_JUNGLE,
    BAMBOO_JUNGLE_HILLS;
    
    private static final RWGBiome[] OCEANS = {
        OCEAN, LUKEWARM_OCEAN, WARM_OCEAN, COLD_OCEAN, FROZEN_OCEAN, DEEP_OCEAN, DEEP_LUKEWARM_OCEAN, DEEP_WARM_OCEAN,
        DEEP_COLD_OCEAN, DEEP_FROZEN_OCEAN
    };
    
    /**
     * The ocean biomes, shallow ones first.
     */
    public static RWGBiome[] oceans()
    {
        // The shared array stays private; callers get a copy they can reorder or overwrite freely.
        return OCEANS.clone();
    }
    
    /**
     * The key of this biome's section in the config files, e.g. "cold-taiga-hills".
     */
    public String configName()
    {
        // Locale.ROOT keeps the key the same on every server; under a Turkish default locale
        // "ICE_PLAINS" would lower to a dotless ı and miss "ice-plains".
        return name().toLowerCase( Locale.ROOT ).replace( '_', '-' );
    }
    
}
