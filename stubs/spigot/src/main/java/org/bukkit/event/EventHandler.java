/*
 * Stand-in for Bukkit's org.bukkit.event.EventHandler.
 */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a listener method taking one event; it gets every event of that type or a subtype.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface EventHandler
{

    EventPriority priority() default EventPriority.NORMAL;

    /**
     * Skip events already cancelled.
     */
    boolean ignoreCancelled() default false;

}
