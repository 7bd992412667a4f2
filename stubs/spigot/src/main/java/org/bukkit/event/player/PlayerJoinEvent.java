/*
 * Stand-in for Bukkit's org.bukkit.event.player.PlayerJoinEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player has joined the server.
 */
public class PlayerJoinEvent extends Event
{

    private final Player player;

    public PlayerJoinEvent( final Player player )
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }

}
