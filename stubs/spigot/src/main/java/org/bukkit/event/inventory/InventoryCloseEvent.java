/*
 * Stand-in for Bukkit's org.bukkit.event.inventory.InventoryCloseEvent.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player closed an inventory view.
 */
public class InventoryCloseEvent extends Event
{

    private final Player player;

    public InventoryCloseEvent( final Player player )
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }

}
