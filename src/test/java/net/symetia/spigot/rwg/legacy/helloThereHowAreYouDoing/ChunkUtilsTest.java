/*
 * Checks that ChunkUtils.populateChunk runs each populator registered on the world once for the
 * given chunk and hands it a usable Random.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.spigot.StandInWorld;

/**
 * Population of a regenerated chunk through the world's populators.
 */
class ChunkUtilsTest
{
    
    @Test
    void populateChunkHandsThePopulatorsARandom( @TempDir Path folder )
    {
        final StandInWorld world = new StandInWorld( "world", 1, folder.toFile(), null );
        final List<Integer> drawn = new ArrayList<>();
        world.getPopulators().add( new BlockPopulator()
        {
            @Override
            public void populate( World w, Random random, Chunk chunk )
            {
                // If populateChunk passed null instead of a generator, this draw would fail the
                // test with a NullPointerException.
                drawn.add( random.nextInt( 16 ) );
            }
        } );
        ChunkUtils.populateChunk( world, world.getChunkAt( 2, 3 ) );
        // Exactly one entry means the single populator ran exactly once.
        assertEquals( 1, drawn.size() );
    }
    
}
