package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key;

/**
 * A key made of a namespace and a name inside it, written "namespace:key".
 */
public interface IKey
{
}
