/*
 * Base for block placers that an addon supplies. It builds the placer with the generator's plug-in
 * as owner, not the addon's source plug-in, for the given namespace, and keeps the addon for
 * getAddon.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.BlockDataPlacer;

/**
 * Placer that an addon adds for the blocks of its plug-in's namespace.
 */
public abstract class CompatibilityBlockPlacer extends BlockDataPlacer
{
    
    private final CompatibilityAddon addon;
    
    protected CompatibilityBlockPlacer( final RealisticWorldGenerator generator, final CompatibilityAddon addon, final String namespace )
    {
        super( generator.getPlugin(), namespace );
        this.addon = addon;
    }
    
    public final CompatibilityAddon getAddon()
    {
        return addon;
    }
    
}
