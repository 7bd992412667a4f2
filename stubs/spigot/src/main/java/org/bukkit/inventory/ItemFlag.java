/*
 * Stand-in for Bukkit's org.bukkit.inventory.ItemFlag, the parts of an item's tooltip that can be
 * hidden.
 */
package org.bukkit.inventory;

/**
 * A tooltip section an item can hide; the order is that of the bits in the item's hide mask.
 */
public enum ItemFlag
{
    HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_UNBREAKABLE, HIDE_DESTROYS, HIDE_PLACED_ON, HIDE_POTION_EFFECTS, HIDE_DYE;
}
