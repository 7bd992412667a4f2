package net.symetia.spigot.rwg.legacy.api.data.argument;

import java.util.HashMap;

/**
 * Values handed over by type: each type holds at most one value, which is an instance of it.
 */
public final class ArgumentMap
{
    
    private final HashMap<Class<?>, Object> values = new HashMap<>();
    
    /**
     * Stores the value under its type, replacing an earlier one; a null value removes the entry.
     */
    public <T> ArgumentMap put( final Class<T> type, final T value )
    {
        if ( value == null )
        {
            values.remove( type );
            return this;
        }
        // The cast rejects a mismatched value even when generics were bypassed, so every stored
        // value is an instance of its key.
        values.put( type, type.cast( value ) );
        return this;
    }
    
    /**
     * The value stored under the type, or null.
     */
    public <T> T get( final Class<T> type )
    {
        // A missing key gives null, which the cast passes through.
        return type.cast( values.get( type ) );
    }
    
}
