package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.util.function.BiPredicate;

/**
 * Array helpers.
 */
public final class Arrays
{
    
    private Arrays()
    {}
    
    /**
     * True when matcher accepts (element, value) for any element of array.
     */
    public static <T> boolean contains( final T[] array, final T value, final BiPredicate<T, T> matcher )
    {
        // An empty array gives false without calling matcher; the first match returns at once, so
        // later elements are not tested.
        for ( final T element : array )
        {
            if ( matcher.test( element, value ) )
            {
                return true;
            }
        }
        return false;
    }
    
}
