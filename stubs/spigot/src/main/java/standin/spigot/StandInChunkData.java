/*
 * Stand-in implementation of Bukkit's ChunkGenerator.ChunkData and BiomeGrid: the blocks and
 * biomes of one chunk, in memory.
 */
package standin.spigot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.data.BlockData;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.material.MaterialData;

/**
 * One chunk's blocks, as indices into a palette of the block data it holds (index 0 is air),
 * and its biomes, one per 4 by 4 by 4 cell (plains until set). x and z run from 0 to 15, y from
 * the minimum height to the maximum height - 1; writes out of range are dropped and reads there
 * give air.
 */
public class StandInChunkData implements ChunkGenerator.ChunkData, ChunkGenerator.BiomeGrid
{

    private final int minHeight;
    private final int maxHeight;
    private final List<BlockData> palette = new ArrayList<>( List.of( StandInBlockData.AIR ) );
    private final Map<BlockData, Character> indices = new HashMap<>( Map.of( StandInBlockData.AIR, (char) 0 ) );
    private final char[] blocks;
    private final Biome[] biomes;

    public StandInChunkData( final int minHeight, final int maxHeight )
    {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        blocks = new char[( maxHeight - minHeight ) << 8];
        biomes = new Biome[( maxHeight - minHeight ) << 2];
        Arrays.fill( biomes, Biome.PLAINS );
    }

    private boolean inside( final int x, final int y, final int z )
    {
        return x >= 0 && x < 16 && z >= 0 && z < 16 && y >= minHeight && y < maxHeight;
    }

    private static int index( final int x, final int y, final int z )
    {
        return y << 8 | z << 4 | x;
    }

    private int cell( final int x, final int y, final int z )
    {
        final int cy = Math.max( minHeight, Math.min( maxHeight - 1, y ) ) - minHeight;
        return ( cy >> 2 ) << 4 | ( z & 15 ) >> 2 << 2 | ( x & 15 ) >> 2;
    }

    @Override
    public int getMinHeight()
    {
        return minHeight;
    }

    @Override
    public int getMaxHeight()
    {
        return maxHeight;
    }

    @Override
    public synchronized Biome getBiome( final int x, final int y, final int z )
    {
        return biomes[cell( x, y, z )];
    }

    @Override
    public synchronized void setBiome( final int x, final int y, final int z, final Biome biome )
    {
        biomes[cell( x, y, z )] = biome;
    }

    @Override
    public synchronized BlockData getBlockData( final int x, final int y, final int z )
    {
        return inside( x, y, z ) ? palette.get( blocks[index( x, y - minHeight, z )] ) : StandInBlockData.AIR;
    }

    @Override
    public synchronized void setBlock( final int x, final int y, final int z, final BlockData data )
    {
        if ( inside( x, y, z ) )
        {
            blocks[index( x, y - minHeight, z )] = indices.computeIfAbsent( data, key ->
            {
                palette.add( key );
                return (char) ( palette.size() - 1 );
            } );
        }
    }

    @Override
    public void setBlock( final int x, final int y, final int z, final Material material )
    {
        setBlock( x, y, z, StandInBlockData.of( material ) );
    }

    @Override
    public void setBlock( final int x, final int y, final int z, final MaterialData material )
    {
        // Only the material of the MaterialData is kept here, so its data byte is dropped;
        // CraftBukkit's chunk data applies that byte to the block it sets.
        setBlock( x, y, z, material.getItemType() );
    }

    @Override
    public void setRegion( final int xMin, final int yMin, final int zMin, final int xMax, final int yMax, final int zMax, final BlockData data )
    {
        for ( int x = Math.max( 0, xMin ); x < Math.min( 16, xMax ); x++ )
        {
            for ( int y = Math.max( minHeight, yMin ); y < Math.min( maxHeight, yMax ); y++ )
            {
                for ( int z = Math.max( 0, zMin ); z < Math.min( 16, zMax ); z++ )
                {
                    setBlock( x, y, z, data );
                }
            }
        }
    }

    @Override
    public void setRegion( final int xMin, final int yMin, final int zMin, final int xMax, final int yMax, final int zMax, final Material material )
    {
        setRegion( xMin, yMin, zMin, xMax, yMax, zMax, StandInBlockData.of( material ) );
    }

    @Override
    public void setRegion( final int xMin, final int yMin, final int zMin, final int xMax, final int yMax, final int zMax, final MaterialData material )
    {
        setRegion( xMin, yMin, zMin, xMax, yMax, zMax, material.getItemType() );
    }

    @Override
    public Material getType( final int x, final int y, final int z )
    {
        return getBlockData( x, y, z ).getMaterial();
    }

    @Override
    public MaterialData getTypeAndData( final int x, final int y, final int z )
    {
        // The MaterialData built here always carries a data byte of 0, whereas CraftBukkit derives
        // it from the stored block.
        return new MaterialData( getType( x, y, z ) );
    }

    /**
     * Block states carry no pre-1.13 data byte, so there is none to give.
     */
    @Override
    public byte getData( final int x, final int y, final int z )
    {
        throw new UnsupportedOperationException( "Block states have no legacy data byte" );
    }

    /**
     * Copies every block of the given chunk data, whatever its class.
     */
    public void copyBlocks( final ChunkGenerator.ChunkData from )
    {
        for ( int y = minHeight; y < maxHeight; y++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                for ( int x = 0; x < 16; x++ )
                {
                    setBlock( x, y, z, from.getBlockData( x, y, z ) );
                }
            }
        }
    }

    /**
     * The count of each block data present.
     */
    public synchronized Map<BlockData, Integer> countBlocks()
    {
        final int[] counts = new int[palette.size()];
        for ( final char index : blocks )
        {
            counts[index]++;
        }
        final Map<BlockData, Integer> out = new HashMap<>();
        for ( int i = 0; i < counts.length; i++ )
        {
            if ( counts[i] > 0 )
            {
                out.put( palette.get( i ), counts[i] );
            }
        }
        return out;
    }

    /**
     * The count of cells of each biome.
     */
    public synchronized Map<Biome, Integer> countBiomes()
    {
        final Map<Biome, Integer> out = new HashMap<>();
        for ( final Biome biome : biomes )
        {
            out.merge( biome, 1, Integer::sum );
        }
        return out;
    }

}
