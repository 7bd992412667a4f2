package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public final class Lists
{
    
    private Lists()
    {}
    
    /**
     * Splits list into consecutive pages of size elements; the last page may be shorter and an
     * empty list gives no pages.
     */
    public static <T> List<List<T>> partition( final List<T> list, final int size )
    {
        final List<List<T>> pages = new ArrayList<>();
        for ( int start = 0; start < list.size(); start += size )
        {
            // Each page is copied out of the subList view, so pages stay valid when list changes
            // later; 5 elements with size 2 give [a,b], [c,d], [e].
            pages.add( new ArrayList<>( list.subList( start, Math.min( list.size(), start + size ) ) ) );
        }
        return pages;
    }
    
    /**
     * True when any value equals query ignoring case; a null query or empty values give false.
     */
    public static boolean containsEqualsIgnoreCase( final String query, final Collection<String> values )
    {
        for ( final String value : values )
        {
            if ( value.equalsIgnoreCase( query ) )
            {
                return true;
            }
        }
        return false;
    }
    
}
