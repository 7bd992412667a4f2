/*
 * Stand-in for Bukkit's org.bukkit.block.data.BlockData: a block type with its state properties.
 */
package org.bukkit.block.data;

import org.bukkit.Material;

/**
 * A block state such as "minecraft:wheat[age=7]". Equal when their strings are.
 */
public interface BlockData
{

    /**
     * The Material of the block's id, or null when no Material constant names it.
     */
    Material getMaterial();

    /**
     * The block state string, e.g. "minecraft:rail[shape=east_west]".
     */
    String getAsString();

}
