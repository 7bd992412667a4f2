/*
 * Lookup and paste contract for named schematics. get and getSchematics hand out IAsset wrappers
 * whose value is read through get or getIfAvailable, and both paste calls return a Future for the
 * paste. getLoader exposes the converter registry behind loading, and getUpdater exposes the
 * updater.
 */
package net.symetia.spigot.rwg.legacy.api.schematic;

import java.util.concurrent.Future;

import net.symetia.spigot.rwg.legacy.api.data.asset.IAsset;
import net.symetia.spigot.rwg.legacy.api.schematic.update.ISchematicUpdater;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;

/**
 * The loaded schematics by name, with the loader and updater that feed them.
 */
public interface ISchematicStorage
{
    
    IAsset<ISchematic> get( String name );
    
    boolean has( String name );
    
    int amount();
    
    String[] getNames();
    
    IAsset<ISchematic>[] getSchematics();
    
    Future<?> paste( ISchematic schematic, Location location );
    
    Future<?> paste( ISchematic schematic, Location location, RandomNumberGenerator random );
    
    ISchematicLoader getLoader();
    
    ISchematicUpdater getUpdater();
    
}
