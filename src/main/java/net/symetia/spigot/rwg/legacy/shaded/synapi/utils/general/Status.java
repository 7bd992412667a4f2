package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread-safe progress of a job with a fixed number of items. Every item ends up as exactly one
 * of success, failed, skipped or cancelled, which together make up the marked count.
 */
public final class Status
{
    
    /**
     * Nothing here stops the marked count from exceeding total; callers must mark each item once.
     */
    private final long total;
    private final AtomicLong success = new AtomicLong();
    private final AtomicLong failed = new AtomicLong();
    private final AtomicLong skipped = new AtomicLong();
    private final AtomicLong cancelled = new AtomicLong();
    /**
     * Volatile so a thread polling isDone sees the worker's write. done is independent of the
     * counts and may be true with marked below total.
     */
    private volatile boolean done;
    
    public Status( final long total )
    {
        this.total = total;
    }
    
    public void success()
    {
        success.incrementAndGet();
    }
    
    public void failed()
    {
        failed.incrementAndGet();
    }
    
    public void skip()
    {
        skipped.incrementAndGet();
    }
    
    /**
     * Marks amount items at once that will never be processed; 0 changes nothing.
     */
    public void cancel( final long amount )
    {
        cancelled.addAndGet( amount );
    }
    
    /**
     * Marks the whole job as finished.
     */
    public void done()
    {
        done = true;
    }
    
    public boolean isDone()
    {
        return done;
    }
    
    public long getTotal()
    {
        return total;
    }
    
    /**
     * Four separate reads, not one snapshot, so while the job runs the sum may mix counts taken at
     * slightly different moments.
     */
    public long getMarked()
    {
        return success.get() + failed.get() + skipped.get() + cancelled.get();
    }
    
    public long getSuccess()
    {
        return success.get();
    }
    
    public long getFailed()
    {
        return failed.get();
    }
    
    public long getSkipped()
    {
        return skipped.get();
    }
    
    public long getCancelled()
    {
        return cancelled.get();
    }
    
}
