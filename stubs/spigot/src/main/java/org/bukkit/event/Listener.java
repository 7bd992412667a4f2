/*
 * Stand-in for Bukkit's org.bukkit.event.Listener.
 */
package org.bukkit.event;

/**
 * Marks a class whose @EventHandler methods receive events once registered.
 */
public interface Listener
{}
