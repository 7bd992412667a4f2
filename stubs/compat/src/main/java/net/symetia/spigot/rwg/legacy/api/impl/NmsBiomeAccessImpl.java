/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: reads a chunk's biomes from the
 * stand-in server's chunk data.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.FullRwgGrid;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;

import org.bukkit.World;

import standin.spigot.StandInWorld;

/**
 * The plug-in biomes of a chunk, mapped from the biomes the stand-in world holds for it.
 */
final class NmsBiomeAccessImpl implements INmsBiomeAccess
{
    
    private final IBiomeAccess biomes;
    
    NmsBiomeAccessImpl( final IBiomeAccess biomes )
    {
        this.biomes = biomes;
    }
    
    @Override
    public RwgGrid getBiomeGridAt( final World world, final int chunkX, final int chunkZ )
    {
        return new FullRwgGrid( biomes, this, world, ( (StandInWorld) world ).getChunkAt( chunkX, chunkZ ).getData(), chunkX, chunkZ );
    }
    
}
