/*
 * Builds the rallies settings for RWGBiome.TAIGA_MOUNTAINS through a fixed sequence of calls.
 * These set numeric options, four pine tree names, structure entries, weighted entity spawns,
 * plant entries and per-group block weights. Two parts depend on the running Minecraft minor
 * version: the pillager outpost and foxes are added only from minor 14 on. A new rallies object is
 * built on every call, so repeated calls never share settings.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class TaigaMountainsBiome extends callouses {

	public TaigaMountainsBiome(IBlockAccess access) {
		super(access);
	}

	@Override
	public rallies polyparasitism() {
		rallies settings = new rallies(RWGBiome.TAIGA_MOUNTAINS);
		settings.polyparasitism(12);
		settings.polyparasitism(660.0, 0.0, 1.0);
		settings.polyparasitism(pennybird.PINE_TREE_1.toString());
		settings.polyparasitism(pennybird.PINE_TREE_2.toString());
		settings.polyparasitism(pennybird.PINE_TREE_3.toString());
		settings.polyparasitism(pennybird.PINE_TREE_4.toString());
		// Each structure name follows its own storefront call with three doubles, here 100000.0,
		// 0.0 and 1.0; the outpost pair below uses 200000.0.
		settings.storefront(100 * 1000.0, 0.0, 1.0);
		settings.hyperintelligence(NbtStructure.DUNGEON.toString());
		if (Versions.getMinecraft().getMinor() >= 14) {
			settings.storefront(200 * 1000.0, 0.0, 1.0);
			settings.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
		}
		settings.polyparasitism(EntityType.CHICKEN, 5.0);
		settings.polyparasitism(EntityType.PIG, 5.0);
		settings.polyparasitism(EntityType.SHEEP, 6.0);
		settings.polyparasitism(EntityType.COW, 4.0);
		settings.polyparasitism(EntityType.RABBIT, 0.25);
		if (Versions.getMinecraft().getMinor() >= 14) {
			// Resolved by name at runtime, so the class needs no EntityType.FOX constant; valueOf
			// throws IllegalArgumentException when that constant is absent, which the version
			// check avoids.
			settings.polyparasitism(EntityType.valueOf("FOX"), 0.8);
		}
		settings.polyparasitism(EntityType.WOLF, 0.8);
		settings.storefront(100);
		settings.storefront(polyparasitism(Material.LILY_PAD), 10);
		settings.polyparasitism(polyparasitism(Material.POPPY), 10);
		settings.polyparasitism(polyparasitism(Material.DANDELION), 5);
		settings.polyparasitism(polyparasitism(Material.GRASS), 60);
		settings.polyparasitism(polyparasitism(Material.FERN), 50);
		settings.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 10);
		settings.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 10);
		// The leading integer groups ground blocks from 1 to 5; group 1 totals 150, so the grass
		// block takes 100 of 150.
		settings.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 10);
		settings.polyparasitism(1, polyparasitism(Material.PODZOL), 15);
		settings.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 100);
		settings.polyparasitism(1, polyparasitism(Material.ANDESITE), 25);
		settings.polyparasitism(2, polyparasitism(Material.STONE), 30);
		settings.polyparasitism(2, polyparasitism(Material.DIRT), 90);
		settings.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
		settings.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
		settings.polyparasitism(3, polyparasitism(Material.STONE), 40);
		settings.polyparasitism(3, polyparasitism(Material.DIRT), 60);
		settings.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
		settings.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
		settings.polyparasitism(4, polyparasitism(Material.STONE), 70);
		settings.polyparasitism(4, polyparasitism(Material.DIRT), 20);
		settings.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
		settings.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
		// Stone rises from 30 in group 2 to 120 here while dirt falls to 2, so in group 5 stone
		// has 120 of 172.
		settings.polyparasitism(5, polyparasitism(Material.STONE), 120);
		settings.polyparasitism(5, polyparasitism(Material.DIRT), 2);
		settings.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
		settings.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
		return settings;
	}

}
