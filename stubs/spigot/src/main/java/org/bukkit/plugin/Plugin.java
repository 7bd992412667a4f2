/*
 * Stand-in for Bukkit's org.bukkit.plugin.Plugin.
 */
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.generator.ChunkGenerator;

/**
 * A plug-in loaded by the server.
 */
public interface Plugin
{

    String getName();

    PluginDescriptionFile getDescription();

    /**
     * plugins/&lt;name&gt; in the server's folder.
     */
    File getDataFolder();

    Logger getLogger();

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();

    /**
     * The generator the plug-in offers for a world, or null.
     */
    ChunkGenerator getDefaultWorldGenerator( String worldName, String id );

}
