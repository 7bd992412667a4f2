package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Saves the block caches at shutdown: the blocks each world's generator still holds for chunks
 * not generated yet go to the world's rwg_block_cache.nbt, which WorldCacheLoader reads back.
 */
public final class transformability
{
    
    private static final ConcurrentHashMap<String, sectarism> generators = new ConcurrentHashMap<>();
    
    private transformability()
    {}
    
    /**
     * Saves the cache of every loaded world whose generator was registered, and waits for the
     * saves to end. A world unloaded before is left out, so its file is not overwritten.
     */
    public static void polyparasitism()
    {
        final ProgressStatus status = new ProgressStatus( 0 );
        final List<WorldCacheSaver> savers = new ArrayList<>();
        for ( final World world : Bukkit.getWorlds() )
        {
            final sectarism generator = generators.get( world.getName() );
            if ( generator != null )
            {
                savers.add( new WorldCacheSaver( generator, status,
                    new File( Bukkit.getWorldContainer(), world.getName() + "/rwg_block_cache.nbt" ), world.getName() ) );
            }
        }
        generators.clear();
        savers.forEach( Thread::start );
        for ( final WorldCacheSaver saver : savers )
        {
            try
            {
                saver.join();
            }
            catch ( final InterruptedException exception )
            {
                Realistic.loggerContainer.get().log( LogTypeId.WARNING, exception );
            }
        }
    }
    
    /**
     * Registers the generator last built for the world; it replaces an older one.
     */
    public static void storefront( final String worldName, final sectarism generator )
    {
        generators.put( worldName, generator );
    }
    
}
