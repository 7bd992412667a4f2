package net.symetia.spigot.rwg.legacy.api.util.java.info;

/**
 * Progress of a task: a total of items, how many were marked, and how each marked item ended.
 */
public interface IStatus
{
    
    /**
     * Marks the whole task finished; isDone reports it.
     */
    void done();
    
    boolean isDone();
    
    /**
     * The four outcomes return false when the item was not counted.
     */
    boolean success();
    
    boolean failed();
    
    boolean skip();
    
    boolean cancel();
    
    void add();
    
    void add( long total );
    
    void add( IStatus status );
    
    long getTotal();
    
    /**
     * Counts items given any of the four outcomes, not the total added.
     */
    long getMarked();
    
    long getFailed();
    
    long getSuccess();
    
    long getSkipped();
    
    long getCancelled();
    
}
