/*
 * Stand-in implementation of Bukkit's org.bukkit.plugin.PluginManager: loads plug-ins, turns them
 * on and off, and delivers events to their listeners.
 */
package standin.spigot;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The plug-ins in load order and the event handlers they registered, kept in priority order
 * (registration order within a priority).
 */
public class StandInPluginManager implements PluginManager
{

    /**
     * One @EventHandler method of a registered listener.
     */
    private record Handler( Plugin plugin, Listener listener, Method method, EventHandler info )
    {}

    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public StandInPluginManager( final File pluginsFolder )
    {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Loads the plug-in in a jar or classes folder and calls its onLoad.
     */
    public JavaPlugin loadPlugin( final File file ) throws Exception
    {
        final JavaPlugin plugin = loader.loadPlugin( file, pluginsFolder );
        plugins.add( plugin );
        plugin.onLoad();
        return plugin;
    }

    /**
     * Calls onEnable, then a PluginEnableEvent if the plug-in is still enabled. If onEnable
     * throws, the failure is printed and the plug-in disabled.
     */
    public void enablePlugin( final Plugin plugin )
    {
        try
        {
            loader.enablePlugin( (JavaPlugin) plugin );
        }
        catch ( final RuntimeException | Error e )
        {
            System.err.println( "Error occurred while enabling " + plugin.getName() );
            e.printStackTrace();
            disablePlugin( plugin );
        }
        if ( plugin.isEnabled() )
        {
            callEvent( new PluginEnableEvent( plugin ) );
        }
    }

    /**
     * Calls a PluginDisableEvent while the plug-in is still enabled, so it hears of its own
     * disable too, then onDisable.
     */
    @Override
    public void disablePlugin( final Plugin plugin )
    {
        if ( plugin.isEnabled() )
        {
            callEvent( new PluginDisableEvent( plugin ) );
            try
            {
                loader.disablePlugin( (JavaPlugin) plugin );
            }
            catch ( final RuntimeException | Error e )
            {
                System.err.println( "Error occurred while disabling " + plugin.getName() );
                e.printStackTrace();
            }
        }
        handlers.removeIf( handler -> handler.plugin() == plugin );
    }

    @Override
    public Plugin[] getPlugins()
    {
        return plugins.toArray( new Plugin[0] );
    }

    /**
     * Bukkit throws when the plug-in is not enabled; this stub registers for any plug-in, and a
     * disabled plug-in's handlers are only skipped when events are called.
     */
    @Override
    public synchronized void registerEvents( final Listener listener, final Plugin plugin )
    {
        for ( Class<?> type = listener.getClass(); type != null; type = type.getSuperclass() )
        {
            for ( final Method method : type.getDeclaredMethods() )
            {
                final EventHandler info = method.getAnnotation( EventHandler.class );
                if ( info != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom( method.getParameterTypes()[0] ) )
                {
                    method.setAccessible( true );
                    int at = 0;
                    while ( at < handlers.size() && handlers.get( at ).info().priority().compareTo( info.priority() ) <= 0 )
                    {
                        at++;
                    }
                    handlers.add( at, new Handler( plugin, listener, method, info ) );
                }
            }
        }
    }

    /**
     * A handler that throws is reported and the others still run.
     */
    @Override
    public void callEvent( final Event event )
    {
        // Bukkit throws when a synchronous event is called off the main thread; this stub delivers
        // it on any thread.
        for ( final Handler handler : handlers )
        {
            if ( !handler.plugin().isEnabled() || !handler.method().getParameterTypes()[0].isInstance( event )
                || handler.info().ignoreCancelled() && event instanceof Cancellable && ( (Cancellable) event ).isCancelled() )
            {
                continue;
            }
            try
            {
                handler.method().invoke( handler.listener(), event );
            }
            catch ( final IllegalAccessException | InvocationTargetException e )
            {
                System.err.println( "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getName() );
                ( e instanceof InvocationTargetException ? e.getCause() : e ).printStackTrace();
            }
        }
    }

}
