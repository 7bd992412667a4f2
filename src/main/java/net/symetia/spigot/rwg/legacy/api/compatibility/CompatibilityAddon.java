/*
 * Base class of a compatibility addon. The constructor fixes the manager, the target package and
 * an id joined from the source and target plug-in names. Both enable and disable go through run,
 * which calls the matching subclass hook with the target package. A failure in a hook is logged
 * with the addon id and becomes a false result, so callers get a flag instead of an exception.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.plugin.Plugin;

/**
 * Support of one plug-in, added by a source plug-in; enabled while both are enabled. Subclasses
 * have the constructor (ICompatibilityManager, Plugin, IPluginPackage).
 */
public abstract class CompatibilityAddon
{
    
    private final ICompatibilityManager manager;
    private final String id;
    private final IPluginPackage target;
    
    protected CompatibilityAddon( final ICompatibilityManager manager, final Plugin source, final IPluginPackage target )
    {
        this.manager = manager;
        // The source must be non-null because its name is read here; for source Foo and target Bar
        // the id is Foo-Bar.
        this.id = source.getName() + '-' + target.getName();
        this.target = target;
    }
    
    public final ICompatibilityManager getManager()
    {
        return manager;
    }
    
    /**
     * {@code source-target}, as the manager knows the addon.
     */
    public final String getId()
    {
        return id;
    }
    
    /**
     * False if enabling threw.
     */
    public final boolean enable( final RealisticWorldGenerator generator )
    {
        return run( generator, true );
    }
    
    /**
     * False if disabling threw.
     */
    public final boolean disable( final RealisticWorldGenerator generator )
    {
        return run( generator, false );
    }
    
    private boolean run( final RealisticWorldGenerator generator, final boolean enable )
    {
        try
        {
            if ( enable )
            {
                onEnable( generator, target );
            }
            else
            {
                onDisable( generator, target );
            }
            return true;
        }
        catch ( final RuntimeException | LinkageError exception )
        {
            generator.getLogger().log( LogTypeId.WARNING, "Failed to " + ( enable ? "enable" : "disable" ) + " addon '" + id + "'" );
            generator.getLogger().log( LogTypeId.WARNING, exception );
            return false;
        }
    }
    
    protected abstract void onEnable( RealisticWorldGenerator generator, IPluginPackage target );
    
    protected abstract void onDisable( RealisticWorldGenerator generator, IPluginPackage target );
    
}
