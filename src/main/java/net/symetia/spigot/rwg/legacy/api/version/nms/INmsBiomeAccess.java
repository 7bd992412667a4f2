package net.symetia.spigot.rwg.legacy.api.version.nms;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

import org.bukkit.World;

/**
 * Reads the plug-in's biomes of a world through the server's internals.
 */
public interface INmsBiomeAccess
{
    
    /**
     * Returns null when the biomes of the chunk cannot be read.
     */
    RwgGrid getBiomeGridAt( World world, int chunkX, int chunkZ );
    
}
