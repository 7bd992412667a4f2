/*
 * Ordered loader registry behind BlockAccessImpl.dataOf(BlockState). register inserts at the
 * front, so the newest loader is asked first. load returns the first non-null result, or null when
 * none takes the state, and the caller then falls back to plain block data. The copy-on-write list
 * lets load iterate a snapshot while loaders are registered or removed.
 */
package net.symetia.spigot.rwg.legacy.api.block.impl;

import java.util.concurrent.CopyOnWriteArrayList;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataLoader;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataLoaderManager;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.block.BlockState;

/**
 * Loader list, newest first. A loader that fails is logged and skipped.
 */
public class BlockDataLoaderManagerImpl implements IBlockDataLoaderManager
{
    
    private final ILogger logger;
    private final IBlockAccess access;
    
    private final CopyOnWriteArrayList<BlockDataLoader> loaders = new CopyOnWriteArrayList<>();
    
    public BlockDataLoaderManagerImpl( final ILogger logger, final IBlockAccess access )
    {
        this.logger = logger;
        this.access = access;
    }
    
    @Override
    public synchronized boolean register( final BlockDataLoader loader )
    {
        // The check and the insert share the monitor so two concurrent registrations of one id
        // can't both pass; ids come from the plug-in and class names, so a second instance of the
        // same class from the same plug-in is refused.
        if ( loaders.stream().anyMatch( other -> other.getId() == loader.getId() ) )
        {
            return false;
        }
        loaders.add( 0, loader );
        return true;
    }
    
    @Override
    public boolean unregister( final long id )
    {
        // Removes every loader with the id; true if any was removed.
        return loaders.removeIf( loader -> loader.getId() == id );
    }
    
    @Override
    public IBlockData load( final BlockState state )
    {
        for ( final BlockDataLoader loader : loaders )
        {
            try
            {
                // The block data is read from the state anew for each loader.
                final IBlockData data = loader.load( access, state, state.getBlockData() );
                if ( data != null )
                {
                    return data;
                }
            }
            catch ( final RuntimeException exception )
            {
                // Only RuntimeExceptions are caught; the failing loader is skipped and the next
                // one is asked.
                logger.log( LogTypeId.WARNING, "BlockDataLoader '" + loader.getName() + "' failed to load '" + state.getType() + "'" );
                logger.log( LogTypeId.WARNING, exception );
            }
        }
        return null;
    }
    
}
