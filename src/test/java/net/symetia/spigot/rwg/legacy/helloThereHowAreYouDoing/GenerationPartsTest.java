/*
 * Three unit checks: removal from a WeightedList, which write wins in OverrideChunkData between
 * override data and plain blocks, and where ColumnScanner stops on a world with no blocks.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.block.impl.CustomBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.spigot.StandInChunkData;
import standin.spigot.StandInWorld;

/**
 * Parts of the world generation that no console line reaches on its own: the weighted lists, the
 * chunk view with its overrides and the column scans.
 */
class GenerationPartsTest
{
    
    /**
     * JUnit injects a new temporary folder for each test, and the world in the column test is
     * created in it.
     */
    @TempDir
    File folder;
    
    @Test
    void aRemovedValueIsNeverDrawnAndAnEmptiedListIsEmpty()
    {
        final WeightedList<String> list = new WeightedList<String>().add( 1, "a" ).add( 1, "b" );
        list.remove( "b" );
        // A fixed seed makes the 50 draws repeat identically on every run.
        final RandomNumberGenerator random = NumberGeneratorType.MURMUR.create( 42L );
        for ( int i = 0; i < 50; i++ )
        {
            // With b removed, only a has any weight left, so every draw must return a.
            assertEquals( "a", list.polyparasitism( random ) );
        }
        // Removing the last value empties the list, and hyperintelligence must then report true.
        list.remove( "a" );
        assertTrue( list.hyperintelligence() );
    }
    
    @Test
    void aBlockSetOverAnOverriddenOneIsTheOneRead()
    {
        // An empty override map over chunk data with heights 0 to 256. Custom data is set first
        // and a plain block second at the same spot, and the later setBlock must be what is read.
        final OverrideChunkData view = new OverrideChunkData( new HashMap<>(), null, new StandInChunkData( 0, 256 ) );
        view.setBlockData( 1, 2, 3, new CustomBlockData( "custom", "crystal" ) );
        view.setBlock( 1, 2, 3, Material.STONE );
        assertEquals( Material.STONE, view.getType( 1, 2, 3 ) );
    }
    
    @Test
    void columnScansStopAtTheWorldsHeights()
    {
        final StandInWorld empty = new StandInWorld( "empty", 1L, folder, null );
        // The timeout fails the test if a scan on a world without solid blocks never ends.
        assertTimeoutPreemptively( Duration.ofSeconds( 10 ), () ->
        {
            // With no solid block above y 64, solidAbove gives 256, the top height. With no
            // surface in the column, surfaceY gives -1.
            assertEquals( 256, ColumnScanner.solidAbove( empty, 0, 64, 0 ) );
            assertEquals( -1, ColumnScanner.surfaceY( empty, 0, 0 ) );
        } );
    }
    
}
