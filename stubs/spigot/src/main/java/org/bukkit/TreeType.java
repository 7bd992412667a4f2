/*
 * Stand-in for Bukkit's org.bukkit.TreeType, the kinds of tree a sapling grows into.
 */
package org.bukkit;

/**
 * Tree species as a growing sapling reports them; the plug-in names its tree sets after these.
 */
public enum TreeType
{
    TREE, BIG_TREE, REDWOOD, TALL_REDWOOD, MEGA_REDWOOD, BIRCH, TALL_BIRCH, JUNGLE, SMALL_JUNGLE, COCOA_TREE,
    JUNGLE_BUSH, RED_MUSHROOM, BROWN_MUSHROOM, SWAMP, ACACIA, DARK_OAK, CHORUS_PLANT, CRIMSON_FUNGUS,
    WARPED_FUNGUS, AZALEA;
}
