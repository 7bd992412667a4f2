package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

/**
 * Maps between primitive classes and their wrapper classes.
 */
public final class Primitives
{
    
    private Primitives()
    {}
    
    /**
     * True for primitive classes and their wrappers.
     */
    public static boolean isInstance( final Class<?> type )
    {
        // void.class counts as primitive here, since isPrimitive is true for it.
        return type.isPrimitive() || isComplex( type );
    }
    
    /**
     * True for wrapper classes such as Integer.
     */
    public static boolean isComplex( final Class<?> type )
    {
        // Guava's wrapper set holds the eight primitive wrappers and Void.
        return com.google.common.primitives.Primitives.isWrapperType( type );
    }
    
    /**
     * Integer.class to int.class; other classes come back unchanged.
     */
    public static Class<?> toPrimitive( final Class<?> type )
    {
        // A class that is no wrapper, such as String, comes back as it is.
        return com.google.common.primitives.Primitives.unwrap( type );
    }
    
    /**
     * int.class to Integer.class; other classes come back unchanged.
     */
    public static Class<?> fromPrimitive( final Class<?> type )
    {
        // Guava rejects a null type here instead of returning null.
        return com.google.common.primitives.Primitives.wrap( type );
    }
    
}
