package net.symetia.spigot.rwg.legacy.shaded.synapi.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up fields and no-argument methods of the owner class (or its superclasses), opens them
 * and keeps them under an alias for later use on instances.
 */
public abstract class AbstractReflect
{
    
    /**
     * A later successful search under the same alias replaces the stored member; a failed one
     * leaves it unchanged.
     */
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Field> fields = new HashMap<>();
    
    protected abstract Class<?> getOwner();
    
    /**
     * Stores the no-argument method called name under alias; a missing method leaves the alias
     * unset.
     */
    public AbstractReflect searchMethod( final String alias, final String name )
    {
        // Walks up the superclasses so inherited private members are found; break keeps the most
        // derived declaration. Interfaces are not searched.
        for ( Class<?> type = getOwner(); type != null; type = type.getSuperclass() )
        {
            try
            {
                // With no parameter types given, only a no-argument overload matches.
                final Method method = type.getDeclaredMethod( name );
                // Where the module does not open the package, setAccessible throws
                // InaccessibleObjectException, which is not caught here.
                method.setAccessible( true );
                methods.put( alias, method );
                break;
            }
            catch ( NoSuchMethodException ignored )
            {}
        }
        return this;
    }
    
    /**
     * Stores the field called name under alias; a missing field leaves the alias unset.
     */
    public AbstractReflect searchField( final String alias, final String name )
    {
        for ( Class<?> type = getOwner(); type != null; type = type.getSuperclass() )
        {
            try
            {
                final Field field = type.getDeclaredField( name );
                field.setAccessible( true );
                fields.put( alias, field );
                break;
            }
            catch ( NoSuchFieldException ignored )
            {}
        }
        return this;
    }
    
    public Object getFieldValue( final String alias, final Object source )
    {
        try
        {
            // A null source works only for static fields; Field.get throws NullPointerException
            // for an instance field and IllegalArgumentException for a source of the wrong class.
            return lookup( fields, alias ).get( source );
        }
        catch ( IllegalAccessException exp )
        {
            throw new IllegalStateException( exp );
        }
    }
    
    /**
     * Calls the method stored under alias on source and returns its result; exceptions it throws
     * are rethrown wrapped in an IllegalStateException.
     */
    public Object execute( final Object source, final String alias )
    {
        try
        {
            // Invoked with no arguments, matching the no-argument search; a static method accepts
            // a null source.
            return lookup( methods, alias ).invoke( source );
        }
        catch ( IllegalAccessException | InvocationTargetException exp )
        {
            // For a method that threw, the cause is the InvocationTargetException wrapping its
            // exception.
            throw new IllegalStateException( exp );
        }
    }
    
    /**
     * An alias that was never found gives an IllegalArgumentException naming the owner.
     */
    private <T> T lookup( final Map<String, T> map, final String alias )
    {
        final T member = map.get( alias );
        if ( member == null )
        {
            throw new IllegalArgumentException( "Nothing found for '" + alias + "' in " + getOwner().getName() );
        }
        return member;
    }
    
}
