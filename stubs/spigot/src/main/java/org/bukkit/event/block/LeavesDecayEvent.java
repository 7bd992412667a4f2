/*
 * Stand-in for Bukkit's org.bukkit.event.block.LeavesDecayEvent.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Leaves are about to decay.
 */
public class LeavesDecayEvent extends Event implements Cancellable
{

    private final Block block;
    private boolean cancelled;

    public LeavesDecayEvent( final Block block )
    {
        this.block = block;
    }

    public Block getBlock()
    {
        return block;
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
