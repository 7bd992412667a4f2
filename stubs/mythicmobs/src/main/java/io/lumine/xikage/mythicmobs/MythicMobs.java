/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.xikage.mythicmobs generation): the plug-in's entry point.
 */
package io.lumine.xikage.mythicmobs;

import io.lumine.mythic.bukkit.MythicBukkit;
import io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper;
import io.lumine.xikage.mythicmobs.mobs.MobManager;

/**
 * The older API generation, served by the same mobs as the plug-in's current one.
 */
public final class MythicMobs
{

    private static final MythicMobs INSTANCE = new MythicMobs();

    public static MythicMobs inst()
    {
        return INSTANCE;
    }

    public BukkitAPIHelper getAPIHelper()
    {
        return new BukkitAPIHelper( MythicBukkit.inst().getAPIHelper() );
    }

    public MobManager getMobManager()
    {
        return new MobManager( MythicBukkit.inst().getMobManager() );
    }

}
