/*
 * Checks Utils.Primes on small primes and composites and on finding the next prime, and
 * Utils.ClosestString on a list of biome names.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The prime search and the nearest string by edit distance.
 */
class UtilsTest
{
    
    @Test
    void compositesAreNoPrimes()
    {
        assertTrue( Utils.Primes.isPrime( 7 ) );
        assertFalse( Utils.Primes.isPrime( 4 ) );
        // 9 is odd but equals 3 times 3, so it catches a check that only rejects even numbers.
        assertFalse( Utils.Primes.isPrime( 9 ) );
        // Starting from 8, nextPrime skips 9 and 10 and gives 11.
        assertEquals( 11, Utils.Primes.nextPrime( 8 ) );
    }
    
    @Test
    void closestIsTheSmallestEditDistance()
    {
        // "plains" is one insertion away from "plain", so it has the smallest edit distance. The
        // varargs form and the List form must agree.
        assertEquals( "plains", Utils.ClosestString.closest( "plain", "desert", "plains", "jungle" ).getValue() );
        assertEquals( "plains", Utils.ClosestString.closest( "plain", List.of( "desert", "plains", "jungle" ) ).getValue() );
    }
    
}
