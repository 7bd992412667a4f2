/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.mythic generation): a mob definition.
 */
package io.lumine.mythic.api.mobs;

import org.bukkit.entity.EntityType;

/**
 * A named mob and the entity type it spawns as.
 */
public class MythicMob
{

    private final String internalName;
    private final EntityType entityType;

    public MythicMob( final String internalName, final EntityType entityType )
    {
        this.internalName = internalName;
        this.entityType = entityType;
    }

    public String getInternalName()
    {
        return internalName;
    }

    public EntityType getEntityType()
    {
        return entityType;
    }

}
