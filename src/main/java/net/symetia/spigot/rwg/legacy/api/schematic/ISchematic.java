package net.symetia.spigot.rwg.legacy.api.schematic;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

/**
 * A named structure that can be pasted into the world.
 */
public interface ISchematic
{
    
    String getName();
    
    /**
     * The version of the format the schematic is stored in; updates move it forward.
     */
    MinecraftVersion getFormatVersion();
    
}
