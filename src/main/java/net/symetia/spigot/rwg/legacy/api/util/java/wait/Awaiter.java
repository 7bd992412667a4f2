package net.symetia.spigot.rwg.legacy.api.util.java.wait;

import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

/**
 * Blocks the calling thread until a future or a status is done, with or without a time limit.
 */
public final class Awaiter
{
    
    private final BooleanSupplier done;
    
    private Awaiter( BooleanSupplier done )
    {
        this.done = done;
    }
    
    public static Awaiter of( Future<?> future )
    {
        // Only isDone is polled; the future's result or exception is never read.
        return new Awaiter( future::isDone );
    }
    
    public static Awaiter of( IStatus status )
    {
        return new Awaiter( status::isDone );
    }
    
    public void await()
    {
        // Polls once a millisecond instead of blocking, so a status, which has no blocking wait,
        // is waited on the same way.
        while ( !done.getAsBoolean() )
        {
            if ( !pause() )
            {
                return;
            }
        }
    }
    
    /**
     * Waits at most the given milliseconds; returns early when interrupted.
     */
    public void await( long millis )
    {
        // A millis of 0 or less lets the loop run at most once: it checks isDone once and returns.
        final long end = System.currentTimeMillis() + millis;
        while ( !done.getAsBoolean() && System.currentTimeMillis() < end )
        {
            if ( !pause() )
            {
                return;
            }
        }
    }
    
    private static boolean pause()
    {
        try
        {
            Thread.sleep( 1L );
            return true;
        }
        catch ( InterruptedException e )
        {
            // Catching the interrupt clears the flag, so it is set again for callers to see; the
            // wait then ends without the task being done.
            Thread.currentThread().interrupt();
            return false;
        }
    }
    
}
