/*
 * Stand-in for Bukkit's org.bukkit.inventory.meta.EnchantmentStorageMeta, the meta of an enchanted
 * book; standin.spigot.StandInEnchantmentStorageMeta implements it.
 */
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Meta that stores enchantments to be applied later rather than being enchanted itself.
 */
public interface EnchantmentStorageMeta extends ItemMeta
{

    /** Like addEnchant, for the stored enchantments. */
    boolean addStoredEnchant( Enchantment enchantment, int level, boolean ignoreLevelRestriction );

    /** A copy of the stored enchantments and their levels. */
    Map<Enchantment, Integer> getStoredEnchants();

}
