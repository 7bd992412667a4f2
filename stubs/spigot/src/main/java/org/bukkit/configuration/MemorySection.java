/*
 * Stand-in for Bukkit's org.bukkit.configuration.MemorySection: a configuration section kept in a
 * map.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A section whose values, nested sections included, sit in the field "map" in insertion order.
 */
public class MemorySection implements ConfigurationSection
{

    private final Map<String, Object> map = new LinkedHashMap<>();

    /**
     * Bukkit's no-argument constructor throws IllegalStateException unless the object is a
     * Configuration, but this one has no check, so the nested sections made below are bare
     * MemorySections with no parent, root or path.
     */
    protected MemorySection()
    {}

    /**
     * The section holding the last key of the path, made on the way when create is set; null when
     * it is missing.
     */
    private MemorySection parentOf( final String path, final boolean create )
    {
        MemorySection section = this;
        int start = 0;
        // Paths always split on '.', whereas Bukkit takes the separator from the root
        // configuration's options, with '.' only as the default.
        for ( int dot = path.indexOf( '.' ); dot >= 0; dot = path.indexOf( '.', start ) )
        {
            final String key = path.substring( start, dot );
            final Object next = section.map.get( key );
            if ( next instanceof MemorySection )
            {
                section = (MemorySection) next;
            }
            else if ( create )
            {
                final MemorySection made = new MemorySection();
                section.map.put( key, made );
                section = made;
            }
            else
            {
                return null;
            }
            start = dot + 1;
        }
        return section;
    }

    private static String lastKey( final String path )
    {
        return path.substring( path.lastIndexOf( '.' ) + 1 );
    }

    @Override
    public boolean contains( final String path )
    {
        return get( path ) != null;
    }

    @Override
    public Object get( final String path )
    {
        if ( path.isEmpty() )
        {
            return this;
        }
        // Bukkit's get falls back to the root's default values when the path holds nothing, but
        // this stub keeps no defaults, so a missing path gives null here and the typed getters
        // give their zero or empty result.
        final MemorySection section = parentOf( path, false );
        return section == null ? null : section.map.get( lastKey( path ) );
    }

    @Override
    public void set( final String path, final Object value )
    {
        if ( value == null )
        {
            final MemorySection section = parentOf( path, false );
            if ( section != null )
            {
                section.map.remove( lastKey( path ) );
            }
            return;
        }
        parentOf( path, true ).map.put( lastKey( path ), value );
    }

    @Override
    public ConfigurationSection createSection( final String path )
    {
        final MemorySection section = new MemorySection();
        set( path, section );
        return section;
    }

    @Override
    public ConfigurationSection getConfigurationSection( final String path )
    {
        final Object value = get( path );
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public boolean isConfigurationSection( final String path )
    {
        return get( path ) instanceof ConfigurationSection;
    }

    @Override
    public boolean isString( final String path )
    {
        return get( path ) instanceof String;
    }

    @Override
    public Set<String> getKeys( final boolean deep )
    {
        final Set<String> keys = new LinkedHashSet<>();
        for ( final Map.Entry<String, Object> entry : map.entrySet() )
        {
            keys.add( entry.getKey() );
            if ( deep && entry.getValue() instanceof MemorySection )
            {
                for ( final String key : ( (MemorySection) entry.getValue() ).getKeys( true ) )
                {
                    keys.add( entry.getKey() + '.' + key );
                }
            }
        }
        return keys;
    }

    @Override
    public String getString( final String path )
    {
        final Object value = get( path );
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt( final String path )
    {
        final Object value = get( path );
        return value instanceof Number ? ( (Number) value ).intValue() : 0;
    }

    @Override
    public long getLong( final String path )
    {
        final Object value = get( path );
        return value instanceof Number ? ( (Number) value ).longValue() : 0L;
    }

    @Override
    public double getDouble( final String path )
    {
        final Object value = get( path );
        return value instanceof Number ? ( (Number) value ).doubleValue() : 0D;
    }

    @Override
    public boolean getBoolean( final String path )
    {
        return Boolean.TRUE.equals( get( path ) );
    }

    @Override
    public List<String> getStringList( final String path )
    {
        final List<String> list = new ArrayList<>();
        final Object value = get( path );
        if ( value instanceof List )
        {
            for ( final Object item : (List<?>) value )
            {
                if ( item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character )
                {
                    list.add( String.valueOf( item ) );
                }
            }
        }
        return list;
    }

    /**
     * This section as nested plain maps, for writing out.
     */
    protected Map<String, Object> toMap()
    {
        final Map<String, Object> out = new LinkedHashMap<>();
        map.forEach( ( key, value ) -> out.put( key, value instanceof MemorySection ? ( (MemorySection) value ).toMap() : value ) );
        return out;
    }

    /**
     * Stores nested plain maps as sections, their keys as text paths.
     */
    protected void fromMap( final Map<?, ?> values )
    {
        for ( final Map.Entry<?, ?> entry : values.entrySet() )
        {
            final String key = String.valueOf( entry.getKey() );
            if ( entry.getValue() instanceof Map )
            {
                ( (MemorySection) createSection( key ) ).fromMap( (Map<?, ?>) entry.getValue() );
            }
            else
            {
                set( key, entry.getValue() );
            }
        }
    }

}
