/*
 * Stand-in for Bukkit's org.bukkit.event.EventPriority.
 */
package org.bukkit.event;

/**
 * Order in which handlers run: LOWEST first, MONITOR last.
 */
public enum EventPriority
{
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR;
}
