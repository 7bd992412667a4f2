/*
 * Stand-in for Bukkit's org.bukkit.ChunkSnapshot, a frozen copy of a chunk; the plug-in only
 * names the type.
 */
package org.bukkit;

/**
 * A read-only copy of a chunk.
 */
public interface ChunkSnapshot
{}
