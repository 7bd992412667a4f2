package net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module;

/**
 * Cell noise: space is split into cells around one seeded random point per unit cube, and every
 * position takes the random value (in [-1, 1], times the displacement) of the cell whose point is
 * nearest. The result is flat plateaus with sharp edges.
 */
public class Voronoi
{
    
    private int seed = 0;
    private double frequency = 1.0;
    private double displacement = 1.0;
    
    public void setSeed( final int seed )
    {
        this.seed = seed;
    }
    
    public void setFrequency( final double frequency )
    {
        this.frequency = frequency;
    }
    
    /**
     * Scale of the cell values.
     */
    public void setDisplacement( final double displacement )
    {
        this.displacement = displacement;
    }
    
    public double getValue( double x, double y, double z )
    {
        x *= frequency;
        y *= frequency;
        z *= frequency;
        final int cx = (int) Math.floor( x );
        final int cy = (int) Math.floor( y );
        final int cz = (int) Math.floor( z );
        // Starts at MAX_VALUE so the first cube reached is never skipped.
        double best = Double.MAX_VALUE;
        int bestHash = 0;
        // A point lies inside its unit cube, so cubes up to two steps away can still hold the nearest
        // one; cubes that cannot beat the best distance so far are skipped.
        for ( int dx = -2; dx <= 2; dx++ )
        {
            for ( int dy = -2; dy <= 2; dy++ )
            {
                for ( int dz = -2; dz <= 2; dz++ )
                {
                    final int ix = cx + dx;
                    final int iy = cy + dy;
                    final int iz = cz + dz;
                    // Both sides are squared distances. A cube whose nearest face is no closer
                    // than the best point so far cannot hold a nearer point.
                    if ( boxDistance( x, ix ) + boxDistance( y, iy ) + boxDistance( z, iz ) >= best )
                    {
                        continue;
                    }
                    final int h = NoiseCore.hash( ix, iy, iz, seed );
                    // The point is the cube's corner plus an offset in [0, 1) per axis, so it
                    // always lies inside its own cube.
                    final double px = ix + NoiseCore.unit( h ) - x;
                    // Rehashing h with a different second input gives a separate offset for y and
                    // for z.
                    final double py = iy + NoiseCore.unit( NoiseCore.hash( h, 1, 0, seed ) ) - y;
                    final double pz = iz + NoiseCore.unit( NoiseCore.hash( h, 2, 0, seed ) ) - z;
                    final double distance = px * px + py * py + pz * pz;
                    if ( distance < best )
                    {
                        best = distance;
                        // On equal distances the point found first is kept, so the result depends
                        // on loop order.
                        bestHash = h;
                    }
                }
            }
        }
        // The value comes from a further hash of the nearest point, so the whole cell shares it.
        // Its range is [-displacement, displacement).
        return displacement * ( NoiseCore.unit( NoiseCore.hash( bestHash, 3, 0, seed ) ) * 2 - 1 );
    }
    
    /**
     * Squared distance along one axis from v to the unit interval starting at cell.
     */
    private static double boxDistance( final double v, final int cell )
    {
        // 0 when v lies inside the interval. For example, v = 3.5 and cell = 5 give d = 1.5 and
        // 2.25.
        final double d = v < cell ? cell - v : v > cell + 1 ? v - cell - 1 : 0;
        return d * d;
    }
    
}
