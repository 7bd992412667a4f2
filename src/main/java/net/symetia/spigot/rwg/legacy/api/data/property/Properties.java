package net.symetia.spigot.rwg.legacy.api.data.property;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * {@link IProperties} kept in insertion order.
 */
public final class Properties implements IProperties
{
    
    private final LinkedHashMap<String, IProperty<?>> properties = new LinkedHashMap<>();
    
    @Override
    public IProperty<?> find( final String key )
    {
        final IProperty<?> property = properties.get( key );
        // The empty property is not stored, so find never changes the map.
        return property == null ? new Property<>( key, null ) : property;
    }
    
    @Override
    public Properties set( final IProperty<?> property )
    {
        // Replacing an existing key keeps that key's original position.
        properties.put( property.getKey(), property );
        return this;
    }
    
    /**
     * Live view of the properties, in the order they were first set.
     */
    public Collection<IProperty<?>> values()
    {
        return properties.values();
    }
    
}
