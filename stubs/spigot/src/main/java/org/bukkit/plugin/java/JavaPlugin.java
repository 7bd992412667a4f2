/*
 * Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin, the base class of a plug-in.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. JavaPluginLoader makes it, sets it up and turns it on and off.
 */
public abstract class JavaPlugin implements Plugin
{

    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    final void init( final PluginDescriptionFile description, final File dataFolder )
    {
        this.description = description;
        this.dataFolder = dataFolder;
        // A plain JDK logger named after the plug-in, where Bukkit gives a PluginLogger that
        // prefixes each message with the plug-in's name.
        this.logger = Logger.getLogger( description.getName() );
        description.getCommands().forEach( ( name, values ) ->
        {
            final Object aliases = values.get( "aliases" );
            final List<String> list = new ArrayList<>();
            if ( aliases instanceof List )
            {
                ( (List<?>) aliases ).forEach( alias -> list.add( alias.toString().toLowerCase( Locale.ROOT ) ) );
            }
            else if ( aliases != null )
            {
                list.add( aliases.toString().toLowerCase( Locale.ROOT ) );
            }
            commands.put( name.toLowerCase( Locale.ROOT ), new PluginCommand( name, list, this ) );
        } );
    }

    /**
     * Calls onEnable or onDisable when the state changes.
     */
    final void setEnabled( final boolean enabled )
    {
        if ( this.enabled != enabled )
        {
            this.enabled = enabled;
            if ( enabled )
            {
                onEnable();
            }
            else
            {
                onDisable();
            }
        }
    }

    @Override
    public final String getName()
    {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription()
    {
        return description;
    }

    @Override
    public final File getDataFolder()
    {
        return dataFolder;
    }

    @Override
    public final Logger getLogger()
    {
        return logger;
    }

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }

    /**
     * A command declared in plugin.yml, or null.
     */
    public PluginCommand getCommand( final String name )
    {
        // Finds declared names only, not aliases, where Bukkit's getCommand also resolves an alias
        // through the server's command map.
        return commands.get( name.toLowerCase( Locale.ROOT ) );
    }

    @Override
    public void onLoad()
    {}

    @Override
    public void onEnable()
    {}

    @Override
    public void onDisable()
    {}

    @Override
    public ChunkGenerator getDefaultWorldGenerator( final String worldName, final String id )
    {
        return null;
    }

    /**
     * The loaded plug-in of exactly that class; IllegalArgumentException when none is.
     */
    public static <T extends JavaPlugin> T getPlugin( final Class<T> type )
    {
        for ( final Plugin plugin : Bukkit.getPluginManager().getPlugins() )
        {
            if ( plugin.getClass() == type )
            {
                return type.cast( plugin );
            }
        }
        throw new IllegalArgumentException( type.getName() + " is not a loaded plug-in" );
    }

}
