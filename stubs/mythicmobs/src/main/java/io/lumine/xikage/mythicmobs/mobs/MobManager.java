/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.xikage.mythicmobs generation): the mob manager.
 */
package io.lumine.xikage.mythicmobs.mobs;

/**
 * The mobs of the current generation's manager, looked up the older way.
 */
public class MobManager
{

    private final io.lumine.mythic.api.mobs.MobManager manager;

    public MobManager( final io.lumine.mythic.api.mobs.MobManager manager )
    {
        this.manager = manager;
    }

    /**
     * The mob of that name, or null.
     */
    public MythicMob getMythicMob( final String name )
    {
        return manager.getMythicMob( name ).map( MythicMob::new ).orElse( null );
    }

}
