/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.xikage.mythicmobs generation): the helper that spawns mobs.
 */
package io.lumine.xikage.mythicmobs.api.bukkit;

import io.lumine.xikage.mythicmobs.api.exceptions.InvalidMobTypeException;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Spawns mobs through the current generation's helper.
 */
public class BukkitAPIHelper
{

    private final io.lumine.mythic.bukkit.BukkitAPIHelper helper;

    public BukkitAPIHelper( final io.lumine.mythic.bukkit.BukkitAPIHelper helper )
    {
        this.helper = helper;
    }

    /**
     * @throws InvalidMobTypeException if the mob's name is not (or no longer) known
     */
    public Entity spawnMythicMob( final MythicMob mob, final Location location, final int level ) throws InvalidMobTypeException
    {
        try
        {
            return helper.spawnMythicMob( mob.getMob(), location, level );
        }
        catch ( final io.lumine.mythic.api.exceptions.InvalidMobTypeException exception )
        {
            throw new InvalidMobTypeException( mob.getMob().getInternalName() );
        }
    }

}
