package net.symetia.spigot.rwg.legacy.api.schematic;

import java.io.File;
import java.io.IOException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.plugin.Plugin;

/**
 * Converts schematic files of one foreign format, known by its file extension, into a loadable
 * file. Its id is made from the owning plug-in and the class.
 */
public abstract class SchematicConverter
{
    
    private final ILogger logger;
    private final String extension;
    private final long id;
    
    protected SchematicConverter( final ILogger logger, final Plugin plugin, final String extension )
    {
        this.logger = logger;
        this.extension = extension;
        // The plug-in name hash goes in the high 32 bits and the class name hash in the low 32.
        // The mask stops a negative class hash, e.g. -1, from sign-extending over the high half.
        this.id = ( (long) plugin.getName().hashCode() << 32 ) | ( getClass().getName().hashCode() & 0xFFFFFFFFL );
    }
    
    public final long getId()
    {
        return id;
    }
    
    /**
     * Whether the file type, given as extension or file name, is this converter's format.
     */
    public boolean canConvert( final String type )
    {
        // Extension "nbt" matches "NBT" and "house.nbt" but not "house.nbtx".
        return type.equalsIgnoreCase( extension ) || type.toLowerCase().endsWith( '.' + extension.toLowerCase() );
    }
    
    /**
     * The converted file, or null if the type isn't this format or converting failed.
     */
    public final File convert( final File file, final String type )
    {
        if ( !canConvert( type ) )
        {
            return null;
        }
        try
        {
            return internalConvert( file );
        }
        catch ( final IOException | RuntimeException exception )
        {
            // Runtime failures are logged too, so a failing converter yields null instead of
            // breaking the load.
            logger.log( LogTypeId.WARNING, "Failed to convert schematic '" + file.getName() + "'" );
            logger.log( LogTypeId.WARNING, exception );
            return null;
        }
    }
    
    protected abstract File internalConvert( File file ) throws IOException;
    
}
