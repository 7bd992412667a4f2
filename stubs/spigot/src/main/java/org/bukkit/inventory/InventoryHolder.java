/*
 * Stand-in for Bukkit's org.bukkit.inventory.InventoryHolder: anything that owns an inventory,
 * such as a chest or a chest minecart.
 */
package org.bukkit.inventory;

/**
 * Owner of an inventory.
 */
public interface InventoryHolder
{

    Inventory getInventory();

}
