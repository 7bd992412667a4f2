package net.symetia.spigot.rwg.legacy.api.generator.forward;

import java.util.function.Function;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

/**
 * Re-points the ForwardGenerator of a loaded world, and the world's populators, at a new generator.
 */
public final class ForwardHelper
{
    
    private ForwardHelper()
    {}
    
    /**
     * Returns false, and builds nothing, when the world's generator is not a ForwardGenerator.
     */
    public static boolean set( World world, Function<World, ChunkGenerator> generator )
    {
        final ChunkGenerator current = world.getGenerator();
        if ( !( current instanceof ForwardGenerator ) )
        {
            return false;
        }
        // The old populators are removed first, because getDefaultPopulators below overwrites the
        // record of them.
        world.getPopulators().removeAll( ( (ForwardGenerator) current ).populators );
        ( (ForwardGenerator) current ).setGenerator( generator.apply( world ) );
        // The generator was swapped just before, so the new one supplies these populators.
        world.getPopulators().addAll( current.getDefaultPopulators( world ) );
        return true;
    }
    
}
