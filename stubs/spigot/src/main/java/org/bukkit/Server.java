/*
 * Stand-in for Bukkit's org.bukkit.Server: what a plug-in may ask of the running server.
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
 * The running server, with its worlds, players, plug-ins and scheduler.
 */
public interface Server
{

    /**
     * The server's own version, e.g. "git-StandIn-0 (MC: 1.17.1)".
     */
    String getVersion();

    /**
     * The API version, e.g. "1.17.1-R0.1-SNAPSHOT".
     */
    String getBukkitVersion();

    ConsoleCommandSender getConsoleSender();

    Collection<? extends Player> getOnlinePlayers();

    /**
     * The online player with that id, or null.
     */
    Player getPlayer( UUID id );

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    /**
     * The folder the world folders are in.
     */
    File getWorldContainer();

    List<World> getWorlds();

    /**
     * The loaded world of that name, or null.
     */
    World getWorld( String name );

    /**
     * True on the server's main thread.
     */
    boolean isPrimaryThread();

    /**
     * Parses a block state such as "minecraft:wheat[age=7]".
     */
    BlockData createBlockData( String data );

    BlockData createBlockData( Material material );

    /**
     * The material's block with the given properties, e.g. "[half=upper]".
     */
    BlockData createBlockData( Material material, String data );

    BossBar createBossBar( String title, BarColor color, BarStyle style );

    /**
     * An empty inventory of size slots (a multiple of 9) for a menu, shown with the title.
     */
    Inventory createInventory( InventoryHolder owner, int size, String title );

}
