/*
 * Base for schematic converters that an addon supplies. Logger and owning plug-in both come from
 * the generator, so the upper 32 bits of the converter id come from the generator plug-in's name,
 * and only the class name tells converters of different addons apart.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.schematic.SchematicConverter;

/**
 * Schematic converter that an addon adds for its plug-in's file format.
 */
public abstract class CompatibilitySchematicConverter extends SchematicConverter
{
    
    private final CompatibilityAddon addon;
    
    protected CompatibilitySchematicConverter( final RealisticWorldGenerator generator, final CompatibilityAddon addon, final String extension )
    {
        super( generator.getLogger(), generator.getPlugin(), extension );
        this.addon = addon;
    }
    
    public final CompatibilityAddon getAddon()
    {
        return addon;
    }
    
}
