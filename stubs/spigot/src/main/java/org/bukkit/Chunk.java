/*
 * Stand-in for Bukkit's org.bukkit.Chunk: a 16 by 16 column of a world.
 */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;

/**
 * A chunk, at chunk coordinates x and z (block coordinates divided by 16).
 */
public interface Chunk
{

    int getX();

    int getZ();

    World getWorld();

    /**
     * The block at x and z from 0 to 15 inside the chunk, and world height y.
     */
    Block getBlock( int x, int y, int z );

    Entity[] getEntities();

    /**
     * The states of the blocks that carry block entities (chests, spawners, command blocks...).
     */
    BlockState[] getTileEntities();

    /**
     * Keeps the chunk loaded while set.
     */
    void setForceLoaded( boolean forced );

}
