package net.symetia.spigot.rwg.legacy.api.version;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsAccess;

/**
 * Everything that depends on the running Minecraft version, supplied by the compat jar.
 */
public interface IVersionAccess
{
    
    IBiomeAccess getBiomeAccess();
    
    IConversionAccess getConversionAccess();
    
    /**
     * Access below the Bukkit API, into the server's internals.
     */
    INmsAccess getNmsAccess();
    
}
