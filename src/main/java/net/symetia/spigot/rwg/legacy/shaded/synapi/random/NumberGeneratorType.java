package net.symetia.spigot.rwg.legacy.shaded.synapi.random;

/**
 * The kinds of random number generator.
 */
public enum NumberGeneratorType
{
    
    /**
     * Mixes seed plus a counter (stepped by the golden ratio) with the MurmurHash3 64-bit finalizer.
     */
    MURMUR;
    
    /**
     * A generator seeded from the clock.
     */
    public RandomNumberGenerator create()
    {
        // Shift binds tighter than XOR: nanoTime ^ (currentTimeMillis << 20).
        return create( System.nanoTime() ^ System.currentTimeMillis() << 20 );
    }
    
    public RandomNumberGenerator create( final long seed )
    {
        // Each call returns a new independent generator; MURMUR is the only kind.
        final RandomNumberGenerator generator = new Murmur();
        generator.setSeed( seed );
        return generator;
    }
    
    private static final class Murmur extends RandomNumberGenerator
    {
        
        private long seed;
        private long state;
        
        @Override
        public void setSeed( final long seed )
        {
            this.seed = seed;
            // Resetting state too makes the same seed restart the same sequence.
            state = seed;
        }
        
        @Override
        public long getSeed()
        {
            return seed;
        }
        
        @Override
        public long nextLong()
        {
            // The state steps before mixing, so the first value is the mix of seed plus the step.
            long mixed = state += 0x9E3779B97F4A7C15L;
            mixed = ( mixed ^ mixed >>> 33 ) * 0xFF51AFD7ED558CCDL;
            mixed = ( mixed ^ mixed >>> 33 ) * 0xC4CEB93FE53A87C3L;
            // The multiplications wrap in 64 bits, and >>> keeps the shifts unsigned.
            return mixed ^ mixed >>> 33;
        }
        
    }
    
}
