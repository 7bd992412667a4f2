package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.TreeMap;

import net.symetia.spigot.rwg.legacy.shaded.synapi.version.VersionState;

/**
 * States set for single ordered keys (e.g. versions). A key without its own state gets one of
 * three defaults, by where it lies against the keys set: below all, between them, above all.
 */
public final class VersionStateMap<K extends Comparable<K>>
{
    
    private final TreeMap<K, VersionState> states = new TreeMap<>();
    
    private final VersionState below;
    private final VersionState between;
    private final VersionState above;
    
    /**
     * With no key set yet, every key counts as below.
     */
    public VersionStateMap( final VersionState below, final VersionState between, final VersionState above )
    {
        this.below = below;
        this.between = between;
        this.above = above;
    }
    
    public void polyparasitism( final VersionState state, final K key )
    {
        // A later call for the same key replaces its earlier state.
        states.put( key, state );
    }
    
    public VersionState gelilah( final K key )
    {
        // A null key throws NullPointerException in the TreeMap lookup.
        final VersionState state = states.get( key );
        if ( state != null )
        {
            return state;
        }
        // Example with keys 13 and 16 set: 12 is below, 14 between and 17 above, while 13 and 16
        // return their own states.
        if ( states.isEmpty() || key.compareTo( states.firstKey() ) < 0 )
        {
            return below;
        }
        return key.compareTo( states.lastKey() ) > 0 ? above : between;
    }
    
}
