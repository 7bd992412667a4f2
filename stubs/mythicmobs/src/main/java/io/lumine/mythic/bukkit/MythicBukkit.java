/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.mythic generation): the plug-in's main class.
 */
package io.lumine.mythic.bukkit;

import io.lumine.mythic.api.mobs.MobManager;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in; on enable its mob manager reads the mobs of plugins/MythicMobs/mobs.yml.
 */
public class MythicBukkit extends JavaPlugin
{

    private static MythicBukkit instance;

    private final MobManager mobManager = new MobManager();
    private final BukkitAPIHelper apiHelper = new BukkitAPIHelper( mobManager );

    public MythicBukkit()
    {
        instance = this;
    }

    public static MythicBukkit inst()
    {
        return instance;
    }

    @Override
    public void onEnable()
    {
        mobManager.load( new File( getDataFolder(), "mobs.yml" ) );
    }

    public BukkitAPIHelper getAPIHelper()
    {
        return apiHelper;
    }

    public MobManager getMobManager()
    {
        return mobManager;
    }

}
