/*
 * Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration, over SnakeYAML.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/**
 * A configuration in YAML: block style, two-space indent; nested maps are sections.
 */
public class YamlConfiguration extends FileConfiguration
{

    private static Yaml yaml()
    {
        final DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle( DumperOptions.FlowStyle.BLOCK );
        dump.setIndent( 2 );
        final LoaderOptions load = new LoaderOptions();
        return new Yaml( new SafeConstructor( load ), new Representer( dump ), dump, load );
    }

    @Override
    public String saveToString()
    {
        final Map<String, Object> values = toMap();
        return values.isEmpty() ? "" : yaml().dump( values );
    }

    @Override
    public void loadFromString( final String text ) throws IOException
    {
        final Object root;
        try
        {
            root = yaml().load( text );
        }
        catch ( final YAMLException e )
        {
            // Bukkit reports bad YAML and a top level that is not a map as
            // InvalidConfigurationException, but this stub uses IOException for both.
            throw new IOException( e.getMessage(), e );
        }
        if ( root instanceof Map )
        {
            fromMap( (Map<?, ?>) root );
        }
        else if ( root != null )
        {
            throw new IOException( "Top level is not a map" );
        }
    }

    /**
     * The file's configuration; empty when the file is missing, and, after a message on standard
     * error, when it cannot be read.
     */
    public static YamlConfiguration loadConfiguration( final File file )
    {
        final YamlConfiguration config = new YamlConfiguration();
        if ( file.exists() )
        {
            try ( Reader reader = new InputStreamReader( new FileInputStream( file ), StandardCharsets.UTF_8 ) )
            {
                config.load( reader );
            }
            catch ( final IOException e )
            {
                // Bukkit logs a failed load through the server logger at SEVERE level, but here it
                // goes to standard error.
                System.err.println( "Cannot load " + file + ": " + e.getMessage() );
            }
        }
        return config;
    }

}
