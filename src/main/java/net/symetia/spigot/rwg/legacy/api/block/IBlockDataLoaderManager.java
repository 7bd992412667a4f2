package net.symetia.spigot.rwg.legacy.api.block;

import org.bukkit.block.BlockState;

/**
 * The loaders that read block states; the latest registered is asked first.
 */
public interface IBlockDataLoaderManager
{
    
    /**
     * False if a loader with the same id is registered.
     */
    boolean register( BlockDataLoader loader );
    
    /**
     * True if a loader with that id was found and removed.
     */
    boolean unregister( long id );
    
    /**
     * The data of the first loader that takes the state, or null.
     */
    IBlockData load( BlockState state );
    
}
