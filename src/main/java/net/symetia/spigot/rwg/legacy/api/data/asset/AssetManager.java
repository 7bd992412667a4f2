/*
 * Keeps every asset in a concurrent map by key and creates lazy or persistent assets through
 * caller factories, which receive the manager's logger and the key. When the lazy time is
 * positive, one daemon thread sweeps the map on a fixed delay while other threads keep using it.
 * Each sweep unloads lazy assets that are loaded and were last used before the cutoff. close stops
 * that thread, unloads what can be unloaded and empties the map.
 */
package net.symetia.spigot.rwg.legacy.api.data.asset;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key.IKey;

/**
 * Holds the assets by key. Lazy assets unused for the lazy time are unloaded by a background
 * sweep; a lazy time of 0 or less keeps them loaded.
 */
public final class AssetManager
{
    
    private final ILogger logger;
    private final long lazyMillis;
    
    private final ConcurrentHashMap<IKey, IAsset<?>> assets = new ConcurrentHashMap<>();
    private final ScheduledExecutorService sweeper;
    
    /**
     * @param lazySeconds how long a lazy asset may go unused before it is unloaded
     */
    public AssetManager( final ILogger logger, final int lazySeconds )
    {
        this.logger = logger;
        // Multiplied as long so that large second counts can't overflow int; 90 seconds gives
        // 90000 ms.
        this.lazyMillis = lazySeconds * 1000L;
        if ( lazySeconds <= 0 )
        {
            // No thread is started; close checks for this null.
            this.sweeper = null;
            return;
        }
        this.sweeper = Executors.newSingleThreadScheduledExecutor( runnable ->
        {
            final Thread thread = new Thread( runnable, "RWG Asset Sweeper" );
            // Daemon, so the sweeper never keeps the JVM running on its own.
            thread.setDaemon( true );
            return thread;
        } );
        // The first sweep runs after one lazy time, then every quarter of it, but at least every
        // second: 60 gives 15 s, and 2 gives 2 / 4 = 0, so 1 s.
        sweeper.scheduleWithFixedDelay( this::sweep, lazySeconds, Math.max( 1, lazySeconds / 4 ), TimeUnit.SECONDS );
    }
    
    public <T> IAsset<T> createLazy( final IKey key, final BiFunction<ILogger, IKey, ? extends LazyAsset<T>> factory )
    {
        return register( factory.apply( logger, key ) );
    }
    
    public <T> IAsset<T> createPersistent( final IKey key, final BiFunction<ILogger, IKey, ? extends PersistentAsset<T>> factory )
    {
        return register( factory.apply( logger, key ) );
    }
    
    private <T> IAsset<T> register( final IAsset<T> asset )
    {
        // Replaces any asset already stored under the same key.
        assets.put( asset.getKey(), asset );
        return asset;
    }
    
    public boolean unregister( final IKey key )
    {
        return assets.remove( key ) != null;
    }
    
    private void sweep()
    {
        final long oldest = System.currentTimeMillis() - lazyMillis;
        for ( final IAsset<?> asset : assets.values() )
        {
            // getIfAvailable never loads, so testing an asset here can't read its file.
            if ( asset instanceof LazyAsset && asset.getIfAvailable() != null && ( (LazyAsset<?>) asset ).getLastUse() < oldest )
            {
                try
                {
                    asset.unload();
                }
                catch ( final IOException | RuntimeException exception )
                {
                    logger.log( LogTypeId.WARNING, "Failed to unload asset '" + asset.getKey() + "'" );
                    logger.log( LogTypeId.WARNING, exception );
                }
            }
        }
    }
    
    /**
     * Stops the sweep, unloads every lazy asset and forgets all assets. The first failure is thrown
     * after all were tried.
     */
    public void close() throws IOException
    {
        if ( sweeper != null )
        {
            sweeper.shutdownNow();
        }
        IOException failure = null;
        for ( final IAsset<?> asset : assets.values() )
        {
            // Persistent assets are skipped because their unload throws.
            if ( !asset.isUnloadable() )
            {
                continue;
            }
            try
            {
                asset.unload();
            }
            catch ( final IOException exception )
            {
                failure = failure == null ? exception : failure;
            }
        }
        assets.clear();
        if ( failure != null )
        {
            throw failure;
        }
    }
    
}
