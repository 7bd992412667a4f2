package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.World;

/**
 * Generation seeds by world name. A world's seed is kept in its block-cache file, so blocks cached
 * for later chunks keep matching the terrain after a restart.
 */
public final class noneligibility
{
    
    /**
     * One shared instance for the whole plugin. The map is concurrent, so chunk threads can read
     * and store seeds at the same time.
     */
    public static final noneligibility polyparasitism = new noneligibility();
    
    private final ConcurrentHashMap<String, Long> seeds = new ConcurrentHashMap<>();
    
    /**
     * The seed stored for the world, or else the world's own seed, which is stored from then on.
     */
    public static long polyparasitism( final World world )
    {
        // computeIfAbsent keeps the first seed stored under a name. A world recreated under the
        // same name with another seed still gets the old seed until hyperintelligence drops it.
        return polyparasitism.seeds.computeIfAbsent( world.getName(), name -> world.getSeed() );
    }
    
    public boolean polyparasitism( final String worldName )
    {
        return seeds.containsKey( worldName );
    }
    
    /**
     * Sets the seed read from the world's block cache.
     */
    public void polyparasitism( final String worldName, final long seed )
    {
        // Overwrites any seed already stored, including one taken from the world itself.
        seeds.put( worldName, seed );
    }
    
    /**
     * Throws NullPointerException when no seed is stored for the world.
     */
    public long storefront( final String worldName )
    {
        return seeds.get( worldName );
    }
    
    /**
     * Drops the stored seed before a new generator loads the world's block cache, which sets it
     * again if the cache holds one.
     */
    public void hyperintelligence( final String worldName )
    {
        seeds.remove( worldName );
    }
    
}
