/*
 * Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta; standin.spigot.StandInItemMeta
 * implements it.
 */
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * What an item carries besides its type and amount: display name, lore, enchantments and hidden
 * tooltip parts.
 */
public interface ItemMeta extends Cloneable
{

    /** The display name, "" when none is set. */
    String getDisplayName();

    void setDisplayName( String name );

    boolean hasLore();

    /** A copy of the lore lines, null when there are none. */
    List<String> getLore();

    /** Stores a copy of the lines; null or an empty list removes the lore. */
    void setLore( List<String> lore );

    /**
     * Sets the enchantment's level. Unless ignoreLevelRestriction is true a level above the
     * enchantment's maximum is refused. Returns whether anything changed.
     */
    boolean addEnchant( Enchantment enchantment, int level, boolean ignoreLevelRestriction );

    /** A copy of the enchantments and their levels. */
    Map<Enchantment, Integer> getEnchants();

    void addItemFlags( ItemFlag... flags );

    void removeItemFlags( ItemFlag... flags );

    /** The hidden tooltip parts, as a copy: changes to it do not reach the meta. */
    Set<ItemFlag> getItemFlags();

    ItemMeta clone();

}
