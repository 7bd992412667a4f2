/*
 * Stores the BaseSection tree as a YAML mapping. load hands SnakeYAML's parsed map to read, save
 * dumps the toMap result, and IOExceptions come back unchecked.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.config.yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A config kept in a YAML file (UTF-8, block style), read and written through SnakeYAML.
 */
public class YamlConfig extends BaseSection implements BaseConfig
{
    
    /**
     * Built once per config with the dump options set in the constructor, and reused for both load
     * and save.
     */
    private final Yaml yaml;
    
    public YamlConfig()
    {
        final DumperOptions options = new DumperOptions();
        // Block style writes nested maps as indented lines rather than inline braces.
        options.setDefaultFlowStyle( DumperOptions.FlowStyle.BLOCK );
        options.setIndent( 2 );
        yaml = new Yaml( options );
    }
    
    /**
     * An empty document clears the values.
     */
    @Override
    public void load( final File file )
    {
        if ( !file.exists() )
        {
            return;
        }
        try ( Reader reader = Files.newBufferedReader( file.toPath(), StandardCharsets.UTF_8 ) )
        {
            final Object document = yaml.load( reader );
            // A top-level list or scalar is also read as an empty map, so it clears the values
            // rather than failing.
            read( document instanceof Map ? (Map<?, ?>) document : Map.of() );
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }
    
    /**
     * Creates the file's missing parent folders.
     */
    @Override
    public void save( final File file )
    {
        try
        {
            // getAbsoluteFile keeps the parent non-null for a bare file name.
            Files.createDirectories( file.getAbsoluteFile().getParentFile().toPath() );
            try ( Writer writer = Files.newBufferedWriter( file.toPath(), StandardCharsets.UTF_8 ) )
            {
                yaml.dump( toMap(), writer );
            }
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }
    
}
