/*
 * Reads its value through the IAssetLoader on the first get after creation or after an unload, and
 * keeps it until unload clears it. Access to the value is synchronized on the asset, so a load and
 * an unload from the sweeper thread never overlap. AssetManager reads the last-use time through
 * getLastUse without taking that lock.
 */
package net.symetia.spigot.rwg.legacy.api.data.asset;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key.IKey;

/**
 * Asset whose value is read from its file on first use and can be dropped again; the asset
 * manager drops it once it went unused for a while.
 */
public final class LazyAsset<T> implements IAsset<T>
{
    
    private final ILogger logger;
    private final IKey key;
    private final File file;
    private final IAssetLoader<T> loader;
    
    private T value;
    /**
     * Volatile because getLastUse reads it without the lock.
     */
    private volatile long lastUse = System.currentTimeMillis();
    
    public LazyAsset( final ILogger logger, final IKey key, final File file, final IAssetLoader<T> loader )
    {
        this.logger = logger;
        this.key = key;
        this.file = file;
        this.loader = loader;
    }
    
    @Override
    public IKey getKey()
    {
        return key;
    }
    
    @Override
    public synchronized T get()
    {
        // Stamped before loading, so even a failed read counts as use.
        lastUse = System.currentTimeMillis();
        if ( value == null )
        {
            try
            {
                value = loader.load( file );
            }
            catch ( final IOException exception )
            {
                logger.log( LogTypeId.WARNING, "Failed to load asset '" + key + "' from '" + file.getPath() + "'" );
                logger.log( LogTypeId.WARNING, exception );
            }
        }
        return value;
    }
    
    @Override
    public synchronized T getIfAvailable()
    {
        return value;
    }
    
    @Override
    public boolean isUnloadable()
    {
        return true;
    }
    
    @Override
    public synchronized void unload() throws IOException
    {
        final T old = value;
        // Cleared before closing, so the next get reads the file afresh even if close throws.
        value = null;
        if ( old instanceof Closeable )
        {
            ( (Closeable) old ).close();
        }
    }
    
    long getLastUse()
    {
        return lastUse;
    }
    
}
