/*
 * Stand-in for Bukkit's org.bukkit.entity.Entity: a mob, object or player in a world.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * An entity in a world.
 */
public interface Entity
{

    UUID getUniqueId();

    World getWorld();

    /**
     * A copy of where the entity is.
     */
    Location getLocation();

    boolean teleport( Location location );

    /**
     * Takes the entity out of its world.
     */
    void remove();

    /**
     * Whether the entity stays when far from players; kept, as nothing despawns here.
     */
    void setPersistent( boolean persistent );

}
