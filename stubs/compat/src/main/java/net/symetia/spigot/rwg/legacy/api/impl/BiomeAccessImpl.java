/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: maps the biomes of Minecraft
 * 1.17 onto the plug-in's biomes.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.PluginSetup;

import org.bukkit.block.Biome;

/**
 * The plug-in biome for each server biome, read from the plug-in's own biome table (for 1.14+ its LegacyBiomeMappings),
 * the one its decoration reads; anything the table does not name becomes plains.
 */
final class BiomeAccessImpl implements IBiomeAccess
{
    
    @Override
    public RWGBiome toRwg( final Biome biome )
    {
        return PluginSetup.mainSettings.getHandler().toRWG( biome );
    }
    
}
