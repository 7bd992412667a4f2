/*
 * Stand-in for Bukkit's org.bukkit.util.noise.SimplexNoiseGenerator: seeded 2D and 3D simplex
 * noise.
 */
package org.bukkit.util.noise;

import java.util.Random;

/**
 * Simplex noise: the point's value is the sum of the contributions of the corners of the simplex
 * (triangle in 2D, tetrahedron in 3D) that contains it, each a radially falling-off gradient.
 * Seeded: the same seed always gives the same field.
 */
public class SimplexNoiseGenerator extends NoiseGenerator
{

    private static final int[][] GRAD = { { 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 }, { 1, 0, 1 },
        { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 }, { 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 } };
    private static final double F2 = 0.5 * ( Math.sqrt( 3 ) - 1 );
    private static final double G2 = ( 3 - Math.sqrt( 3 ) ) / 6;
    private static final double F3 = 1.0 / 3;
    private static final double G3 = 1.0 / 6;

    public SimplexNoiseGenerator( final long seed )
    {
        this( new Random( seed ) );
    }

    public SimplexNoiseGenerator( final Random random )
    {
        // Bukkit's simplex generator extends PerlinNoiseGenerator and draws a fourth offset for 4D
        // noise; this one draws three.
        super( random );
    }

    /** Contribution of one corner at offset (x, y, z) with the gradient picked by hash. */
    private static double corner( final int hash, final double x, final double y, final double z )
    {
        final double t = 0.6 - x * x - y * y - z * z;
        if ( t < 0 )
        {
            return 0;
        }
        final int[] g = GRAD[hash % 12];
        return t * t * t * t * ( g[0] * x + g[1] * y + g[2] * z );
    }

    @Override
    public double noise( double x, double y )
    {
        x += offsetX;
        y += offsetY;
        final double s = ( x + y ) * F2;
        final int i = floor( x + s );
        final int j = floor( y + s );
        final double t = ( i + j ) * G2;
        final double x0 = x - ( i - t );
        final double y0 = y - ( j - t );
        final int i1 = x0 > y0 ? 1 : 0;
        final int j1 = 1 - i1;
        final double x1 = x0 - i1 + G2;
        final double y1 = y0 - j1 + G2;
        final double x2 = x0 - 1 + 2 * G2;
        final double y2 = y0 - 1 + 2 * G2;
        final int ii = i & 255;
        final int jj = j & 255;
        // As in Gustavson's reference, a 2D corner reaches out to squared distance 0.5, a 3D one to 0.6.
        return 70 * ( corner2( perm[ii + perm[jj]], x0, y0 ) + corner2( perm[ii + i1 + perm[jj + j1]], x1, y1 )
            + corner2( perm[ii + 1 + perm[jj + 1]], x2, y2 ) );
    }

    private static double corner2( final int hash, final double x, final double y )
    {
        final double t = 0.5 - x * x - y * y;
        if ( t < 0 )
        {
            return 0;
        }
        final int[] g = GRAD[hash % 12];
        return t * t * t * t * ( g[0] * x + g[1] * y );
    }

    @Override
    public double noise( double x, double y, double z )
    {
        x += offsetX;
        y += offsetY;
        z += offsetZ;
        final double s = ( x + y + z ) * F3;
        final int i = floor( x + s );
        final int j = floor( y + s );
        final int k = floor( z + s );
        final double t = ( i + j + k ) * G3;
        final double x0 = x - ( i - t );
        final double y0 = y - ( j - t );
        final double z0 = z - ( k - t );
        // Which of the six tetrahedra of the skewed cube holds the point: stepping first along the
        // axis of largest offset gives the second corner, then along the next largest the third.
        // Ties go to x before y before z.
        final boolean xy = x0 >= y0;
        final boolean xz = x0 >= z0;
        final boolean yz = y0 >= z0;
        final int i1 = xy && xz ? 1 : 0;
        final int j1 = !xy && yz ? 1 : 0;
        final int k1 = !xz && !yz ? 1 : 0;
        final int i2 = xy || xz ? 1 : 0;
        final int j2 = !xy || yz ? 1 : 0;
        final int k2 = !xz || !yz ? 1 : 0;
        final int ii = i & 255;
        final int jj = j & 255;
        final int kk = k & 255;
        return 32 * ( corner( perm[ii + perm[jj + perm[kk]]], x0, y0, z0 )
            + corner( perm[ii + i1 + perm[jj + j1 + perm[kk + k1]]], x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3 )
            + corner( perm[ii + i2 + perm[jj + j2 + perm[kk + k2]]], x0 - i2 + 2 * G3, y0 - j2 + 2 * G3, z0 - k2 + 2 * G3 )
            + corner( perm[ii + 1 + perm[jj + 1 + perm[kk + 1]]], x0 - 1 + 3 * G3, y0 - 1 + 3 * G3, z0 - 1 + 3 * G3 ) );
    }

}
