/*
 * Stand-in for Bukkit's org.bukkit.block.BlockState: a copy of a block and its block entity.
 */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * A snapshot of one block, taken by Block.getState.
 */
public interface BlockState
{

    Block getBlock();

    Material getType();

    BlockData getBlockData();

    int getX();

    int getY();

    int getZ();

    /**
     * Same as update(false).
     */
    boolean update();

    /**
     * Writes the snapshot back. Unless forced, this fails (false) when the block's type has changed
     * since the snapshot was taken.
     */
    boolean update( boolean force );

}
