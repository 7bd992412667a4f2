/*
 * Stand-in for Bukkit's org.bukkit.configuration.file.FileConfigurationOptions.
 */
package org.bukkit.configuration.file;

/**
 * How a file configuration is written.
 */
public class FileConfigurationOptions
{

    private boolean copyHeader = true;

    /**
     * Whether saving writes back the comment lines that opened the loaded file (on at first).
     */
    public FileConfigurationOptions copyHeader( final boolean value )
    {
        copyHeader = value;
        return this;
    }

    public boolean copyHeader()
    {
        return copyHeader;
    }

}
