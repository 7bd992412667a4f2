/*
 * Stand-in for Bukkit's org.bukkit.event.player.PlayerCommandPreprocessEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A player typed a command line (with its leading slash); listeners may rewrite it before it runs.
 */
public class PlayerCommandPreprocessEvent extends Event implements Cancellable
{

    private final Player player;
    private String message;
    private boolean cancelled;

    public PlayerCommandPreprocessEvent( final Player player, final String message )
    {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer()
    {
        return player;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage( final String message )
    {
        // There is no check in this stub; Bukkit rejects a null or empty message.
        this.message = message;
    }

    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }

    @Override
    public void setCancelled( final boolean cancel )
    {
        cancelled = cancel;
    }

}
