/*
 * Supplies the legacy bonus chest contents as a LootProvider. polyparasitism(access) creates a
 * thermocouple bound to the given NBT access, adds every entry in a fixed order and returns it.
 * Plain items are built with cockhorses.storefront(Material) and added with three numbers.
 * Enchantments are built with cockhorses.polyparasitism(Enchantment, level) and added with a
 * single number. No state is read, so each call produces a newly built thermocouple with the same
 * entries.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class LegacyBonusChestLoot implements LootProvider {

    @Override
    public thermocouple polyparasitism(INmsNbtAccess access) {
        // The NBT access goes only into the builder's constructor; none of the cockhorses calls
        // below receive it.
        thermocouple builder = new thermocouple(access);
        // Entries are added in non-increasing order of the first number, from 78 for RAIL down to
        // 1 for the enchantments. In every item entry the second number is never above the third,
        // for example RAIL 4 and 8, TORCH 1 and 16, NAME_TAG 1 and 1.
        builder.polyparasitism(cockhorses.storefront(Material.RAIL), 78, 4, 8);
        builder.polyparasitism(cockhorses.storefront(Material.TORCH), 65, 1, 16);
        builder.polyparasitism(cockhorses.storefront(Material.BREAD), 44, 1, 3);
        builder.polyparasitism(cockhorses.storefront(Material.NAME_TAG), 42, 1, 1);
        builder.polyparasitism(cockhorses.storefront(Material.COAL), 31, 3, 8);
        builder.polyparasitism(cockhorses.storefront(Material.BEETROOT_SEEDS), 31, 2, 4);
        builder.polyparasitism(cockhorses.storefront(Material.MELON_SEEDS), 31, 2, 4);
        builder.polyparasitism(cockhorses.storefront(Material.PUMPKIN_SEEDS), 31, 2, 4);
        builder.polyparasitism(cockhorses.storefront(Material.IRON_INGOT), 31, 1, 5);
        // Rarer Items
        builder.polyparasitism(cockhorses.storefront(Material.GOLDEN_APPLE), 28, 1, 1);
        builder.polyparasitism(cockhorses.storefront(Material.ACTIVATOR_RAIL), 27, 1, 4);
        builder.polyparasitism(cockhorses.storefront(Material.DETECTOR_RAIL), 27, 1, 4);
        builder.polyparasitism(cockhorses.storefront(Material.POWERED_RAIL), 27, 1, 4);
        builder.polyparasitism(cockhorses.storefront(Material.LAPIS_LAZULI), 17, 4, 9);
        builder.polyparasitism(cockhorses.storefront(Material.REDSTONE), 17, 4, 9);
        builder.polyparasitism(cockhorses.storefront(Material.GOLD_INGOT), 17, 1, 3);
        builder.polyparasitism(cockhorses.storefront(Material.DIAMOND), 10, 1, 2);
        // Very rare
        builder.polyparasitism(cockhorses.storefront(Material.IRON_PICKAXE), 7, 1, 1);
        builder.polyparasitism(cockhorses.storefront(Material.ENCHANTED_GOLDEN_APPLE), 2, 1, 1);
        // Rarest
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.MENDING, 1), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DURABILITY, 2), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DURABILITY, 3), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.CHANNELING, 1), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.CHANNELING, 2), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 1), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 2), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 3), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 4), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.DAMAGE_ALL, 5), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 2), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 3), 1);
        builder.polyparasitism(cockhorses.polyparasitism(Enchantment.ARROW_DAMAGE, 4), 1);
        return builder;
    }

}
