/*
 * Stand-in for Bukkit's org.bukkit.event.server.PluginDisableEvent.
 */
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in has been disabled.
 */
public class PluginDisableEvent extends Event
{

    private final Plugin plugin;

    public PluginDisableEvent( final Plugin plugin )
    {
        this.plugin = plugin;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }

}
