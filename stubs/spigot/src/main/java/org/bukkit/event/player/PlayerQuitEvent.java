/*
 * Stand-in for Bukkit's org.bukkit.event.player.PlayerQuitEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player has left the server.
 */
public class PlayerQuitEvent extends Event
{

    private final Player player;

    public PlayerQuitEvent( final Player player )
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }

}
