/*
 * Abstract hub for the generator's services, from block access and chest and schematic storage to
 * version access, data fixes, regeneration, compatibility and assets. A subclass supplies every
 * getter, and this class holds only the plug-in and the static instance that get() returns. Each
 * constructor run overwrites that instance, so a second generator replaces the first for every
 * caller of get().
 */
package net.symetia.spigot.rwg.legacy.api;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.chest.IChestStorage;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.data.asset.AssetManager;
import net.symetia.spigot.rwg.legacy.api.data.fix.IDataFixHandler;
import net.symetia.spigot.rwg.legacy.api.regeneration.IRegenerationHelper;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicStorage;
import net.symetia.spigot.rwg.legacy.api.version.IVersionAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;

import org.bukkit.plugin.Plugin;

/**
 * Core of the generator's API. The one instance registers itself on construction and is reached
 * from anywhere through {@link #get()}.
 */
public abstract class RealisticWorldGenerator
{
    
    private static RealisticWorldGenerator instance;
    
    private final Plugin plugin;
    
    protected RealisticWorldGenerator( final Plugin plugin )
    {
        this.plugin = plugin;
        // This runs before the subclass constructor body and its field initializers, so get()
        // already returns this object while it is still being built, and subclass getters may give
        // null until construction ends.
        instance = this;
    }
    
    /**
     * The running generator, or null before the plug-in constructed it.
     */
    public static RealisticWorldGenerator get()
    {
        return instance;
    }
    
    public final Plugin getPlugin()
    {
        return plugin;
    }
    
    public abstract ILogger getLogger();
    
    public abstract IBlockAccess getBlockAccess();
    
    public abstract IChestStorage getChestStorage();
    
    public abstract IVersionAccess getVersionAccess();
    
    public abstract IDataFixHandler getDataFixHandler();
    
    public abstract IRegenerationHelper getRegenerationHelper();
    
    public abstract ICompatibilityManager getCompatibilityManager();
    
    public abstract AssetManager getAssetManager();
    
    public abstract ISchematicStorage getSchematicStorage();
    
}
