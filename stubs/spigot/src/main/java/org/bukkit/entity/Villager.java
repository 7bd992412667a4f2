/*
 * Stand-in for Bukkit's org.bukkit.entity.Villager.
 */
package org.bukkit.entity;

/**
 * A villager, with a profession, a trade level and experience.
 */
public interface Villager extends Entity
{

    /**
     * A villager's trade.
     */
    enum Profession
    {
        NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER, LIBRARIAN, MASON, NITWIT,
        SHEPHERD, TOOLSMITH, WEAPONSMITH;
    }

    void setProfession( Profession profession );

    void setVillagerLevel( int level );

    void setVillagerExperience( int experience );

}
