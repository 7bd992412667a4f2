package net.symetia.spigot.rwg.legacy.api.schematic.update;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.plugin.Plugin;

/**
 * Moves schematics of one type to the given format version. Updates order by version; the id is
 * made from the owning plug-in and the class.
 */
public abstract class SchematicUpdate<T extends ISchematic> implements Comparable<SchematicUpdate<?>>
{
    
    private final MinecraftVersion version;
    private final Class<T> type;
    private final boolean preLoad;
    private final long id;
    
    /**
     * @param preLoad whether the update runs before the schematic's data is loaded
     */
    protected SchematicUpdate( final Plugin plugin, final MinecraftVersion version, final Class<T> type, final boolean preLoad )
    {
        this.version = version;
        this.type = type;
        this.preLoad = preLoad;
        // The plug-in name's hash fills the upper 32 bits and the class name's hash the lower 32.
        // The mask is needed because an int widens to long with its sign: without it a class hash
        // of -1 would set all upper bits and give -1 whatever the plug-in.
        this.id = ( (long) plugin.getName().hashCode() << 32 ) | ( getClass().getName().hashCode() & 0xFFFFFFFFL );
    }
    
    public final long getId()
    {
        return id;
    }
    
    public final MinecraftVersion getVersion()
    {
        return version;
    }
    
    public final Class<T> getType()
    {
        return type;
    }
    
    public final boolean isPreLoad()
    {
        return preLoad;
    }
    
    /**
     * Updates the schematic if it is of this update's type; false if it isn't or the update failed.
     * A null core stands for the running one.
     */
    public final boolean update( final RealisticWorldGenerator core, final ISchematic schematic )
    {
        // A null schematic is no instance either, so it gives false before the cast could throw.
        if ( !type.isInstance( schematic ) )
        {
            return false;
        }
        final RealisticWorldGenerator generator = core == null ? RealisticWorldGenerator.get() : core;
        // Only RuntimeExceptions are caught and logged; Errors pass through to the caller.
        try
        {
            updateInternal( generator, type.cast( schematic ) );
            return true;
        }
        catch ( final RuntimeException exception )
        {
            generator.getLogger().log( LogTypeId.WARNING, "Update " + version + " failed on schematic '" + schematic.getName() + "'" );
            generator.getLogger().log( LogTypeId.WARNING, exception );
            return false;
        }
    }
    
    /**
     * Called only after the type check, with the schematic already cast to T.
     */
    protected abstract void updateInternal( RealisticWorldGenerator core, T schematic );
    
    @Override
    public int compareTo( final SchematicUpdate<?> other )
    {
        // Orders by version alone, so updates of different types or plug-ins with the same version
        // compare as 0.
        return version.compareTo( other.version );
    }
    
}
