/*
 * Stand-in for Bukkit's org.bukkit.util.noise.NoiseGenerator, the base of its seeded noise
 * functions.
 */
package org.bukkit.util.noise;

import java.util.Random;

/**
 * A seeded gradient-noise function with a shuffled permutation table and a random offset, plus
 * octave sums over it: each octave samples at the previous octave's frequency times frequency and
 * weighs the sample by the previous weight times amplitude, starting at 1 and 1.
 */
public abstract class NoiseGenerator
{

    /** The numbers 0..255 shuffled, repeated once so lookups of index sums need no wrapping. */
    protected final int[] perm = new int[512];
    protected final double offsetX;
    protected final double offsetY;
    protected final double offsetZ;

    protected NoiseGenerator( final Random random )
    {
        offsetX = random.nextDouble() * 256;
        offsetY = random.nextDouble() * 256;
        offsetZ = random.nextDouble() * 256;
        // Bukkit builds its table differently, so one seed gives another field than in Bukkit.
        for ( int i = 0; i < 256; i++ )
        {
            perm[i] = i;
        }
        for ( int i = 255; i > 0; i-- )
        {
            final int j = random.nextInt( i + 1 );
            final int swap = perm[i];
            perm[i] = perm[j];
            perm[j] = swap;
        }
        System.arraycopy( perm, 0, perm, 256, 256 );
    }

    protected static int floor( final double value )
    {
        // Bukkit's fast floor gives -2 for -1.0; Math.floor gives -1.
        return (int) Math.floor( value );
    }

    /** Noise at a point, roughly within -1..1. */
    public abstract double noise( double x, double y, double z );

    /** Two-dimensional noise; by default the plane z = 0 of the 3D noise. */
    public double noise( final double x, final double y )
    {
        return noise( x, y, 0 );
    }

    /** Sum of octaves of the 2D noise. */
    public double noise( final double x, final double y, final int octaves, final double frequency, final double amplitude )
    {
        double result = 0;
        double freq = 1;
        double amp = 1;
        for ( int i = 0; i < octaves; i++ )
        {
            result += noise( x * freq, y * freq ) * amp;
            freq *= frequency;
            amp *= amplitude;
        }
        return result;
    }

    /** Sum of octaves of the 3D noise. */
    public double noise( final double x, final double y, final double z, final int octaves, final double frequency,
        final double amplitude )
    {
        double result = 0;
        double freq = 1;
        double amp = 1;
        for ( int i = 0; i < octaves; i++ )
        {
            result += noise( x * freq, y * freq, z * freq ) * amp;
            freq *= frequency;
            amp *= amplitude;
        }
        return result;
    }

}
