/*
 * Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: a configuration read from
 * and written to text.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.MemorySection;

import com.google.common.io.CharStreams;

/**
 * The root section of a configuration file, with the comment lines that opened the loaded text.
 */
public abstract class FileConfiguration extends MemorySection
{

    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private String header = "";

    public FileConfigurationOptions options()
    {
        return options;
    }

    /**
     * Writes the configuration as UTF-8, making the parent folders.
     */
    public void save( final File file ) throws IOException
    {
        if ( file.getAbsoluteFile().getParentFile() != null )
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        Files.writeString( file.toPath(), ( options.copyHeader() ? header : "" ) + saveToString(), StandardCharsets.UTF_8 );
    }

    /**
     * Adds the values of the text to those held; the text's leading comment lines become the header.
     */
    public void load( final Reader reader ) throws IOException
    {
        final String text = CharStreams.toString( reader );
        int end = 0;
        while ( end < text.length() && text.charAt( end ) == '#' )
        {
            final int line = text.indexOf( '\n', end );
            end = line < 0 ? text.length() : line + 1;
        }
        header = text.substring( 0, end );
        loadFromString( text );
    }

    public abstract String saveToString();

    /**
     * Adds the values of the text to those held; IOException when the text cannot be read.
     */
    public abstract void loadFromString( String text ) throws IOException;

}
