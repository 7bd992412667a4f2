/*
 * Stand-in for Bukkit's org.bukkit.plugin.PluginManager.
 */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * The loaded plug-ins and the listeners they registered.
 */
public interface PluginManager
{

    Plugin[] getPlugins();

    /**
     * Calls onDisable if the plug-in is enabled, then drops its listeners.
     */
    void disablePlugin( Plugin plugin );

    /**
     * Registers the listener's @EventHandler methods for the plug-in.
     */
    void registerEvents( Listener listener, Plugin plugin );

    /**
     * Hands the event to the handlers of enabled plug-ins that take its type, LOWEST priority
     * first.
     */
    void callEvent( Event event );

}
