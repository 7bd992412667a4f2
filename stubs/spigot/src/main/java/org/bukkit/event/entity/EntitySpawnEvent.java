/*
 * Stand-in for Bukkit's org.bukkit.event.entity.EntitySpawnEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * An entity is about to enter its world.
 */
public class EntitySpawnEvent extends Event implements Cancellable
{

    private final Entity entity;
    private boolean cancelled;

    public EntitySpawnEvent( final Entity entity )
    {
        this.entity = entity;
    }

    public Entity getEntity()
    {
        return entity;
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
