/*
 * Base for schematic updates that an addon supplies, typed by the schematic class T. It passes the
 * generator's plug-in, the target Minecraft version, the type token and the preLoad flag unchanged
 * to SchematicUpdate, and keeps the addon for getAddon.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

/**
 * Schematic update that an addon adds.
 */
public abstract class CompatibilitySchematicUpdate<T extends ISchematic> extends SchematicUpdate<T>
{
    
    private final CompatibilityAddon addon;
    
    protected CompatibilitySchematicUpdate( final RealisticWorldGenerator generator, final CompatibilityAddon addon, final MinecraftVersion version,
        final Class<T> type, final boolean preLoad )
    {
        // The owner is the generator's plug-in, not the addon's source plug-in.
        super( generator.getPlugin(), version, type, preLoad );
        this.addon = addon;
    }
    
    public final CompatibilityAddon getAddon()
    {
        return addon;
    }
    
}
