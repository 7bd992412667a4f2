package net.symetia.spigot.rwg.legacy.api.data.property;

/**
 * The properties of one block data, at most one per key.
 */
public interface IProperties
{
    
    /**
     * The property with the key; an empty property when there is none, never null.
     */
    IProperty<?> find( String key );
    
    /**
     * Adds the property, replacing one with the same key.
     */
    IProperties set( IProperty<?> property );
    
}
