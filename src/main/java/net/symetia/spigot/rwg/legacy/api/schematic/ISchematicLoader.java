package net.symetia.spigot.rwg.legacy.api.schematic;

import java.io.File;

import net.symetia.spigot.rwg.legacy.api.data.asset.IAsset;

/**
 * Loads schematic files, converting foreign formats with the registered converters.
 */
public interface ISchematicLoader
{
    
    IAsset<ISchematic> load( File file );
    
    /**
     * False if a converter with the same id is registered.
     */
    boolean register( SchematicConverter converter );
    
    /**
     * Ids are those from SchematicConverter.getId.
     */
    boolean unregister( long id );
    
    boolean has( long id );
    
    SchematicConverter get( long id );
    
}
