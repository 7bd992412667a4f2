/*
 * Stand-in for Bukkit's org.bukkit.event.player.PlayerInteractEvent.
 */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicked a block with the item in hand.
 */
public class PlayerInteractEvent extends Event implements Cancellable
{

    private final Player player;
    private final Action action;
    private final ItemStack item;
    private final Block clicked;
    private boolean cancelled;

    public PlayerInteractEvent( final Player player, final Action action, final ItemStack item, final Block clicked )
    {
        this.player = player;
        this.action = action;
        this.item = item;
        this.clicked = clicked;
    }

    public Player getPlayer()
    {
        return player;
    }

    public Action getAction()
    {
        return action;
    }

    public ItemStack getItem()
    {
        return item;
    }

    public Block getClickedBlock()
    {
        return clicked;
    }

    @Override
    public boolean isCancelled()
    {
        // This is a plain flag. Bukkit derives it from the clicked-block result, so a Bukkit event
        // with no clicked block starts out cancelled.
        return cancelled;
    }

    @Override
    public void setCancelled( final boolean cancel )
    {
        cancelled = cancel;
    }

}
