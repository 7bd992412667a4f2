/*
 * Holds one value that can be replaced until lock is called; after that, replace changes nothing
 * but still returns this, so chained calls keep working. Both fields are volatile, so a write on
 * one thread is seen by reads on another.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools;

import java.util.function.Supplier;

/**
 * Mutable holder for one value. Once locked, replace leaves the held value as it is.
 */
public final class Container<T>
{
    
    private volatile T value;
    private volatile boolean locked;
    
    public static <E> Container<E> of()
    {
        return new Container<>();
    }
    
    public Container<T> replace( final T value )
    {
        if ( !locked )
        {
            this.value = value;
        }
        return this;
    }
    
    public Container<T> lock()
    {
        locked = true;
        return this;
    }
    
    public T get()
    {
        return value;
    }
    
    public T orElseGet( final Supplier<T> supplier )
    {
        // Reads the volatile field once, so the null check and the returned value see the same
        // write even if another thread replaces it in between.
        final T current = value;
        return current != null ? current : supplier.get();
    }
    
    public boolean isPresent()
    {
        return value != null;
    }
    
    public boolean isEmpty()
    {
        return value == null;
    }
    
}
