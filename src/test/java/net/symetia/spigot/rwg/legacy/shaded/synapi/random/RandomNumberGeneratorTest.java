/*
 * The MURMUR generator must be a pure function of its seed, also after setSeed on an instance that
 * has already drawn, and every ranged draw must stay within its half-open range. draws() packs
 * twenty rounds of four draw kinds into one string, so one comparison covers the whole sequence.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Seeded repeatability of the murmur generator and the ranges of its draws.
 */
class RandomNumberGeneratorTest
{
    
    private static String draws( final RandomNumberGenerator random )
    {
        final StringBuilder out = new StringBuilder();
        for ( int i = 0; i < 20; i++ )
        {
            // The four draws run in a fixed order, so equal strings also require each draw to
            // consume the same state.
            out.append( random.nextLong() ).append( random.nextInt( 100 ) ).append( random.nextDouble( 1D ) ).append( random.nextBoolean() ).append( ',' );
        }
        return out.toString();
    }
    
    @Test
    void sameSeedRepeatsAndOtherSeedDiffers()
    {
        final String first = draws( NumberGeneratorType.MURMUR.create( 42L ) );
        assertEquals( first, draws( NumberGeneratorType.MURMUR.create( 42L ) ) );
        assertNotEquals( first, draws( NumberGeneratorType.MURMUR.create( 43L ) ) );
        
        final RandomNumberGenerator reseeded = NumberGeneratorType.MURMUR.create();
        // This draw advances the state, so setSeed has to reset it fully for the draws to match a
        // freshly seeded generator.
        reseeded.nextLong();
        reseeded.setSeed( 42L );
        assertEquals( 42L, reseeded.getSeed() );
        assertEquals( first, draws( reseeded ) );
    }
    
    @Test
    void drawsStayInTheirRanges()
    {
        final RandomNumberGenerator random = NumberGeneratorType.MURMUR.create( 7L );
        final boolean[] seen = new boolean[4];
        for ( int i = 0; i < 10000; i++ )
        {
            // The upper bound is excluded, so values run from -2 to 1, and adding 2 maps them to
            // the seen indices 0 to 3.
            final int value = random.nextInt( -2, 2 );
            assertTrue( value >= -2 && value < 2 );
            seen[value + 2] = true;
            final double real = random.nextDouble( 2D, 3D );
            assertTrue( real >= 2D && real < 3D );
            final short small = random.nextShort( (short) 20, (short) 100 );
            assertTrue( small >= 20 && small < 100 );
        }
        assertTrue( seen[0] && seen[1] && seen[2] && seen[3] );
        // When min equals max, the draw returns that value instead of failing.
        assertEquals( 5, random.nextInt( 5, 5 ) );
        // generateLong(n) must print with n characters, and generateKey(n) must consist of n
        // letters or digits.
        assertEquals( 12, Long.toString( Keys.generateLong( 12 ) ).length() );
        assertTrue( Keys.generateKey( 12 ).matches( "[A-Za-z0-9]{12}" ) );
    }
    
}
