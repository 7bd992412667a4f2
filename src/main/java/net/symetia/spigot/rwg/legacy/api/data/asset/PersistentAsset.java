/*
 * Holds a value fixed at construction; get and getIfAvailable both return it directly.
 */
package net.symetia.spigot.rwg.legacy.api.data.asset;

import java.io.File;

import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key.IKey;

/**
 * Asset whose value stays in memory as long as the asset exists.
 */
public final class PersistentAsset<T> implements IAsset<T>
{
    
    private final IKey key;
    private final T value;
    
    public PersistentAsset( final IKey key, final File file, final T value )
    {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public IKey getKey()
    {
        return key;
    }
    
    @Override
    public T get()
    {
        return value;
    }
    
    @Override
    public T getIfAvailable()
    {
        return value;
    }
    
    @Override
    public boolean isUnloadable()
    {
        // False lets AssetManager.close skip this asset instead of calling unload.
        return false;
    }
    
    @Override
    public void unload()
    {
        // Dropping the value is refused outright, so callers check isUnloadable first, as
        // AssetManager.close does.
        throw new UnsupportedOperationException( "Asset '" + key + "' is persistent!" );
    }
    
}
