package net.symetia.spigot.rwg.legacy.shaded.synapi.service;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general.Status;

/**
 * Registry of services by name and of the static methods subscribed to them. Running a service
 * first calls its subscribers and passes what they return to it.
 */
public final class ServiceManager
{
    
    /**
     * Concurrent collections let register, subscribe and run happen on different threads; run
     * iterates a snapshot of the subscribers.
     */
    private final Map<String, Service> services = new ConcurrentHashMap<>();
    private final List<Method> subscribers = new CopyOnWriteArrayList<>();
    private ILogger logger;
    
    /**
     * Failing subscribers are reported here; without a logger their stack trace is printed.
     */
    public ServiceManager setLogger( final ILogger logger )
    {
        this.logger = logger;
        return this;
    }
    
    /**
     * Replaces any service registered under the same name.
     */
    public void register( final Service service )
    {
        services.put( service.getName(), service );
    }
    
    /**
     * Adds every static method of owner annotated with SubscribeService.
     */
    public void subscribe( final Class<?> owner )
    {
        // Only methods declared directly on owner count, not inherited ones. Subscribing the same
        // class twice adds its methods twice, and they then run twice per run.
        for ( final Method method : owner.getDeclaredMethods() )
        {
            // Annotated instance methods are skipped silently, because run invokes with a null
            // target.
            if ( method.isAnnotationPresent( SubscribeService.class ) && Modifier.isStatic( method.getModifiers() ) )
            {
                method.setAccessible( true );
                subscribers.add( method );
            }
        }
    }
    
    /**
     * Calls the subscribers of the service registered as name and starts it with their results.
     */
    public Status run( final String name )
    {
        final Service service = services.get( name );
        if ( service == null )
        {
            throw new IllegalArgumentException( "No service registered as '" + name + "'" );
        }
        final List<Object> inputs = new ArrayList<>();
        for ( final Method method : subscribers )
        {
            final SubscribeService info = method.getAnnotation( SubscribeService.class );
            // Matched with isInstance, so a subscriber naming an interface or supertype runs for
            // every service that implements it.
            if ( !info.service().isInstance( service ) )
            {
                continue;
            }
            try
            {
                // An exception thrown by a subscriber comes back as InvocationTargetException,
                // which is reported, and the loop continues. A method that needs parameters throws
                // IllegalArgumentException, which is not caught and ends run.
                final Object result = method.invoke( null );
                // Null results, results not of returnType, and results without returnsObject are
                // dropped. Inputs keep subscription order.
                if ( info.returnsObject() && info.returnType().isInstance( result ) )
                {
                    inputs.add( result );
                }
            }
            catch ( ReflectiveOperationException exp )
            {
                if ( logger != null )
                {
                    logger.log( exp );
                }
                else
                {
                    exp.printStackTrace();
                }
            }
        }
        // The service runs even when every subscriber failed, possibly with an empty list.
        return service.run( inputs );
    }
    
}
