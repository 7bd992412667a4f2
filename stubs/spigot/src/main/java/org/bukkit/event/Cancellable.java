/*
 * Stand-in for Bukkit's org.bukkit.event.Cancellable.
 */
package org.bukkit.event;

/**
 * An event a listener can call off; the server then skips what it was about to do.
 */
public interface Cancellable
{

    boolean isCancelled();

    void setCancelled( boolean cancel );

}
