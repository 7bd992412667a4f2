/*
 * Checks that sorting through VersionBuild's Comparable orders builds by version first and by
 * build second.
 */
package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The order of VersionBuild through the Comparable it declares.
 */
class VersionBuildTest
{
    
    @Test
    @SuppressWarnings( "unchecked" )
    void buildsSortByVersionThenBuild()
    {
        final List<VersionBuild> builds = new ArrayList<>( List.of( new VersionBuild( "1.2.3/B7" ), new VersionBuild( "1.10.0/B1" ),
            new VersionBuild( "1.2.3/B5" ), new VersionBuild( "0.9.9/B9" ) ) );
        // The raw List cast is why the unchecked warning is suppressed. The expected order puts
        // 1.10.0 after 1.2.3, so version parts compare as numbers, not as text.
        Collections.sort( (List) builds );
        assertEquals( "[0.9.9/B9, 1.2.3/B5, 1.2.3/B7, 1.10.0/B1]", builds.toString() );
    }
    
}
