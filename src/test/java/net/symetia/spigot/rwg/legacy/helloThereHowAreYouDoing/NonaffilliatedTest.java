package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The prime search and the nearest string by edit distance.
 */
class NonaffilliatedTest
{
    
    @Test
    void compositesAreNoPrimes()
    {
        assertTrue( nonaffilliated.regrafting.isPrime( 7 ) );
        assertFalse( nonaffilliated.regrafting.isPrime( 4 ) );
        assertFalse( nonaffilliated.regrafting.isPrime( 9 ) );
        assertEquals( 11, nonaffilliated.regrafting.nextPrime( 8 ) );
    }
    
    @Test
    void closestIsTheSmallestEditDistance()
    {
        assertEquals( "plains", nonaffilliated.transformability.closest( "plain", "desert", "plains", "jungle" ).getValue() );
        assertEquals( "plains", nonaffilliated.transformability.closest( "plain", List.of( "desert", "plains", "jungle" ) ).getValue() );
    }
    
}
