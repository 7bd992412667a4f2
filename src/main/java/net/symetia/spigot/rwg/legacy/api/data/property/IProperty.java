package net.symetia.spigot.rwg.legacy.api.data.property;

import java.util.function.Function;

/**
 * A named value attached to block data. A property without a value is empty; reading through an
 * empty property never fails, it only yields the fallback.
 */
public interface IProperty<T>
{
    
    /**
     * A null value gives an empty property.
     */
    static <T> IProperty<T> of( final String key, final T value )
    {
        return new Property<>( key, value );
    }
    
    String getKey();
    
    /**
     * The value, or null when the property is empty.
     */
    T getValue();
    
    /**
     * A stored null is treated like an empty property and yields the fallback.
     */
    default T getValueOr( final T fallback )
    {
        final T value = getValue();
        return value == null ? fallback : value;
    }
    
    /**
     * The same property seen as the given type. Numbers, booleans and their text forms are
     * converted; a value that can't be converted gives an empty property.
     */
    <E> IProperty<E> cast( Class<E> type );
    
    /**
     * The property with its value mapped; an empty property stays empty.
     */
    <E> IProperty<E> map( Function<T, E> mapper );
    
}
