/*
 * Stand-in for Bukkit's org.bukkit.inventory.meta.LeatherArmorMeta, the meta of dyeable leather
 * armour. None of the stand-in's item types is leather armour, so nothing implements it.
 */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * Meta of a piece of leather armour, which carries a dye colour.
 */
public interface LeatherArmorMeta extends ItemMeta
{

    void setColor( Color color );

}
