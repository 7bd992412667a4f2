package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * The kinds of noise a generator noise layer can sample.
 */
public enum nonincandescent
{
    
    PERLIN_NOISE, SIMPLEX_NOISE, SIMPLEX_OCTAVE, VORONOI_NOISE, RIDGED_MULTI_NOISE;
    
    /**
     * The type with the given name, ignoring case; any other name, null included, gives
     * PERLIN_NOISE.
     */
    public static nonincandescent polyparasitism( final String name )
    {
        // A scan over the five constants, so an unknown name never throws the way valueOf would.
        for ( final nonincandescent type : values() )
        {
            if ( type.name().equalsIgnoreCase( name ) )
            {
                return type;
            }
        }
        return PERLIN_NOISE;
    }
    
}
