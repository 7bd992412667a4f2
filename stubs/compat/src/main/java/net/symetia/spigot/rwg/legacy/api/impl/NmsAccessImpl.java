/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: its access to the server's
 * internals, here those of the stand-in server.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;

/**
 * Holds the biome, NBT and world accesses that reach into the stand-in server.
 */
final class NmsAccessImpl implements INmsAccess
{
    
    private final NmsBiomeAccessImpl biomeAccess;
    private final NmsNbtAccessImpl nbtAccess = new NmsNbtAccessImpl();
    private final NmsWorldAccessImpl worldAccess = new NmsWorldAccessImpl();
    
    NmsAccessImpl( final IBiomeAccess biomes )
    {
        this.biomeAccess = new NmsBiomeAccessImpl( biomes );
    }
    
    @Override
    public INmsBiomeAccess getBiomeAccess()
    {
        return biomeAccess;
    }
    
    @Override
    public INmsNbtAccess getNbtAccess()
    {
        return nbtAccess;
    }
    
    @Override
    public INmsWorldAccess getWorldAccess()
    {
        return worldAccess;
    }
    
}
