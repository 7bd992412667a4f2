/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: its version access.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.IConversionAccess;
import net.symetia.spigot.rwg.legacy.api.version.IVersionAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsAccess;

/**
 * The biome, conversion and server-internal accesses of this version.
 */
final class VersionAccessImpl implements IVersionAccess
{
    
    private final BiomeAccessImpl biomeAccess = new BiomeAccessImpl();
    private final ConversionAccessImpl conversionAccess = new ConversionAccessImpl();
    private final NmsAccessImpl nmsAccess = new NmsAccessImpl( biomeAccess );
    
    @Override
    public IBiomeAccess getBiomeAccess()
    {
        return biomeAccess;
    }
    
    @Override
    public IConversionAccess getConversionAccess()
    {
        return conversionAccess;
    }
    
    @Override
    public INmsAccess getNmsAccess()
    {
        return nmsAccess;
    }
    
}
