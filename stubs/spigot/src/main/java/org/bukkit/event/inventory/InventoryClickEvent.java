/*
 * Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicked a slot of an open inventory.
 */
public class InventoryClickEvent extends Event implements Cancellable
{

    private final Player whoClicked;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent( final Player whoClicked, final ItemStack currentItem )
    {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked()
    {
        return whoClicked;
    }

    /**
     * The stack in the clicked slot, or null.
     */
    public ItemStack getCurrentItem()
    {
        return currentItem;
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
