/*
 * Stand-in for Bukkit's org.bukkit.NamespacedKey, the "namespace:key" name of a type.
 */
package org.bukkit;

/**
 * A name such as "minecraft:stone": a namespace and a key inside it.
 */
public final class NamespacedKey
{

    private final String namespace;
    private final String key;

    private NamespacedKey( final String namespace, final String key )
    {
        this.namespace = namespace;
        this.key = key;
    }

    /**
     * Accepts any key, unlike Bukkit, which rejects invalid characters.
     */
    public static NamespacedKey minecraft( final String key )
    {
        return new NamespacedKey( "minecraft", key );
    }

    @Override
    public boolean equals( final Object other )
    {
        return other instanceof NamespacedKey && namespace.equals( ( (NamespacedKey) other ).namespace )
            && key.equals( ( (NamespacedKey) other ).key );
    }

    @Override
    public int hashCode()
    {
        return namespace.hashCode() * 31 + key.hashCode();
    }

    @Override
    public String toString()
    {
        return namespace + ":" + key;
    }

}
