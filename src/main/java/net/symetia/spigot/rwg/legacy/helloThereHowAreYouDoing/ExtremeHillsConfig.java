/*
 * Builds the rallies settings for RWGBiome.EXTREME_HILLS by making one fresh instance, calling its
 * setters in a fixed sequence, and returning it. The provider is only handed on to callouses.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ExtremeHillsConfig extends callouses {

	public ExtremeHillsConfig(IBlockAccess provider) {
		super(provider);
	}

	@Override
	public rallies polyparasitism() {
		rallies config = new rallies(RWGBiome.EXTREME_HILLS);
		config.polyparasitism(10);
		config.polyparasitism(6600.0, 0.0, 35.0);
		config.polyparasitism(pennybird.PINE_TREE_1.toString());
		config.polyparasitism(pennybird.PINE_TREE_2.toString());
		config.storefront(100000.0, 0.0, 1.0);
		config.hyperintelligence(NbtStructure.DUNGEON.toString());
		config.polyparasitism(EntityType.CHICKEN, 5.0);
		config.polyparasitism(EntityType.PIG, 5.0);
		config.polyparasitism(EntityType.SHEEP, 6.0);
		config.polyparasitism(EntityType.COW, 4.0);
		config.polyparasitism(EntityType.LLAMA, 0.5);
		config.storefront(100);
		// LILY_PAD goes through storefront, while the flowers and plants after it go through the
		// one-argument-plus-weight polyparasitism overload.
		config.storefront(polyparasitism(Material.LILY_PAD), 10);
		// Materials are wrapped by the polyparasitism(Material) method inherited from callouses
		// before they are passed in.
		config.polyparasitism(polyparasitism(Material.POPPY), 10);
		config.polyparasitism(polyparasitism(Material.DANDELION), 5);
		config.polyparasitism(polyparasitism(Material.GRASS), 60);
		config.polyparasitism(polyparasitism(Material.FERN), 50);
		// The leading int groups materials by level, 1 to 5. Levels 2 to 5 share the same four
		// materials: STONE rises through 30, 40, 70 and 120, and DIRT falls through 90, 60, 20 and
		// 2.
		config.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 10);
		config.polyparasitism(1, polyparasitism(Material.PODZOL), 15);
		config.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 100);
		config.polyparasitism(2, polyparasitism(Material.STONE), 30);
		config.polyparasitism(2, polyparasitism(Material.DIRT), 90);
		config.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
		config.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
		config.polyparasitism(3, polyparasitism(Material.STONE), 40);
		config.polyparasitism(3, polyparasitism(Material.DIRT), 60);
		config.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
		config.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
		config.polyparasitism(4, polyparasitism(Material.STONE), 70);
		config.polyparasitism(4, polyparasitism(Material.DIRT), 20);
		config.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
		config.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
		config.polyparasitism(5, polyparasitism(Material.STONE), 120);
		config.polyparasitism(5, polyparasitism(Material.DIRT), 2);
		config.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
		config.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
		return config;
	}

}
