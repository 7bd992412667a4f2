/*
 * Stand-in for Bukkit's org.bukkit.entity.EnderSignal, a thrown eye of ender.
 */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A thrown eye of ender, flying towards its target.
 */
public interface EnderSignal extends Entity
{

    void setTargetLocation( Location target );

}
