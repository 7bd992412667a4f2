/*
 * Stand-in for Bukkit's org.bukkit.block.data.Ageable: block data of a block that grows in stages.
 */
package org.bukkit.block.data;

/**
 * A crop or other block with an "age" property.
 */
public interface Ageable extends BlockData
{

    int getMaximumAge();

}
