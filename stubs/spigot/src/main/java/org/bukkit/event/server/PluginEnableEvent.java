/*
 * Stand-in for Bukkit's org.bukkit.event.server.PluginEnableEvent.
 */
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in has been enabled.
 */
public class PluginEnableEvent extends Event
{

    private final Plugin plugin;

    public PluginEnableEvent( final Plugin plugin )
    {
        this.plugin = plugin;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }

}
