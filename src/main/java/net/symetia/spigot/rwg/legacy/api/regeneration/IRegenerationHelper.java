package net.symetia.spigot.rwg.legacy.api.regeneration;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * Generates existing chunks anew with the world's generator.
 */
public interface IRegenerationHelper
{
    
    /**
     * The chunks of the area between the two corners.
     */
    Chunk[] getChunks( Location first, Location second );
    
    IStatus regenerate( Chunk chunk );
    
    IStatus[] regenerate( Chunk[] chunks );
    
}
