/*
 * Stand-in for Bukkit's org.bukkit.Bukkit: static access to the running stand-in server.
 */
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.block.data.BlockData;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static front of the one running Server: every call is passed on to it.
 */
public final class Bukkit
{

    private static Server server;

    private Bukkit()
    {}

    public static Server getServer()
    {
        return server;
    }

    /**
     * Called once by the server as it starts.
     */
    public static void setServer( final Server server )
    {
        // A second call here simply replaces the server, whereas Bukkit's own setServer throws
        // UnsupportedOperationException once a server is set and also logs the server's version.
        Bukkit.server = server;
    }

    public static String getVersion()
    {
        return server.getVersion();
    }

    public static String getBukkitVersion()
    {
        return server.getBukkitVersion();
    }

    public static ConsoleCommandSender getConsoleSender()
    {
        return server.getConsoleSender();
    }

    public static Collection<? extends Player> getOnlinePlayers()
    {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer( final UUID id )
    {
        return server.getPlayer( id );
    }

    public static PluginManager getPluginManager()
    {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler()
    {
        return server.getScheduler();
    }

    public static File getWorldContainer()
    {
        return server.getWorldContainer();
    }

    public static List<World> getWorlds()
    {
        return server.getWorlds();
    }

    public static World getWorld( final String name )
    {
        return server.getWorld( name );
    }

    public static boolean isPrimaryThread()
    {
        return server.isPrimaryThread();
    }

    public static BlockData createBlockData( final String data )
    {
        return server.createBlockData( data );
    }

    public static BlockData createBlockData( final Material material )
    {
        return server.createBlockData( material );
    }

    public static BlockData createBlockData( final Material material, final String data )
    {
        return server.createBlockData( material, data );
    }

    public static BossBar createBossBar( final String title, final BarColor color, final BarStyle style )
    {
        return server.createBossBar( title, color, style );
    }

    public static Inventory createInventory( final InventoryHolder owner, final int size, final String title )
    {
        return server.createInventory( owner, size, title );
    }

}
