package net.symetia.spigot.rwg.legacy.api.util.rwg.grid;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.block.Biome;

/**
 * The biomes of one chunk's 16x16 columns, addressed by the column's position within the chunk.
 */
public interface RwgGrid
{
    
    /**
     * The plug-in biome of the column at x and z, each 0 to 15.
     */
    RWGBiome get( int x, int z );
    
    /**
     * The server biome of the column.
     */
    Biome getBukkit( int x, int z );
    
}
