/*
 * Stand-in implementation of Bukkit's org.bukkit.scheduler.BukkitScheduler: the main thread's
 * queue of work.
 */
package standin.spigot;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A queue of work for the main thread: plug-in tasks and console lines alike, run in order.
 */
public class StandInScheduler implements BukkitScheduler
{

    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final AtomicInteger ids = new AtomicInteger();

    @Override
    public void runTask( final Plugin plugin, final Runnable task )
    {
        queue.add( () ->
        {
            if ( plugin.isEnabled() )
            {
                task.run();
            }
        } );
    }

    @Override
    public int scheduleSyncDelayedTask( final Plugin plugin, final Runnable task )
    {
        runTask( plugin, task );
        return ids.incrementAndGet();
    }

    @Override
    public int scheduleSyncDelayedTask( final Plugin plugin, final Runnable task, final long delay )
    {
        final Thread timer = new Thread( () ->
        {
            try
            {
                // Unlike Bukkit, which counts server ticks, the delay here is wall-clock time at
                // 50 ms a tick, slept on a thread of its own.
                Thread.sleep( delay * 50 );
            }
            catch ( InterruptedException e )
            {
                return;
            }
            runTask( plugin, task );
        } );
        timer.setDaemon( true );
        timer.start();
        return ids.incrementAndGet();
    }

    /**
     * Queues work of the server itself.
     */
    public void post( final Runnable work )
    {
        queue.add( work );
    }

    /**
     * Waits for the next piece of work and runs it on the calling thread; a failure is printed.
     */
    public void runNext() throws InterruptedException
    {
        run( queue.take() );
    }

    /**
     * Runs all work queued so far, and what that work queues, on the calling thread.
     */
    public void runPending()
    {
        for ( Runnable work = queue.poll(); work != null; work = queue.poll() )
        {
            run( work );
        }
    }

    private static void run( final Runnable work )
    {
        try
        {
            work.run();
        }
        catch ( final RuntimeException | Error e )
        {
            e.printStackTrace();
        }
    }

}
