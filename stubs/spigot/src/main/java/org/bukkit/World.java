/*
 * Stand-in for Bukkit's org.bukkit.World: a world of blocks, biomes and entities.
 */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

/**
 * A world. Asking for a block or chunk generates its chunk first if needed.
 */
public interface World
{

    String getName();

    long getSeed();

    /**
     * Lowest block height, inclusive.
     */
    int getMinHeight();

    /**
     * Highest block height, exclusive.
     */
    int getMaxHeight();

    ChunkGenerator getGenerator();

    /**
     * The populators run on each chunk after generation; the list may be changed.
     */
    List<BlockPopulator> getPopulators();

    Chunk getChunkAt( int x, int z );

    Chunk getChunkAt( Location location );

    Block getBlockAt( int x, int y, int z );

    /**
     * The height of the highest block that is not air, or getMinHeight() - 1 for an empty column.
     */
    int getHighestBlockYAt( int x, int z );

    Block getHighestBlockAt( int x, int z );

    /**
     * The biome at height 0.
     */
    Biome getBiome( int x, int z );

    void setBiome( int x, int y, int z, Biome biome );

    Entity spawnEntity( Location location, EntityType type );

}
