/*
 * Stand-in for Bukkit's org.bukkit.generator.ChunkGenerator: a plug-in's world generator.
 */
package org.bukkit.generator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.data.BlockData;
import org.bukkit.material.MaterialData;

import standin.spigot.StandInChunkData;

/**
 * Makes the blocks and biomes of each new chunk; its populators then decorate the chunk.
 */
public abstract class ChunkGenerator
{

    /**
     * The blocks of one chunk being generated: x and z from 0 to 15, y from getMinHeight() to
     * getMaxHeight() - 1. Out of range writes are dropped, reads give air.
     */
    public interface ChunkData
    {

        int getMinHeight();

        int getMaxHeight();

        Biome getBiome( int x, int y, int z );

        void setBlock( int x, int y, int z, Material material );

        void setBlock( int x, int y, int z, MaterialData material );

        void setBlock( int x, int y, int z, BlockData blockData );

        /**
         * Fills from the minimum corner to the maximum corner, maxima exclusive.
         */
        void setRegion( int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, Material material );

        void setRegion( int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, MaterialData material );

        void setRegion( int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockData blockData );

        Material getType( int x, int y, int z );

        MaterialData getTypeAndData( int x, int y, int z );

        BlockData getBlockData( int x, int y, int z );

        /**
         * The pre-1.13 data byte, which block states no longer have.
         */
        byte getData( int x, int y, int z );

    }

    /**
     * The biomes of one chunk being generated, one per 4 by 4 by 4 cell.
     */
    public interface BiomeGrid
    {

        Biome getBiome( int x, int y, int z );

        void setBiome( int x, int y, int z, Biome biome );

    }

    /**
     * Fills a chunk: the blocks go in the returned data, the biomes in the grid.
     */
    public abstract ChunkData generateChunkData( World world, Random random, int x, int z, BiomeGrid biome );

    /**
     * Empty chunk data for the world, all air.
     */
    protected final ChunkData createChunkData( final World world )
    {
        return new StandInChunkData( world.getMinHeight(), world.getMaxHeight() );
    }

    /**
     * The populators a new world of this generator starts with; none unless overridden.
     */
    public List<BlockPopulator> getDefaultPopulators( final World world )
    {
        return new ArrayList<>();
    }

    /**
     * Where players first appear, or null to let the server pick a column.
     */
    public Location getFixedSpawnLocation( final World world, final Random random )
    {
        return null;
    }

}
