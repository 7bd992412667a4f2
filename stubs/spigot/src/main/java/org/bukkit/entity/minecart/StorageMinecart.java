/*
 * Stand-in for Bukkit's org.bukkit.entity.minecart.StorageMinecart, a minecart with a chest.
 */
package org.bukkit.entity.minecart;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest minecart and its 27 slots.
 */
public interface StorageMinecart extends Entity, InventoryHolder
{}
