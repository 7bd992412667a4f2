package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.lang.reflect.Field;
import java.net.URL;

import sun.misc.Unsafe;

/**
 * Changes a URL in place. java.net.URL has no setters and its package is closed to reflection, so
 * its fields are written through Unsafe.
 */
public final class UrlUtils
{
    
    private static final Unsafe UNSAFE;
    
    static
    {
        try
        {
            final Field field = Unsafe.class.getDeclaredField( "theUnsafe" );
            field.setAccessible( true );
            // theUnsafe is static, so get(null) reads it without an instance.
            UNSAFE = (Unsafe) field.get( null );
        }
        catch ( final ReflectiveOperationException exception )
        {
            // If this fails the class cannot load, and every later use throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError( exception );
        }
    }
    
    private UrlUtils()
    {}
    
    /**
     * Adds query ("?a=1") to the query of url; a query already present is kept and joined with
     * '&', e.g. "http://h/p?x=2" becomes "http://h/p?x=2&a=1".
     */
    public static void appendQuery( final URL url, final String query )
    {
        final String added = query.startsWith( "?" ) ? query.substring( 1 ) : query;
        final String joined = url.getQuery() == null ? added : url.getQuery() + '&' + added;
        try
        {
            put( url, "query", joined );
            // file holds the path, '?' and query, and getFile reads it, so it is rewritten to
            // match.
            put( url, "file", url.getPath() + '?' + joined );
            // -1 marks the cached hash as unset, so hashCode recomputes it with the new query.
            UNSAFE.putInt( url, UNSAFE.objectFieldOffset( URL.class.getDeclaredField( "hashCode" ) ), -1 );
        }
        catch ( final NoSuchFieldException exception )
        {
            throw new IllegalStateException( "Unable to change URL '" + url + "'", exception );
        }
    }
    
    private static void put( final URL url, final String name, final Object value ) throws NoSuchFieldException
    {
        UNSAFE.putObject( url, UNSAFE.objectFieldOffset( URL.class.getDeclaredField( name ) ), value );
    }
    
}
