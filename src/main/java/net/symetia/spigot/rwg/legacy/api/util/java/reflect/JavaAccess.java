package net.symetia.spigot.rwg.legacy.api.util.java.reflect;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers: looks up constructors (made accessible) and builds instances with them.
 */
public final class JavaAccess
{
    
    private JavaAccess()
    {}
    
    /**
     * Returns null when the class declares no constructor with exactly these parameter types.
     */
    public static Constructor<?> getConstructor( Class<?> clazz, Class<?>... types )
    {
        try
        {
            final Constructor<?> constructor = clazz.getDeclaredConstructor( types );
            // Made accessible here so callers can invoke private constructors directly.
            constructor.setAccessible( true );
            return constructor;
        }
        catch ( NoSuchMethodException | SecurityException e )
        {
            return null;
        }
    }
    
    /**
     * Failures are rethrown unchecked, with the constructor's own exception as the cause.
     */
    public static Object instance( Constructor<?> constructor, Object... arguments )
    {
        try
        {
            // A constructor that throws arrives as InvocationTargetException, so its own exception
            // is the cause of the cause.
            return constructor.newInstance( arguments );
        }
        catch ( ReflectiveOperationException | IllegalArgumentException e )
        {
            throw new IllegalStateException( "Unable to create " + constructor.getDeclaringClass().getName(), e );
        }
    }
    
}
