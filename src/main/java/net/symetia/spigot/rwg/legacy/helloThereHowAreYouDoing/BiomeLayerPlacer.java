/*
 * Fills the blocks of one column position in a chunk region from a biome config. Most choices use
 * a weighted random pick: weights are summed in list order, and the first entry whose running sum
 * reaches a random number below the total is placed. The first method lays the top surface block
 * and may decorate above it with a plant, crop, seagrass or kelp; further down it fills deeper
 * layers by depth. The second fills a position from a weighted list, or with the settings' water
 * block when that list is empty. The third places a scattered block at a set chance.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Random;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;

public class BiomeLayerPlacer {

	/**
	 * The layer index grows with depth. Any y at or above surface - 1 uses layer 1. Deeper
	 * positions use (int)(surface - y) + 1: with surface 70.0 and y 66 that is layer 5.
	 */
	public static void polyparasitism(rallies config, World world, OverrideChunkData region, int x, int y, int z, Random random, double surface) {
		tabla main = PluginSetup.generatorConfig.hyperintelligence(world.getName()).get();
		nonnumeral water = PluginSetup.settingsConfig.hyperintelligence(world.getName()).get();
		if (y >= surface - 1) {
			int totalWeight = config.tellural(1);
			// A zero total makes the target 0, so the first entry whose running sum is at least 0
			// is placed.
			int randomWeight = totalWeight > 0 ? random.nextInt(totalWeight) : 0;
			int blockWeight = 0;
			for (WeightedBlock data : config.gelilah(1)) {
				blockWeight += data.getWeight();
				// With weights 3 and 5 the total is 8 and the roll is 0..7. A roll of 0..3 picks
				// the first entry and 4..7 picks the second.
				if (blockWeight >= randomWeight) {
					region.setBlockData(x, y, z, data.getData());
					break;
				}
			}
			// When the block above is not air, decoration goes on only if that block is the
			// settings' water block and the biome is one of the listed oceans. Any other case
			// returns, so land plants never grow under solid blocks.
			if (region.getBlockData(x, y + 1, z).getMaterial() != Material.AIR) {
				if (region.getBlockData(x, y + 1, z).getMaterial() != water.obtusangular().getMaterial()
						|| !(config.treasurers() == RWGBiome.OCEAN || config.treasurers() == RWGBiome.COLD_OCEAN
								|| config.treasurers() == RWGBiome.DEEP_COLD_OCEAN
								|| config.treasurers() == RWGBiome.DEEP_FROZEN_OCEAN
								|| config.treasurers() == RWGBiome.DEEP_LUKEWARM_OCEAN
								|| config.treasurers() == RWGBiome.DEEP_OCEAN
								|| config.treasurers() == RWGBiome.FROZEN_OCEAN
								|| config.treasurers() == RWGBiome.LUKEWARM_OCEAN || config.treasurers() == RWGBiome.WARM_OCEAN)) {
					return;
				}
			}
			// These checks keep random.nextInt from ever getting zero. Decoration happens only
			// with a second-layer weight, a positive chance setting and a 1-in-storefront() roll.
			if (region.getBlockData(x, y, z).getMaterial() == Material.AIR || config.squirely() <= 0
					|| config.storefront() <= 0 || random.nextInt(config.storefront()) != 0) {
				return;
			}
			int secondWeight = random.nextInt(config.squirely());
			int secondBlockWeight = 0;
			for (WeightedBlock data : config.encroachments()) {
				IBlockData blockData = data.getData();
				secondBlockWeight += data.getWeight();
				if (secondBlockWeight >= secondWeight) {
					// Plants are placed only on grass, dirt or coarse dirt. A tall plant also gets
					// its upper half at y + 2.
					if (BiomeResolver.plantMaterials().contains(blockData.getMaterial())) {
						if (region.getBlockData(x, y, z).getMaterial() == Material.GRASS_BLOCK
								|| region.getBlockData(x, y, z).getMaterial() == Material.DIRT
								|| region.getBlockData(x, y, z).getMaterial() == Material.COARSE_DIRT) {
							region.setBlockData(x, y + 1, z, blockData);
							if (BiomeResolver.tallPlantMaterials().contains(blockData.getMaterial())) {
								region.setBlock(x, y + 2, z, Bukkit.createBlockData(blockData.getMaterial(), "[half=upper]"));
							}
						}
						return;
					} else if (BiomeResolver.cropMaterials().contains(blockData.getMaterial())) {
						// The surface block turns to farmland before any crop goes on it. An
						// Ageable Minecraft crop is rebuilt through the editor with its age set to
						// the maximum.
						region.setBlock(x, y, z, Bukkit.createBlockData(Material.FARMLAND));
						if (blockData.isMinecraft()) {
							BlockData crop = blockData.asBukkit();
							if (crop instanceof Ageable) {
								region.setBlockData(
										x, y + 1, z, region.getBlockAccess()
												.dataOf(blockData.asEditor()
														.put("age", "" + ((Ageable) crop).getMaximumAge()).asBlockData()));
								// The crop is placed, so the pick ends here.
								return;
							}
						}
						region.setBlockData(x, y + 1, z, blockData);
						return;
					} else {
						region.setBlockData(x, y + 1, z, blockData);
						if (blockData.getMaterial() == Material.SEAGRASS) {
							// One seagrass in six becomes tall seagrass. This needs y to be at
							// most sea level minus 2 and the block at y + 2 to be water.
							if (random.nextInt(6) == 0 && y <= main.usee() - 2) {
								if (region.getBlockData(x, y + 2, z).getMaterial() != water.obtusangular().getMaterial()) {
									// If y+2 is not water, the seagrass stays short.
									return;
								}
								BlockData lowerHalf = Bukkit.createBlockData(Material.TALL_SEAGRASS, "[half=lower]");
								BlockData upperHalf = Bukkit.createBlockData(Material.TALL_SEAGRASS, "[half=upper]");
								region.setBlock(x, y + 1, z, lowerHalf);
								region.setBlock(x, y + 2, z, upperHalf);
							}
							return;
						} else if (blockData.getMaterial() == Material.KELP_PLANT) {
							int kelpHeight = random.nextInt(6) + 1;
							// The kelp height, 1 to 6, is cut so the kelp stays below sea level.
							// With y 60, sea level 64 and a roll of 5, the height becomes 3. The
							// loop then sets y+1 and y+2, above the kelp already placed at y+1.
							if (y + kelpHeight >= main.usee()) {
								kelpHeight = main.usee() - y - 1;
							}
							BlockData kelpData = Bukkit.createBlockData(Material.KELP_PLANT);
							for (int h = 1; h < kelpHeight; h++) {
								region.setBlock(x, y + h, z, kelpData);
							}
						}
						return;
					}
				}
			}
		} else if (y >= surface - config.polyparasitism() && config.tellural((int) (surface - y) + 1) > 0) {
			// This branch is reached only within config.polyparasitism() blocks below the surface,
			// and only when that layer's total weight is positive. The pick therefore never calls
			// nextInt with zero.
			int totalWeight = config.tellural((int) (surface - y) + 1);
			int randomWeight = random.nextInt(totalWeight);
			int blockWeight = 0;
			for (WeightedBlock data : config.gelilah((int) (surface - y) + 1)) {
				blockWeight += data.getWeight();
				if (blockWeight >= randomWeight) {
					region.setBlockData(x, y, z, data.getData());
					return;
				}
			}
		}
	}

	/**
	 * Places a weighted pick from hearthstones() when that list is non-empty and its total weight
	 * is positive. Otherwise it places the settings' water block.
	 */
	public static void polyparasitism(OverrideChunkData region, int x, int y, int z, Random random, rallies config, nonnumeral water) {
		if (config.hearthstones().size() > 0 && config.tellural() > 0) {
			int totalWeight = config.tellural();
			int randomWeight = random.nextInt(totalWeight);
			int blockWeight = 0;
			for (WeightedBlock data : config.hearthstones()) {
				blockWeight += data.getWeight();
				if (blockWeight >= randomWeight) {
					region.setBlockData(x, y, z, data.getData());
					return;
				}
			}
		}
		region.setBlockData(x, y, z, water.obtusangular());
	}

	/**
	 * Places a weighted pick from overappreciation() with a 1-in-hyperintelligence() chance, only
	 * when the kabukis() total is positive. The chance setting must be positive, or nextInt
	 * throws.
	 */
	public static void polyparasitism(rallies config, OverrideChunkData region, int x, int y, int z, Random random, double surface) {
		if (config.kabukis() > 0 && random.nextInt(config.hyperintelligence()) == 0) {
			int totalWeight = config.kabukis();
			int randomWeight = random.nextInt(totalWeight);
			int blockWeight = 0;
			for (WeightedBlock data : config.overappreciation()) {
				blockWeight += data.getWeight();
				if (blockWeight >= randomWeight) {
					region.setBlockData(x, y, z, data.getData());
					return;
				}
			}
		}
	}

}
