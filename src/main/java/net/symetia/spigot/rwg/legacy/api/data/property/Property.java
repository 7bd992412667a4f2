/*
 * Key-value pair whose value never changes: cast and map return new instances, and a null value
 * marks an empty property that every operation keeps empty.
 */
package net.symetia.spigot.rwg.legacy.api.data.property;

import java.util.function.Function;

/**
 * Immutable implementation of {@link IProperty}.
 */
final class Property<T> implements IProperty<T>
{
    
    private final String key;
    private final T value;
    
    Property( final String key, final T value )
    {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public String getKey()
    {
        return key;
    }
    
    @Override
    public T getValue()
    {
        return value;
    }
    
    @Override
    public <E> IProperty<E> cast( final Class<E> type )
    {
        // An instance of the target type is reused as it is; otherwise convert decides, so a null
        // value yields an empty property.
        return new Property<>( key, type.isInstance( value ) ? type.cast( value ) : type.cast( convert( value, type ) ) );
    }
    
    @Override
    public <E> IProperty<E> map( final Function<T, E> mapper )
    {
        return new Property<>( key, value == null ? null : mapper.apply( value ) );
    }
    
    /**
     * Converts between numbers, booleans (0 is false) and their text forms; null if not possible.
     */
    private static Object convert( final Object value, final Class<?> type )
    {
        // Only numbers, booleans and strings convert; a list, for example, gives null.
        if ( !( value instanceof Number || value instanceof Boolean || value instanceof String ) )
        {
            return null;
        }
        final String text = value.toString().trim();
        if ( type == Boolean.class )
        {
            if ( value instanceof Number )
            {
                return ( (Number) value ).doubleValue() != 0;
            }
            // Text must read true or false, ignoring case after trimming; "yes" gives null.
            return text.equalsIgnoreCase( "true" ) ? Boolean.TRUE : text.equalsIgnoreCase( "false" ) ? Boolean.FALSE : null;
        }
        if ( type == String.class )
        {
            return text;
        }
        final double number;
        try
        {
            // A boolean counts as 1 or 0, and text must parse as a double, so " 7.9 " gives 7.9.
            number = value instanceof Boolean ? ( (Boolean) value ? 1 : 0 ) : Double.parseDouble( text );
        }
        catch ( final NumberFormatException exception )
        {
            return null;
        }
        if ( type == Integer.class )
        {
            // The cast truncates toward zero: 7.9 gives 7, and -7.9 gives -7.
            return (int) number;
        }
        if ( type == Long.class )
        {
            // A number goes straight through longValue, which keeps longs above 2^53 exact where
            // the double path would round them.
            return value instanceof Number ? ( (Number) value ).longValue() : (long) number;
        }
        if ( type == Double.class )
        {
            return number;
        }
        if ( type == Float.class )
        {
            return (float) number;
        }
        if ( type == Short.class )
        {
            return (short) number;
        }
        // Any other target type, such as Character, gives null.
        return type == Byte.class ? (byte) number : null;
    }
    
}
