package net.symetia.spigot.rwg.legacy.api.util.java.reflect;

import java.lang.reflect.Constructor;

/**
 * Reflective access to one class.
 */
public final class Accessor
{
    
    private final Class<?> owner;
    
    private Accessor( Class<?> owner )
    {
        this.owner = owner;
    }
    
    /**
     * Each call makes a new Accessor; nothing is cached.
     */
    public static Accessor of( Class<?> owner )
    {
        return new Accessor( owner );
    }
    
    /**
     * Returns null when the class has no constructor with exactly these parameter types.
     */
    public Constructor<?> findConstructor( Class<?>... types )
    {
        // The constructor comes back already made accessible, and a SecurityException also gives
        // null.
        return JavaAccess.getConstructor( owner, types );
    }
    
}
