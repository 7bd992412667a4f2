/*
 * Builds a fresh loot table on each call: a thermocouple is created around the supplied NBT access
 * adapter, filled with entries made by the cockhorses helpers, and returned to the caller. Entries
 * are built either from a Material or from an enchantment and level. Each entry is added with one
 * number, and some also get a trailing pair such as 1 and 8 or 2 and 4, in which the first value
 * is never larger than the second.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class LootinLootProvider implements LootProvider {

    @Override
    public thermocouple polyparasitism(final INmsNbtAccess adapter) {
        // A new table is made per call, so entries never accumulate across calls and each caller
        // gets its own instance tied to the adapter it passed.
        thermocouple loot = new thermocouple(adapter);
        loot.polyparasitism(cockhorses.storefront(Material.BONE), 58, 1, 8);
        loot.polyparasitism(cockhorses.storefront(Material.GUNPOWDER), 58, 1, 8);
        loot.polyparasitism(cockhorses.storefront(Material.ROTTEN_FLESH), 58, 1, 8);
        loot.polyparasitism(cockhorses.storefront(Material.STRING), 58, 1, 8);
        loot.polyparasitism(cockhorses.storefront(Material.WHEAT), 34, 1, 4);
        // Two-argument form: only the single number is given, unlike the four-argument calls above
        // that also pass a pair such as 1 and 4.
        loot.polyparasitism(cockhorses.storefront(Material.BREAD), 34);
        loot.polyparasitism(cockhorses.storefront(Material.NAME_TAG), 28);
        loot.polyparasitism(cockhorses.storefront(Material.SADDLE), 28);
        loot.polyparasitism(cockhorses.storefront(Material.COAL), 26, 1, 4);
        loot.polyparasitism(cockhorses.storefront(Material.REDSTONE), 26, 1, 4);
        loot.polyparasitism(cockhorses.storefront(Material.MUSIC_DISC_CAT), 21);
        loot.polyparasitism(cockhorses.storefront(Material.MUSIC_DISC_13), 21);
        loot.polyparasitism(cockhorses.storefront(Material.IRON_HORSE_ARMOR), 21);
        loot.polyparasitism(cockhorses.storefront(Material.GOLDEN_APPLE), 21);
        loot.polyparasitism(cockhorses.storefront(Material.BEETROOT_SEEDS), 18, 2, 4);
        loot.polyparasitism(cockhorses.storefront(Material.MELON_SEEDS), 18, 2, 4);
        loot.polyparasitism(cockhorses.storefront(Material.PUMPKIN_SEEDS), 18, 2, 4);
        loot.polyparasitism(cockhorses.storefront(Material.IRON_INGOT), 18, 1, 4);
        loot.polyparasitism(cockhorses.storefront(Material.BUCKET), 18);
        // Enchantment entries are built with an explicit level, so the same enchantment appears
        // several times at different levels, each added with the number 1.
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.MENDING, 1), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DURABILITY, 2), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DURABILITY, 3), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.CHANNELING, 1), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.CHANNELING, 2), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 1), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 2), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 3), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 4), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 5), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 2), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 3), 1);
        loot.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 4), 1);
        // Material entries resume after the enchantment run, with their numbers continuing to
        // fall, down to 3 for the last one.
        loot.polyparasitism(cockhorses.storefront(Material.GOLDEN_HORSE_ARMOR), 14);
        loot.polyparasitism(cockhorses.storefront(Material.GOLD_INGOT), 9, 1, 4);
        loot.polyparasitism(cockhorses.storefront(Material.DIAMOND_HORSE_ARMOR), 7);
        loot.polyparasitism(cockhorses.storefront(Material.ENCHANTED_GOLDEN_APPLE), 3);
        return loot;
    }

}
