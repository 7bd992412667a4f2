package net.symetia.spigot.rwg.legacy.shaded.synapi.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static no-argument method that ServiceManager calls each time the given service runs.
 * With returnsObject the method's result (which must be a returnType) is handed to the service.
 */
@Retention ( RetentionPolicy.RUNTIME )
@Target ( ElementType.METHOD )
public @interface SubscribeService
{
    
    // Matched by isInstance, so a supertype covers all its subtypes.
    Class<? extends Service> service();
    
    // When false, the method still runs but its result is discarded.
    boolean returnsObject() default false;
    
    // A null result never passes this check.
    Class<?> returnType() default Object.class;
    
}
