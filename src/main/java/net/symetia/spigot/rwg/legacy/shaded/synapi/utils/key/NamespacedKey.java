/*
 * Value type for a namespace:key pair. Both equals and hashCode use the two strings, so keys built
 * separately from the same parts act as one map or set key.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key;

import java.util.Objects;

/**
 * Immutable namespace:key pair; equal when both parts are equal.
 */
public final class NamespacedKey implements IKey
{
    
    private final String namespace;
    private final String key;
    
    public NamespacedKey( final String namespace, final String key )
    {
        this.namespace = namespace;
        this.key = key;
    }
    
    @Override
    public boolean equals( final Object object )
    {
        if ( !( object instanceof NamespacedKey ) )
        {
            return false;
        }
        final NamespacedKey other = (NamespacedKey) object;
        // Neither part is checked for null, so a key built with a null namespace or key throws
        // NullPointerException here when compared.
        return namespace.equals( other.namespace ) && key.equals( other.key );
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash( namespace, key );
    }
    
    @Override
    public String toString()
    {
        return namespace + ":" + key;
    }
    
}
