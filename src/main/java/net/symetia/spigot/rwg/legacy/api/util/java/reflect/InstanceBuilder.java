package net.symetia.spigot.rwg.legacy.api.util.java.reflect;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;

/**
 * Builds an instance of a class with the first declared constructor that accepts the given
 * arguments.
 */
public final class InstanceBuilder
{
    
    private InstanceBuilder()
    {}
    
    /**
     * Returns null when no constructor accepts the arguments or the chosen one fails.
     */
    public static <T> T create( Class<T> clazz, Object... arguments )
    {
        // getDeclaredConstructors returns constructors in no set order, so when several accept the
        // arguments, which one runs is not fixed.
        for ( final Constructor<?> constructor : clazz.getDeclaredConstructors() )
        {
            if ( !accepts( constructor.getParameterTypes(), arguments ) )
            {
                continue;
            }
            try
            {
                // Lets private and package constructors be used as well.
                constructor.setAccessible( true );
                return clazz.cast( constructor.newInstance( arguments ) );
            }
            catch ( ReflectiveOperationException | RuntimeException e )
            {
                // A failing constructor ends the search; later candidates are not tried.
                return null;
            }
        }
        return null;
    }
    
    private static boolean accepts( Class<?>[] types, Object[] arguments )
    {
        // A varargs parameter counts as one array argument, so the counts must match exactly.
        if ( types.length != arguments.length )
        {
            return false;
        }
        for ( int index = 0; index < types.length; index++ )
        {
            final Class<?> type = types[index];
            final Object argument = arguments[index];
            // null fits any reference parameter; primitives take their boxed values
            if ( argument == null ? type.isPrimitive() : !MethodType.methodType( type ).wrap().returnType().isInstance( argument ) )
            {
                return false;
            }
        }
        return true;
    }
    
}
