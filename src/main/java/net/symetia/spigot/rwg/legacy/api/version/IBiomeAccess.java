package net.symetia.spigot.rwg.legacy.api.version;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.block.Biome;

/**
 * Biome handling that differs between Minecraft versions.
 */
public interface IBiomeAccess
{
    
    /**
     * The plug-in biome generated where the server would place the given biome.
     */
    RWGBiome toRwg( Biome biome );
    
}
