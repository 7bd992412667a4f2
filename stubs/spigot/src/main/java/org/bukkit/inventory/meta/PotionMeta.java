/*
 * Stand-in for Bukkit's org.bukkit.inventory.meta.PotionMeta, the meta of a potion. None of the
 * stand-in's item types is a potion, so nothing implements it.
 */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * Meta of a potion, which carries a liquid colour.
 */
public interface PotionMeta extends ItemMeta
{

    void setColor( Color color );

}
