package net.symetia.spigot.rwg.legacy.api.util;

import net.symetia.spigot.rwg.legacy.api.generator.forward.ForwardGenerator;

import org.bukkit.World;

/**
 * Checks on worlds.
 */
public final class Checks
{
    
    private Checks()
    {}
    
    /**
     * True when the world generates through this plug-in's ForwardGenerator.
     */
    public static boolean isRwg( World world )
    {
        // A world with no custom generator gives false, since null is never an instance.
        return world.getGenerator() instanceof ForwardGenerator;
    }
    
}
