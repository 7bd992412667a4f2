package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collector;

/**
 * Stream collectors.
 */
public final class Collect
{
    
    private Collect()
    {}
    
    /**
     * Joins a stream of collections into one list, keeping stream order.
     */
    public static <T> Collector<Collection<T>, ?, List<T>> combineList()
    {
        // The combiner appends the right list to the left one, so parallel streams still keep
        // encounter order.
        return Collector.of( ArrayList::new, List::addAll, ( left, right ) ->
        {
            left.addAll( right );
            return left;
        } );
    }
    
}
