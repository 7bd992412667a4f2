package net.symetia.spigot.rwg.legacy.api.version.util;

import org.bukkit.Bukkit;

/**
 * The running server's versions, read once from Bukkit.getBukkitVersion().
 */
public final class Versions
{
    
    /**
     * Filled on the first call and then returned every time.
     */
    private static MinecraftVersion minecraft;
    private static ServerVersion server;
    
    private Versions()
    {}
    
    public static MinecraftVersion getMinecraft()
    {
        if ( minecraft == null )
        {
            // Only the text before the first "-" is read, e.g. "1.17.1". A null result is not
            // kept, so the next call reads again.
            minecraft = MinecraftVersion.fromString( Bukkit.getBukkitVersion().split( "-", 2 )[0] );
        }
        return minecraft;
    }
    
    /**
     * Always three parts, e.g. "1.17.0" for a 1.17 server.
     */
    public static String getMinecraftAsString()
    {
        return getMinecraft().toString();
    }
    
    public static ServerVersion getServer()
    {
        if ( server == null )
        {
            server = ServerVersion.fromBukkit( Bukkit.getBukkitVersion() );
        }
        return server;
    }
    
    /**
     * True when the server runs Minecraft major.minor or newer.
     */
    public static boolean isCompatible( int major, int minor )
    {
        // Compared with major.minor.0, so a 1.16 check passes on both 1.16.0 and 1.16.5.
        return getMinecraft().compareTo( MinecraftVersion.of( major, minor ) ) >= 0;
    }
    
}
