package net.symetia.spigot.rwg.legacy.shaded.synapi.config;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A tree of values addressed by dot paths: "a.b.c" is key c of section b of section a. Nested
 * sections are BaseSections; keys keep their insertion order.
 */
public class BaseSection
{
    
    /**
     * Nested sections are stored as BaseSection, never as raw maps, so find can walk a path.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();
    
    /**
     * The value at the path; if there is none, def is stored there and returned.
     */
    @SuppressWarnings ( "unchecked" )
    public <E> E check( final String path, final E def )
    {
        final Object value = find( path );
        // A key holding null counts as absent, so def overwrites it.
        if ( value == null )
        {
            set( path, def );
            return def;
        }
        // Unchecked cast: a stored value of another type fails only where the caller uses it as E.
        return (E) value;
    }
    
    /**
     * The value at the path, or fallback if there is none; nothing is stored.
     */
    @SuppressWarnings ( "unchecked" )
    public <E> E get( final String path, final E fallback )
    {
        final Object value = find( path );
        // Same unchecked cast as check; a wrong type surfaces at the caller.
        return value == null ? fallback : (E) value;
    }
    
    /**
     * The value at the path, or null if there is none.
     */
    public Object get( final String path )
    {
        return find( path );
    }
    
    /**
     * The value at the path if it is of the given type, else null.
     */
    public <E> E get( final String path, final Class<E> type )
    {
        final Object value = find( path );
        return type.isInstance( value ) ? type.cast( value ) : null;
    }
    
    public boolean contains( final String path )
    {
        // A key stored with null reads as not contained.
        return find( path ) != null;
    }
    
    public boolean isInstance( final String path, final Class<?> type )
    {
        // False for a missing path, since isInstance(null) is false.
        return type.isInstance( find( path ) );
    }
    
    /**
     * The section at the path, or null if the path holds no section.
     */
    public BaseSection getSection( final String path )
    {
        return get( path, BaseSection.class );
    }
    
    /**
     * The section at the path; if the path holds none, a new empty one is put there.
     */
    public BaseSection createSection( final String path )
    {
        // A non-section value at the path is replaced by the new section.
        BaseSection section = getSection( path );
        if ( section == null )
        {
            section = new BaseSection();
            set( path, section );
        }
        return section;
    }
    
    /**
     * Stores the value, creating the sections on the way (and replacing non-section values there).
     */
    public void set( final String path, final Object value )
    {
        // Splits at the first dot only and recurses, so "a.b.c" sets c in section a.b.
        final int dot = path.indexOf( '.' );
        if ( dot == -1 )
        {
            // Empty keys are allowed here; "a." stores under key "" in section a.
            values.put( path, value );
            return;
        }
        createSection( path.substring( 0, dot ) ).set( path.substring( dot + 1 ), value );
    }
    
    /**
     * The keys directly in this section.
     */
    public Set<String> getKeys()
    {
        // A copy, so later changes to this section don't show in it and it can't change the
        // section.
        return new LinkedHashSet<>( values.keySet() );
    }
    
    public void clear()
    {
        values.clear();
    }
    
    private Object find( final String path )
    {
        final int dot = path.indexOf( '.' );
        if ( dot == -1 )
        {
            return values.get( path );
        }
        // Reading never creates sections; a missing or non-section step yields null.
        final BaseSection section = getSection( path.substring( 0, dot ) );
        return section == null ? null : section.find( path.substring( dot + 1 ) );
    }
    
    /**
     * Replaces the values with the map's; nested maps become sections and keys become strings.
     */
    protected void read( final Map<?, ?> map )
    {
        // Cleared first, so keys absent from the map are dropped.
        values.clear();
        for ( final Map.Entry<?, ?> entry : map.entrySet() )
        {
            Object value = entry.getValue();
            if ( value instanceof Map )
            {
                final BaseSection section = new BaseSection();
                // Recurses once per nesting level. Maps inside lists stay plain maps.
                section.read( (Map<?, ?>) value );
                value = section;
            }
            // String.valueOf turns a null key into "null". Keys that are equal as strings
            // overwrite each other.
            values.put( String.valueOf( entry.getKey() ), value );
        }
    }
    
    /**
     * The values as nested maps, sections turned back into maps.
     */
    protected Map<String, Object> toMap()
    {
        final Map<String, Object> map = new LinkedHashMap<>();
        // Builds fresh maps, so serializers never see BaseSection. Lists pass through as they are.
        values.forEach( ( key, value ) -> map.put( key, value instanceof BaseSection ? ( (BaseSection) value ).toMap() : value ) );
        return map;
    }
    
}
