/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: the entry point the core loads
 * from ApiCompat.jar.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.VersionCompatibilityProvider;
import net.symetia.spigot.rwg.legacy.api.data.argument.ArgumentMap;
import net.symetia.spigot.rwg.legacy.api.data.fix.IDataFixHandler;
import net.symetia.spigot.rwg.legacy.api.version.IVersionAccess;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;

import org.bukkit.plugin.Plugin;

/**
 * Hands the core the version access and the data fix handler of the stand-in server.
 */
public final class VersionCompatibilityProviderImpl extends VersionCompatibilityProvider
{
    
    @Override
    public void provide( final ILogger logger, final ArgumentMap map )
    {
        map.put( IVersionAccess.class, new VersionAccessImpl() );
        map.put( IDataFixHandler.class, new DataFixHandlerImpl() );
    }
    
    @Override
    public void setup( final RealisticWorldGenerator generator, final Plugin plugin, final ILogger logger )
    {
        logger.log( LogTypeId.INFO, "Compat api set up for Minecraft " + Versions.getMinecraftAsString() );
    }
    
}
