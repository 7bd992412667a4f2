/*
 * Stand-in for Bukkit's org.bukkit.block.structure.UsageMode, the modes of a structure block.
 */
package org.bukkit.block.structure;

/**
 * What a structure block does: save a structure, load one, or mark a data point.
 */
public enum UsageMode
{
    /**
     * Bukkit also has CORNER.
     */
    SAVE, LOAD, DATA;
}
