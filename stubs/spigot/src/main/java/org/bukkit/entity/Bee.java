/*
 * Stand-in for Bukkit's org.bukkit.entity.Bee.
 */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A bee, which flies back to its hive.
 */
public interface Bee extends Entity
{

    void setHive( Location hive );

}
