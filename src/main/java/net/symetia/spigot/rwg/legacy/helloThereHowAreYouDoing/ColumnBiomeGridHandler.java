/*
 * Copies biomes between the generator's RwgGrid, a Bukkit BiomeGrid and the world, for servers
 * with one biome per column. Every method loops over the 16 by 16 columns of a chunk and reads or
 * writes at height 0, which getHeight's value of 1 reflects.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.ChunkGenerator;

/**
 * Biome writer for servers up to 1.14.4, whose biomes are two-dimensional: one biome per column,
 * stored at height 0.
 */
public class ColumnBiomeGridHandler implements ChunkProcessor
{
    
    /**
     * The biome access is not kept: columns are copied as they are.
     */
    public ColumnBiomeGridHandler( final IBiomeAccess biomeAccess )
    {}
    
    @Override
    public int getHeight()
    {
        return 1;
    }
    
    @Override
    public void process( final RwgGrid grid, final ChunkGenerator.BiomeGrid biomes )
    {
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                biomes.setBiome( x, 0, z, grid.getBukkit( x, z ) );
            }
        }
    }
    
    @Override
    public void process( final RwgGrid grid, final Chunk chunk )
    {
        final World world = chunk.getWorld();
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                // Local column x becomes world x as chunkX * 16 + x; for example, chunk -1 and
                // column 3 give -16 + 3 = -13, and z is handled the same way.
                world.setBiome( ( chunk.getX() << 4 ) + x, 0, ( chunk.getZ() << 4 ) + z, grid.getBukkit( x, z ) );
            }
        }
    }
    
    @Override
    public void process( final ChunkGenerator.BiomeGrid biomes, final Chunk chunk )
    {
        final World world = chunk.getWorld();
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                world.setBiome( ( chunk.getX() << 4 ) + x, 0, ( chunk.getZ() << 4 ) + z, biomes.getBiome( x, 0, z ) );
            }
        }
    }
    
    @Override
    public ChunkGenerator.BiomeGrid createBiomeGrid()
    {
        return new ChunkGenerator.BiomeGrid()
        {
            
            // Holds 256 columns indexed by x * 16 + z; y is ignored by both getBiome and setBiome,
            // so every height shares its column's biome.
            private final Biome[] columns = new Biome[256];
            
            @Override
            public Biome getBiome( final int x, final int y, final int z )
            {
                // For example, x 2 and z 5 give (2 << 4) | 5 = 37; the OR acts as addition because
                // z stays below 16.
                return columns[( x << 4 ) | z];
            }
            
            @Override
            public void setBiome( final int x, final int y, final int z, final Biome biome )
            {
                columns[( x << 4 ) | z] = biome;
            }
            
        };
    }
    
}
