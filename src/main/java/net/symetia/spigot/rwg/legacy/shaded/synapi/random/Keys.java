package net.symetia.spigot.rwg.legacy.shaded.synapi.random;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random identifiers: letter-and-digit keys and numbers of a given count of digits.
 */
public final class Keys
{
    
    /**
     * 62 characters; each key position picks one uniformly.
     */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    
    private Keys()
    {}
    
    /**
     * length 0 gives an empty key; a negative length fails in the StringBuilder constructor.
     */
    public static String generateKey( final int length )
    {
        final ThreadLocalRandom random = ThreadLocalRandom.current();
        final StringBuilder key = new StringBuilder( length );
        for ( int i = 0; i < length; i++ )
        {
            key.append( CHARACTERS.charAt( random.nextInt( CHARACTERS.length() ) ) );
        }
        return key.toString();
    }
    
    /**
     * A positive number of exactly digits digits (1 to 18), e.g. 12 gives 100000000000 to
     * 999999999999.
     */
    public static long generateLong( final int digits )
    {
        // For digits 3: lowest is 100 and nextLong(900) gives 0 to 899, so 100 to 999. Digits 0
        // gives lowest 0, and nextLong(0) throws IllegalArgumentException.
        final long lowest = (long) Math.pow( 10, digits - 1 );
        return lowest + ThreadLocalRandom.current().nextLong( 9 * lowest );
    }
    
}
