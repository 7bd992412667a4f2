package net.symetia.spigot.rwg.legacy.api.data.asset;

import java.io.File;
import java.io.IOException;

/**
 * Reads the value of a lazy asset from its file.
 */
public interface IAssetLoader<T>
{
    
    /**
     * An IOException here is logged by LazyAsset.get, which then returns null.
     */
    T load( File file ) throws IOException;
    
}
