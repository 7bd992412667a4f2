/*
 * The analyzer takes major, minor and patch from the leading dotted numbers of a text, with 0 for
 * any missing part and 0.0.0 when no number leads.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * Parsing of version texts.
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
        // Anything after the third number, such as -R0.1-SNAPSHOT, is ignored.
        assertArrayEquals( new int[] { 1, 16, 5 }, parts( "1.16.5-R0.1-SNAPSHOT" ) );
        assertArrayEquals( new int[] { 1, 17, 0 }, parts( "1.17" ) );
        assertArrayEquals( new int[] { 0, 0, 0 }, parts( "unknown" ) );
    }
    
}
