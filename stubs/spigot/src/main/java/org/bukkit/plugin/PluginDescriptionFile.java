/*
 * Stand-in for Bukkit's org.bukkit.plugin.PluginDescriptionFile: a plug-in's plugin.yml.
 */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * The name, main class, version and commands a plug-in declares.
 */
public class PluginDescriptionFile
{

    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    /**
     * Reads plugin.yml; IllegalArgumentException when name or main is missing.
     */
    @SuppressWarnings( "unchecked" )
    public PluginDescriptionFile( final InputStream stream )
    {
        final Map<String, Object> map = new Yaml( new SafeConstructor( new LoaderOptions() ) ).load( stream );
        if ( map == null || map.get( "name" ) == null || map.get( "main" ) == null )
        {
            throw new IllegalArgumentException( "plugin.yml needs a name and a main class" );
        }
        // The name is taken as is, while Bukkit checks its characters and turns spaces into
        // underscores.
        name = map.get( "name" ).toString();
        main = map.get( "main" ).toString();
        // A missing version gives the text "null" here, whereas Bukkit refuses the file.
        version = String.valueOf( map.get( "version" ) );
        if ( map.get( "commands" ) instanceof Map )
        {
            ( (Map<Object, Object>) map.get( "commands" ) ).forEach( ( command, values ) -> commands.put( command.toString(),
                values instanceof Map ? (Map<String, Object>) values : Map.of() ) );
        }
    }

    public String getName()
    {
        return name;
    }

    public String getMain()
    {
        return main;
    }

    public String getVersion()
    {
        return version;
    }

    /**
     * Each command's name and its settings, such as "aliases".
     */
    public Map<String, Map<String, Object>> getCommands()
    {
        return commands;
    }

}
