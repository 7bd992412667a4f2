/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.xikage.mythicmobs generation): a mob definition.
 */
package io.lumine.xikage.mythicmobs.mobs;

/**
 * A mob of the current generation, seen through the older API.
 */
public class MythicMob
{

    private final io.lumine.mythic.api.mobs.MythicMob mob;

    public MythicMob( final io.lumine.mythic.api.mobs.MythicMob mob )
    {
        this.mob = mob;
    }

    public io.lumine.mythic.api.mobs.MythicMob getMob()
    {
        return mob;
    }

}
