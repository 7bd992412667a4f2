package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Parsing of version texts and the order of versions.
 */
class DefaultVersionTest
{
    
    private final VersionAnalyzer analyzer = new DefaultVersion().getAnalyzer();
    
    private int[] parts( final String text )
    {
        final Version version = analyzer.analyze( text );
        return new int[] { version.getMajor(), version.getMinor(), version.getPatch() };
    }
    
    @Test
    void parsesLeadingNumbers()
    {
        assertArrayEquals( new int[] { 1, 17, 1 }, parts( "1.17.1" ) );
        assertArrayEquals( new int[] { 1, 16, 5 }, parts( "1.16.5-R0.1-SNAPSHOT" ) );
        assertArrayEquals( new int[] { 1, 17, 0 }, parts( "1.17" ) );
        assertArrayEquals( new int[] { 0, 0, 0 }, parts( "unknown" ) );
    }
    
    @Test
    void ordersByMajorMinorPatch()
    {
        assertTrue( analyzer.analyze( "1.16.5" ).isLower( analyzer.analyze( "1.17" ) ) );
        assertTrue( analyzer.analyze( "1.17.1" ).isHigher( analyzer.analyze( "1.17.0" ) ) );
        assertTrue( new DefaultVersion( 2, 0, 0 ).isHigher( new DefaultVersion( 1, 99, 99 ) ) );
        assertFalse( analyzer.analyze( "1.17" ).isLower( analyzer.analyze( "1.17.0" ) ) );
        assertFalse( analyzer.analyze( "1.17" ).isHigher( analyzer.analyze( "1.17.0" ) ) );
    }
    
}
