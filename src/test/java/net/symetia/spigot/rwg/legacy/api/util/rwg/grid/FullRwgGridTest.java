package net.symetia.spigot.rwg.legacy.api.util.rwg.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.block.Biome;
import org.bukkit.generator.ChunkGenerator;
import org.junit.jupiter.api.Test;

/**
 * The grid answers each column with the biome read for that column, x and z not swapped.
 */
class FullRwgGridTest
{
    
    @Test
    void looksUpEachColumn()
    {
        // desert only where x > z, so a swapped lookup shows
        final ChunkGenerator.BiomeGrid server = new ChunkGenerator.BiomeGrid()
        {
            
            @Override
            public Biome getBiome( int x, int y, int z )
            {
                return x > z ? Biome.DESERT : Biome.PLAINS;
            }
            
            @Override
            public void setBiome( int x, int y, int z, Biome bio )
            {}
            
        };
        // The nulls show the lookup needs only the mapping function and the server grid.
        final FullRwgGrid grid = new FullRwgGrid( biome -> biome == Biome.DESERT ? RWGBiome.DESERT : RWGBiome.PLAINS, null, null, server, 3, -2 );
        // (15, 0) has x > z, so desert; (0, 15) is the reverse.
        assertEquals( RWGBiome.DESERT, grid.get( 15, 0 ) );
        assertEquals( RWGBiome.PLAINS, grid.get( 0, 15 ) );
        // getBukkit returns the server biome unmapped; (9, 8) and (8, 9) differ only in order.
        assertEquals( Biome.DESERT, grid.getBukkit( 9, 8 ) );
        assertEquals( Biome.PLAINS, grid.getBukkit( 8, 9 ) );
        // On the diagonal x equals z, which is not x > z, so plains.
        assertEquals( RWGBiome.PLAINS, grid.get( 15, 15 ) );
    }
    
}
