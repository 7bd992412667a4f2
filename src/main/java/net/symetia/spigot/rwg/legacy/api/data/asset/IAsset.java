package net.symetia.spigot.rwg.legacy.api.data.asset;

import java.io.IOException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key.IKey;

/**
 * A named resource read from a file, held either all the time or only while it is used.
 */
public interface IAsset<T>
{
    
    /**
     * The key the asset manager stores the asset under; registering another asset with it replaces
     * this one.
     */
    IKey getKey();
    
    /**
     * The value, read first if needed; null if it can't be read.
     */
    T get();
    
    /**
     * The value if it is in memory, otherwise null; never reads.
     */
    T getIfAvailable();
    
    /**
     * Whether the value can be dropped from memory and read again later.
     */
    boolean isUnloadable();
    
    /**
     * Drops the value from memory, closing it if it is closeable.
     */
    void unload() throws IOException;
    
}
