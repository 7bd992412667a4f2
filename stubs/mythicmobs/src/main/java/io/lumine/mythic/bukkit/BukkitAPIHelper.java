/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.mythic generation): the helper that spawns mobs.
 */
package io.lumine.mythic.bukkit;

import io.lumine.mythic.api.exceptions.InvalidMobTypeException;
import io.lumine.mythic.api.mobs.MobManager;
import io.lumine.mythic.api.mobs.MythicMob;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Spawns mobs the mob manager knows as entities of their type.
 */
public class BukkitAPIHelper
{

    private final MobManager mobManager;

    public BukkitAPIHelper( final MobManager mobManager )
    {
        this.mobManager = mobManager;
    }

    /**
     * Spawns the mob at the location. The level is accepted as the plug-in takes it, but the
     * server's entities have no level to carry it.
     *
     * @throws InvalidMobTypeException if the manager does not (or no longer) know the mob's name
     */
    public Entity spawnMythicMob( final MythicMob mob, final Location location, final int level ) throws InvalidMobTypeException
    {
        if ( mobManager.getMythicMob( mob.getInternalName() ).isEmpty() )
        {
            throw new InvalidMobTypeException( mob.getInternalName() );
        }
        return location.getWorld().spawnEntity( location, mob.getEntityType() );
    }

}
