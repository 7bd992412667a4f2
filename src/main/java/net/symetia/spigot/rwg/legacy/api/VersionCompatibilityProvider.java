package net.symetia.spigot.rwg.legacy.api;

import net.symetia.spigot.rwg.legacy.api.data.argument.ArgumentMap;
import net.symetia.spigot.rwg.legacy.api.data.argument.exception.ArgumentStack;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;

import org.bukkit.plugin.Plugin;

/**
 * Entry point of a version-compat jar. The jar fills an argument map with its version-specific
 * services in {@link #provide(ILogger, ArgumentMap)}; the core then reads each one by type.
 */
public abstract class VersionCompatibilityProvider
{
    
    /**
     * Puts every service of this compat version into the map, keyed by the type it serves as.
     */
    public abstract void provide( ILogger logger, ArgumentMap map );
    
    /**
     * Called once the core has its block access, before anything else is registered.
     */
    public abstract void setup( RealisticWorldGenerator generator, Plugin plugin, ILogger logger );
    
    /**
     * Reads the service of the given type from the map. A missing one is recorded on the stack and
     * gives null, so all missing services can be reported together.
     */
    public <T> T get( final ArgumentMap map, final ArgumentStack stack, final Class<T> type )
    {
        // Looked up by the exact type the service was put under.
        final T value = map.get( type );
        if ( value == null )
        {
            stack.push( new IllegalStateException( "Compat api provides no " + type.getName() + "!" ) );
        }
        // Null is still returned after recording. Check the stack before using any value read this
        // way.
        return value;
    }
    
}
