/*
 * Stand-in for Bukkit's org.bukkit.inventory.Inventory; standin.spigot.StandInInventory holds one
 * in memory.
 */
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * A fixed number of slots, each empty (null) or holding one stack.
 */
public interface Inventory
{

    int getSize();

    ItemStack getItem( int index );

    void setItem( int index, ItemStack item );

    /**
     * Merges each stack into similar stacks up to their stack size, then into empty slots. Returns
     * what did not fit, keyed by the argument's position.
     */
    HashMap<Integer, ItemStack> addItem( ItemStack... items );

    /** A copy of all slots. */
    ItemStack[] getContents();

    /** Fills the slots from the start of the array and empties the rest. */
    void setStorageContents( ItemStack[] items );

    void clear();

}
