/*
 * Stand-in for Bukkit's org.bukkit.block.Block: one block position of a world.
 */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

/**
 * A live view of one position: reads and writes go straight to the world.
 */
public interface Block
{

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Material getType();

    BlockData getBlockData();

    void setBlockData( BlockData data );

    /**
     * The stand-in has no block physics, so applyPhysics changes nothing.
     */
    void setBlockData( BlockData data, boolean applyPhysics );

    /**
     * True for air.
     */
    boolean isEmpty();

    /**
     * A copy of the block and its block entity, written back by BlockState.update.
     */
    BlockState getState();

    Biome getBiome();

}
