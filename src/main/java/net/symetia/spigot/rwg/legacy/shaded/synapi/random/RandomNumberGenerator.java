package net.symetia.spigot.rwg.legacy.shaded.synapi.random;

/**
 * A seeded source of random numbers: the same seed always gives the same sequence. Subclasses
 * supply the 64-bit stream; the other draws are derived from it.
 */
public abstract class RandomNumberGenerator
{
    
    /**
     * Restarts the sequence of the given seed.
     */
    public abstract void setSeed( long seed );
    
    public abstract long getSeed();
    
    public abstract long nextLong();
    
    /**
     * Uniform in 0 (inclusive) to bound (exclusive); bound must be positive.
     */
    public int nextInt( final int bound )
    {
        if ( bound <= 0 )
        {
            throw new IllegalArgumentException( "bound must be positive: " + bound );
        }
        // floorMod keeps the result in 0 to bound - 1 even when nextLong is negative, where %
        // could go negative; the result always fits an int.
        return (int) Math.floorMod( nextLong(), (long) bound );
    }
    
    /**
     * Uniform in min (inclusive) to max (exclusive); min itself when max is not above it.
     */
    public int nextInt( final int min, final int max )
    {
        // The range is computed in long so extreme ints cannot overflow; min -5, max 5 gives a
        // range of 10 and results -5 to 4.
        return max <= min ? min : (int) ( min + Math.floorMod( nextLong(), (long) max - min ) );
    }
    
    public short nextShort( final short min, final short max )
    {
        // The result lies between min and max - 1, so the cast to short loses nothing.
        return (short) nextInt( min, max );
    }
    
    public boolean nextBoolean()
    {
        // Tests the top bit, which is set for half of all values.
        return nextLong() < 0;
    }
    
    /**
     * Uniform in 0 (inclusive) to bound (exclusive).
     */
    public double nextDouble( final double bound )
    {
        return nextDouble() * bound;
    }
    
    /**
     * Uniform in min (inclusive) to max (exclusive).
     */
    public double nextDouble( final double min, final double max )
    {
        // If max is below min, results fall in (max, min].
        return min + nextDouble() * ( max - min );
    }
    
    private double nextDouble()
    {
        // The top 53 bits times 2^-53 give multiples of 2^-53 in [0, 1); all ones gives 1 - 2^-53.
        return ( nextLong() >>> 11 ) * 0x1.0p-53;
    }
    
}
