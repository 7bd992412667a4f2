package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position;

/**
 * A block position (whole-number x, y, z), usually relative to a schematic origin. Equal
 * positions are equal keys.
 */
public final class BlockLocation
{
    
    /**
     * Mutable through setX and setY, which changes hashCode; a location must not change while it
     * is a key in a hash set or map.
     */
    private long x;
    private long y;
    private long z;
    
    public BlockLocation( final long x, final long y, final long z )
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    /**
     * The coordinate as a point value, for adding to world coordinates.
     */
    public double getX()
    {
        // Widened from long to double, exact up to 2^53.
        return x;
    }
    
    public double getY()
    {
        return y;
    }
    
    public double getZ()
    {
        return z;
    }
    
    /**
     * The whole-number block coordinate.
     */
    public long getNormalizedX()
    {
        return x;
    }
    
    public long getNormalizedY()
    {
        return y;
    }
    
    public long getNormalizedZ()
    {
        return z;
    }
    
    public void setX( final long x )
    {
        this.x = x;
    }
    
    public void setY( final long y )
    {
        this.y = y;
    }
    
    @Override
    public boolean equals( final Object object )
    {
        if ( !( object instanceof BlockLocation ) )
        {
            return false;
        }
        final BlockLocation other = (BlockLocation) object;
        return x == other.x && y == other.y && z == other.z;
    }
    
    @Override
    public int hashCode()
    {
        // Combines as 961x + 31y + z, e.g. (1, 2, 3) gives 961 + 62 + 3 = 1026; int overflow
        // wraps.
        return Long.hashCode( x ) * 961 + Long.hashCode( y ) * 31 + Long.hashCode( z );
    }
    
    @Override
    public String toString()
    {
        return x + "," + y + "," + z;
    }
    
}
