/*
 * Base for block parsers that an addon supplies. It registers the parser with the generator's
 * plug-in as owner, not the addon's source plug-in, under the given namespace, and keeps the addon
 * for getAddon.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.BlockDataParser;

/**
 * Parser that an addon adds for the blocks of its plug-in's namespace.
 */
public abstract class CompatibilityBlockParser extends BlockDataParser
{
    
    private final CompatibilityAddon addon;
    
    protected CompatibilityBlockParser( final RealisticWorldGenerator generator, final CompatibilityAddon addon, final String namespace )
    {
        super( generator.getPlugin(), namespace );
        this.addon = addon;
    }
    
    public final CompatibilityAddon getAddon()
    {
        return addon;
    }
    
}
