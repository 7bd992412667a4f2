/*
 * Stand-in for Bukkit's org.bukkit.util.noise.PerlinNoiseGenerator: seeded improved Perlin noise.
 */
package org.bukkit.util.noise;

import java.util.Random;

/**
 * Ken Perlin's improved gradient noise (fifth-degree fade, twelve edge gradients), seeded: the
 * same seed always gives the same field.
 */
public class PerlinNoiseGenerator extends NoiseGenerator
{

    public PerlinNoiseGenerator( final long seed )
    {
        this( new Random( seed ) );
    }

    public PerlinNoiseGenerator( final Random random )
    {
        // The permutation is a plain shuffle of 0..255, while Bukkit fills its table with random
        // draws before shuffling, so a given seed yields a different noise field than on a server.
        super( random );
    }

    @Override
    public double noise( double x, double y, double z )
    {
        x += offsetX;
        y += offsetY;
        z += offsetZ;
        final int fx = floor( x );
        final int fy = floor( y );
        final int fz = floor( z );
        final int cx = fx & 255;
        final int cy = fy & 255;
        final int cz = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        final double u = fade( x );
        final double v = fade( y );
        final double w = fade( z );
        final int a = perm[cx] + cy;
        final int aa = perm[a] + cz;
        final int ab = perm[a + 1] + cz;
        final int b = perm[cx + 1] + cy;
        final int ba = perm[b] + cz;
        final int bb = perm[b + 1] + cz;
        return lerp( w,
            lerp( v, lerp( u, grad( perm[aa], x, y, z ), grad( perm[ba], x - 1, y, z ) ),
                lerp( u, grad( perm[ab], x, y - 1, z ), grad( perm[bb], x - 1, y - 1, z ) ) ),
            lerp( v, lerp( u, grad( perm[aa + 1], x, y, z - 1 ), grad( perm[ba + 1], x - 1, y, z - 1 ) ),
                lerp( u, grad( perm[ab + 1], x, y - 1, z - 1 ), grad( perm[bb + 1], x - 1, y - 1, z - 1 ) ) ) );
    }

    private static double fade( final double t )
    {
        return t * t * t * ( t * ( t * 6 - 15 ) + 10 );
    }

    private static double lerp( final double t, final double a, final double b )
    {
        return a + t * ( b - a );
    }

    /** Dot product of the corner offset with one of twelve cube-edge gradients picked by the hash. */
    private static double grad( final int hash, final double x, final double y, final double z )
    {
        final int h = hash & 15;
        final double u = h < 8 ? x : y;
        final double v = h < 4 ? y : h == 12 || h == 14 ? x : z;
        return ( ( h & 1 ) == 0 ? u : -u ) + ( ( h & 2 ) == 0 ? v : -v );
    }

}
