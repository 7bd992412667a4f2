/*
 * Builds a fixed loot table: it wraps the given NBT access in a new thermocouple, registers a
 * series of Bukkit materials on it through cockhorses.storefront, and returns it. Each material
 * gets one integer, and some also get a further pair of integers.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;

import org.bukkit.Material;

public class ChestLootProvider implements LootProvider {

	@Override
	public thermocouple polyparasitism(INmsNbtAccess nbt) {
		thermocouple loot = new thermocouple(nbt);
		// The first number falls from 58 on the first entries down to 3 on the enchanted golden
		// apple. Where a pair follows, its smaller value comes first, as in 1, 8 or 2, 4.
		loot.polyparasitism(cockhorses.storefront(Material.BONE), 58, 1, 8);
		loot.polyparasitism(cockhorses.storefront(Material.GUNPOWDER), 58, 1, 8);
		loot.polyparasitism(cockhorses.storefront(Material.ROTTEN_FLESH), 58, 1, 8);
		loot.polyparasitism(cockhorses.storefront(Material.STRING), 58, 1, 8);
		loot.polyparasitism(cockhorses.storefront(Material.WHEAT), 34, 1, 4);
		// Entries like this one use the overload that takes no pair.
		loot.polyparasitism(cockhorses.storefront(Material.BREAD), 34);
		loot.polyparasitism(cockhorses.storefront(Material.LEAD), 28);
		loot.polyparasitism(cockhorses.storefront(Material.NAME_TAG), 28);
		loot.polyparasitism(cockhorses.storefront(Material.COAL), 26, 1, 4);
		loot.polyparasitism(cockhorses.storefront(Material.REDSTONE), 26, 1, 4);
		loot.polyparasitism(cockhorses.storefront(Material.MUSIC_DISC_13), 22);
		loot.polyparasitism(cockhorses.storefront(Material.MUSIC_DISC_CAT), 22);
		loot.polyparasitism(cockhorses.storefront(Material.GOLDEN_APPLE), 22);
		loot.polyparasitism(cockhorses.storefront(Material.DIAMOND_HOE), 22);
		loot.polyparasitism(cockhorses.storefront(Material.BEETROOT_SEEDS), 18, 2, 4);
		loot.polyparasitism(cockhorses.storefront(Material.MELON_SEEDS), 18, 2, 4);
		loot.polyparasitism(cockhorses.storefront(Material.PUMPKIN_SEEDS), 18, 2, 4);
		loot.polyparasitism(cockhorses.storefront(Material.IRON_INGOT), 18, 1, 4);
		loot.polyparasitism(cockhorses.storefront(Material.BUCKET), 18);
		loot.polyparasitism(cockhorses.storefront(Material.CHAINMAIL_CHESTPLATE), 15);
		loot.polyparasitism(cockhorses.storefront(Material.GOLD_INGOT), 10, 1, 4);
		loot.polyparasitism(cockhorses.storefront(Material.DIAMOND_CHESTPLATE), 8);
		loot.polyparasitism(cockhorses.storefront(Material.ENCHANTED_GOLDEN_APPLE), 3);
		return loot;
	}

}
