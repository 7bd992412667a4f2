package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.generator.forward.ForwardGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

/**
 * Saves the block caches at shutdown: the blocks each world's generator still holds for chunks
 * not generated yet go to the world's rwg_block_cache.nbt, which WorldCacheLoader reads back.
 */
public final class WorldCacheShutdownSaver
{
    
    private WorldCacheShutdownSaver()
    {}
    
    /**
     * Saves the cache of the generator that each loaded world runs on, and waits for the saves to
     * end. A world unloaded before is left out, so its file is not overwritten.
     */
    public static void polyparasitism()
    {
        final ProgressStatus status = new ProgressStatus( 0 );
        final List<WorldCacheSaver> savers = new ArrayList<>();
        for ( final World world : Bukkit.getWorlds() )
        {
            // A ForwardGenerator wraps the real generator, so it is unwrapped before the type
            // check; without this such worlds would get no saver.
            final ChunkGenerator generator = world.getGenerator() instanceof ForwardGenerator
                ? ( (ForwardGenerator) world.getGenerator() ).getGenerator() : world.getGenerator();
            // Worlds on any other generator get no saver.
            if ( generator instanceof RealisticChunkGenerator chunkGenerator )
            {
                savers.add( new WorldCacheSaver( chunkGenerator, status,
                    new File( Bukkit.getWorldContainer(), world.getName() + "/rwg_block_cache.nbt" ), world.getName() ) );
            }
        }
        // Every saver is started before the first join, so the saves run side by side and the wait
        // lasts as long as the slowest one.
        savers.forEach( Thread::start );
        for ( final WorldCacheSaver saver : savers )
        {
            try
            {
                saver.join();
            }
            catch ( final InterruptedException exception )
            {
                // The interrupt is logged and the loop goes on joining the rest; this saver may
                // still be running when the method returns.
                Realistic.loggerContainer.get().log( LogTypeId.WARNING, exception );
            }
        }
    }
    
}
