/*
 * Covers parsing MinecraftVersion from text, its part-by-part ordering, and the Versions helpers
 * that read the running server's version. The server test builds a StandInServer first, because
 * Versions reads the version from the server registered with Bukkit.
 */
package net.symetia.spigot.rwg.legacy.api.version.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.spigot.StandInServer;

/**
 * Version parsing and ordering, and reading the server's version string.
 */
class VersionsTest
{
    
    @Test
    void parsesAndRejects()
    {
        assertEquals( "1.16.5", MinecraftVersion.fromString( "1.16.5" ).toString() );
        assertEquals( "1.16.0", MinecraftVersion.fromString( "1.16" ).toString() );
        // Text after the numbers, such as -SNAPSHOT or -b1, is dropped, and a missing patch reads
        // as 0.
        assertEquals( "5.0.2", MinecraftVersion.fromString( "5.0.2-SNAPSHOT" ).toString() );
        assertEquals( "4.12.0", MinecraftVersion.fromString( "4.12.0-b1" ).toString() );
        // null, empty text, text starting with a letter, and text with no digits all give null
        // instead of throwing.
        for ( String bad : new String[] { null, "", "x1.2", "SNAPSHOT" } )
        {
            assertNull( MinecraftVersion.fromString( bad ), String.valueOf( bad ) );
        }
    }
    
    @Test
    void ordersPartByPart()
    {
        assertTrue( MinecraftVersion.of( 1, 15 ).isHigher( MinecraftVersion.of( 1, 14, 4 ) ) );
        // 1.10 ranks above 1.9.9, so minor parts compare as numbers, not as text.
        assertTrue( MinecraftVersion.of( 1, 10 ).isHigher( MinecraftVersion.of( 1, 9, 9 ) ) );
        assertFalse( MinecraftVersion.of( 1, 14, 4 ).isHigher( MinecraftVersion.of( 1, 14, 4 ) ) );
        assertTrue( MinecraftVersion.of( 2, 0 ).compareTo( MinecraftVersion.of( 1, 99, 99 ) ) > 0 );
    }
    
    @Test
    void compatibleWithRunningServer( @TempDir File folder )
    {
        // the stand-in server registers itself with Bukkit and reports 1.17.1-R0.1-SNAPSHOT
        new StandInServer( folder );
        assertEquals( "1.17.1", Versions.getMinecraftAsString() );
        assertTrue( Versions.isCompatible( 1, 17 ) );
        // Compatible with the server's own minor and with older ones, but not with a newer one.
        assertTrue( Versions.isCompatible( 1, 14 ) );
        assertFalse( Versions.isCompatible( 1, 18 ) );
        // getServer keeps only major and minor, so 1.17.1 becomes 1.17.0.
        assertEquals( new ServerVersion( 1, 17, 0 ), Versions.getServer() );
    }
    
}
