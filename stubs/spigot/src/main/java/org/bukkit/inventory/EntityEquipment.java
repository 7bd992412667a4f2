/*
 * Stand-in for Bukkit's org.bukkit.inventory.EntityEquipment, what a living entity holds;
 * standin.spigot.StandInEntityEquipment keeps it in memory.
 */
package org.bukkit.inventory;

/**
 * The items a living entity carries in its hands.
 */
public interface EntityEquipment
{

    /** The stack in the main hand; an AIR stack when the hand is empty. */
    ItemStack getItemInMainHand();

}
