/*
 * Stand-in for Bukkit's org.bukkit.block.CreatureSpawner, the state of a mob spawner.
 */
package org.bukkit.block;

import org.bukkit.entity.EntityType;

/**
 * A spawner's state; a new spawner spawns pigs.
 */
public interface CreatureSpawner extends BlockState
{

    EntityType getSpawnedType();

    void setSpawnedType( EntityType type );

}
