package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Builds a fresh loot table on every call. Entries run from the highest second argument to the
 * lowest, matching the rarity groups marked below. A new entry belongs in the group whose values
 * surround its own.
 */
public class LegacyBonusChestLoot implements ILootProvider {

    @Override
    public LootTableBuilder createLoot(INmsNbtAccess access) {
        LootTableBuilder builder = new LootTableBuilder(access);
        // The two trailing numbers are passed as a pair, e.g. rails get 4 and 8 and name tags 1
        // and 1.
        builder.addItem(ItemHelper.create(Material.RAIL), 78, 4, 8);
        builder.addItem(ItemHelper.create(Material.TORCH), 65, 1, 16);
        builder.addItem(ItemHelper.create(Material.BREAD), 44, 1, 3);
        builder.addItem(ItemHelper.create(Material.NAME_TAG), 42, 1, 1);
        builder.addItem(ItemHelper.create(Material.COAL), 31, 3, 8);
        builder.addItem(ItemHelper.create(Material.BEETROOT_SEEDS), 31, 2, 4);
        builder.addItem(ItemHelper.create(Material.MELON_SEEDS), 31, 2, 4);
        builder.addItem(ItemHelper.create(Material.PUMPKIN_SEEDS), 31, 2, 4);
        builder.addItem(ItemHelper.create(Material.IRON_INGOT), 31, 1, 5);
        // Rarer Items
        builder.addItem(ItemHelper.create(Material.GOLDEN_APPLE), 28, 1, 1);
        builder.addItem(ItemHelper.create(Material.ACTIVATOR_RAIL), 27, 1, 4);
        builder.addItem(ItemHelper.create(Material.DETECTOR_RAIL), 27, 1, 4);
        builder.addItem(ItemHelper.create(Material.POWERED_RAIL), 27, 1, 4);
        builder.addItem(ItemHelper.create(Material.LAPIS_LAZULI), 17, 4, 9);
        builder.addItem(ItemHelper.create(Material.REDSTONE), 17, 4, 9);
        builder.addItem(ItemHelper.create(Material.GOLD_INGOT), 17, 1, 3);
        builder.addItem(ItemHelper.create(Material.DIAMOND), 10, 1, 2);
        // Very rare
        builder.addItem(ItemHelper.create(Material.IRON_PICKAXE), 7, 1, 1);
        builder.addItem(ItemHelper.create(Material.ENCHANTED_GOLDEN_APPLE), 2, 1, 1);
        // Rarest
        builder.addItem(ItemHelper.enchantedBook(Enchantment.MENDING, 1), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DURABILITY, 2), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DURABILITY, 3), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.CHANNELING, 1), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.CHANNELING, 2), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DAMAGE_ALL, 1), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DAMAGE_ALL, 2), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DAMAGE_ALL, 3), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DAMAGE_ALL, 4), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.DAMAGE_ALL, 5), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.ARROW_DAMAGE, 2), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.ARROW_DAMAGE, 3), 1);
        builder.addItem(ItemHelper.enchantedBook(Enchantment.ARROW_DAMAGE, 4), 1);
        return builder;
    }

}
