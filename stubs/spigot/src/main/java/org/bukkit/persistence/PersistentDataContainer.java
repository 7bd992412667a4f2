/*
 * Stand-in for Bukkit's org.bukkit.persistence.PersistentDataContainer. The plug-in only names the
 * type (a chunk hands one out), so it has no members here.
 */
package org.bukkit.persistence;

/**
 * Custom data a plug-in stores on a chunk, entity or item.
 */
public interface PersistentDataContainer
{
}
