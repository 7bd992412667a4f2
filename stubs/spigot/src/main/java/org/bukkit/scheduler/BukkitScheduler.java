/*
 * Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler.
 */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Runs plug-in tasks on the server's main thread, in the order they were given, skipping those of
 * plug-ins disabled meanwhile.
 */
public interface BukkitScheduler
{

    /**
     * Runs the task on the main thread soon.
     */
    void runTask( Plugin plugin, Runnable task );

    /**
     * Runs the task on the main thread soon; returns the task's id.
     */
    int scheduleSyncDelayedTask( Plugin plugin, Runnable task );

    /**
     * Runs the task on the main thread after the given number of ticks (50 ms each); returns its id.
     */
    int scheduleSyncDelayedTask( Plugin plugin, Runnable task, long delay );

}
