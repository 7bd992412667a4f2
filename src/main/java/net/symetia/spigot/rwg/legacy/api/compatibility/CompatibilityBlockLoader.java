package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.BlockDataLoader;

/**
 * Loader that an addon adds to read blocks its plug-in keeps extra data for.
 */
public abstract class CompatibilityBlockLoader extends BlockDataLoader
{
    
    private final CompatibilityAddon addon;
    
    protected CompatibilityBlockLoader( final RealisticWorldGenerator generator, final CompatibilityAddon addon, final String name )
    {
        // Registered under the generator's plug-in rather than the addon's source. The addon stays
        // reachable through getAddon.
        super( generator.getPlugin(), name );
        this.addon = addon;
    }
    
    public final CompatibilityAddon getAddon()
    {
        return addon;
    }
    
}
