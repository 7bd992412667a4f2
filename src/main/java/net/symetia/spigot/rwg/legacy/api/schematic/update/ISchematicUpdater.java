package net.symetia.spigot.rwg.legacy.api.schematic.update;

import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;

/**
 * The updates that move schematics of older formats forward.
 */
public interface ISchematicUpdater
{
    
    /**
     * False if the update is already registered or one of the same version exists for its type.
     */
    boolean register( SchematicUpdate<?> update );
    
    /**
     * The id is the one SchematicUpdate.getId builds from the owning plug-in and the update's
     * class.
     */
    boolean unregister( long id );
    
    /**
     * Whether any update is registered for the given schematic class.
     */
    boolean hasUpdates( Class<?> type );
    
    /**
     * Runs the updates of the schematic's type that are newer than its format, those of the given
     * phase only (before or after its data is loaded).
     */
    <T extends ISchematic> boolean apply( T schematic, boolean preLoad );
    
}
