package net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module;

/**
 * Seeded lattice hashing and 3D gradient noise shared by the noise modules.
 */
final class NoiseCore
{
    
    private NoiseCore()
    {}
    
    /**
     * Mixes a lattice point and a seed into well-spread 32 bits.
     */
    static int hash( final int x, final int y, final int z, final int seed )
    {
        // Int overflow wraps silently in Java, and that wrapping is part of the mix.
        int h = seed * 0x9E3779B9 + x * 0x6C8E9CF5 + y * 0x7FEB352D + z * 0x2C1B3C6D;
        // The shift and multiply rounds spread high bits into low bits. This matters because
        // corner keeps only hash mod 12.
        h ^= h >>> 16;
        h *= 0x846CA68B;
        h ^= h >>> 15;
        h *= 0x7A1B3F2D;
        h ^= h >>> 16;
        return h;
    }
    
    /**
     * Maps hash bits to [0, 1).
     */
    static double unit( final int hash )
    {
        // Keeps the top 24 bits, which a double holds exactly. For example, hash -1 gives 0xFFFFFF
        // / 2^24, just under 1.
        return ( hash >>> 8 ) / (double) ( 1 << 24 );
    }
    
    /**
     * Gradient noise in about [-1, 1]: each lattice corner gets one of the 12 cube-edge directions,
     * and the corner contributions are blended with a quintic curve. It is 0 on lattice points.
     */
    static double gradient( final double x, final double y, final double z, final int seed )
    {
        // Math.floor rather than a plain cast, so negative coordinates fall into the lower cell: x
        // = -0.5 gives x0 = -1 and fx = 0.5.
        final int x0 = (int) Math.floor( x );
        final int y0 = (int) Math.floor( y );
        final int z0 = (int) Math.floor( z );
        final double fx = x - x0;
        final double fy = y - y0;
        final double fz = z - z0;
        // The fade weights have zero slope at 0 and 1, so the blend has no creases at cell faces.
        final double u = fade( fx );
        final double v = fade( fy );
        final double w = fade( fz );
        final double c000 = corner( x0, y0, z0, fx, fy, fz, seed );
        final double c100 = corner( x0 + 1, y0, z0, fx - 1, fy, fz, seed );
        final double c010 = corner( x0, y0 + 1, z0, fx, fy - 1, fz, seed );
        final double c110 = corner( x0 + 1, y0 + 1, z0, fx - 1, fy - 1, fz, seed );
        final double c001 = corner( x0, y0, z0 + 1, fx, fy, fz - 1, seed );
        final double c101 = corner( x0 + 1, y0, z0 + 1, fx - 1, fy, fz - 1, seed );
        final double c011 = corner( x0, y0 + 1, z0 + 1, fx, fy - 1, fz - 1, seed );
        final double c111 = corner( x0 + 1, y0 + 1, z0 + 1, fx - 1, fy - 1, fz - 1, seed );
        final double bottom = lerp( v, lerp( u, c000, c100 ), lerp( u, c010, c110 ) );
        final double top = lerp( v, lerp( u, c001, c101 ), lerp( u, c011, c111 ) );
        return lerp( w, bottom, top );
    }
    
    private static double corner( final int ix, final int iy, final int iz, final double dx, final double dy, final double dz, final int seed )
    {
        // remainderUnsigned keeps h in 0..11 even for negative hashes; % would give -11..11 and
        // fall into the yz case.
        final int h = Integer.remainderUnsigned( hash( ix, iy, iz, seed ), 12 );
        // Directions 0-3 lie in the xy plane, 4-7 in xz and 8-11 in yz; the two low bits pick the signs.
        final double a = ( h & 1 ) == 0 ? 1 : -1;
        final double b = ( h & 2 ) == 0 ? 1 : -1;
        if ( h < 4 )
        {
            return a * dx + b * dy;
        }
        if ( h < 8 )
        {
            return a * dx + b * dz;
        }
        return a * dy + b * dz;
    }
    
    private static double fade( final double t )
    {
        // This is 6t^5 - 15t^4 + 10t^3: fade(0) = 0, fade(0.5) = 0.5, fade(1) = 1.
        return t * t * t * ( t * ( t * 6 - 15 ) + 10 );
    }
    
    private static double lerp( final double t, final double a, final double b )
    {
        return a + t * ( b - a );
    }
    
}
