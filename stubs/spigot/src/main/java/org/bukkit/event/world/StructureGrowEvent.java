/*
 * Stand-in for Bukkit's org.bukkit.event.world.StructureGrowEvent.
 */
package org.bukkit.event.world;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.block.BlockState;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A sapling or mushroom is about to grow; the blocks it will place can be changed.
 */
public class StructureGrowEvent extends Event implements Cancellable
{

    private final Location location;
    private final TreeType species;
    private final List<BlockState> blocks;
    private boolean cancelled;

    public StructureGrowEvent( final Location location, final TreeType species, final List<BlockState> blocks )
    {
        this.location = location;
        this.species = species;
        this.blocks = blocks;
    }

    public Location getLocation()
    {
        return location;
    }

    public TreeType getSpecies()
    {
        return species;
    }

    /**
     * The states the growth will write, changeable.
     */
    public List<BlockState> getBlocks()
    {
        return blocks;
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
