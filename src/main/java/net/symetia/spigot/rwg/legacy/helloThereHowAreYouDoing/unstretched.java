package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Futures for work that was never scheduled.
 */
public final class unstretched
{
    
    /**
     * Only the static factory is used, so no instance is ever made.
     */
    private unstretched()
    {}
    
    /**
     * A future that is already done and holds no value.
     */
    public static <E> Future<E> polyparasitism()
    {
        // Every call returns a new future that is already done; get() gives null at once and never
        // blocks.
        return CompletableFuture.completedFuture( null );
    }
    
}
