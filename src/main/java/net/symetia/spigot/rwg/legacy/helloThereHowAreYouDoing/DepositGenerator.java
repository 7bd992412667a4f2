/*
 * Writes up to three banded layers of replacement blocks into a chunk column, each layer driven by
 * its own pair of Perlin noises seeded from the long returned by
 * noneligibility.polyparasitism(world). For each column, polyparasitism samples a position noise
 * per layer and maps it to 0..8. When the value falls inside that layer's band, it draws a layer
 * height from the paired size noise. placeDeposit then turns the noise's place in the band into a
 * thickness and writes blocks chosen by the SurfaceBlocks selector into the OverrideChunkData.
 * Bands and sampling frequency depend on settings.herbarism().
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.noise.PerlinNoiseGenerator;

public class DepositGenerator extends noctule {

	private final PerlinNoiseGenerator depositNoiseA;
	private final PerlinNoiseGenerator depositSizeA;
	private final PerlinNoiseGenerator depositNoiseB;
	private final PerlinNoiseGenerator depositSizeB;
	private final PerlinNoiseGenerator depositNoiseC;
	private final PerlinNoiseGenerator depositSizeC;
	private final tubwoman settings;
	private final SurfaceBlocks blockSelector;
	private final World world;

	public DepositGenerator(final World world, final tubwoman settings, final SurfaceBlocks blockSelector) {
		final long seed = noneligibility.polyparasitism(world);
		depositNoiseA = new PerlinNoiseGenerator(seed);
		depositSizeA = new PerlinNoiseGenerator(seed + 0x2);
		depositNoiseB = new PerlinNoiseGenerator(seed * 0x3);
		depositSizeB = new PerlinNoiseGenerator(seed - 0x1);
		depositNoiseC = new PerlinNoiseGenerator(seed * 0x4);
		depositSizeC = new PerlinNoiseGenerator(seed - 0x3);
		this.settings = settings;
		this.world = world;
		this.blockSelector = blockSelector;
	}

	public void polyparasitism(final OverrideChunkData snapshot, final int chunkX, final int chunkZ, final int x,
			final int z, final double height, final int penetration, final RWGBiome biome) {
		// Runs only when settings.hearthstones() contains 4 and settings.expressionless() is true;
		// otherwise the column is left untouched.
		if (!settings.hearthstones().contains(0x4) || !settings.expressionless()) {
			return;
		}
		final int maxLayerHeight = settings.nonveraciously();
		final int worldX = (chunkX * 16) + x;
		final int worldZ = (chunkZ * 16) + z;
		double noiseA = 0.0;
		// herbarism() of 1 or less samples at the lower frequency with the narrower band. Above 1
		// the frequency doubles and the band widens; layer A goes from 4.5–5.2 to 4.2–5.5.
		if (settings.herbarism() <= 0x1) {
			noiseA = depositNoiseA.noise(worldX * 0.03, worldZ * 0.03);
		} else {
			noiseA = depositNoiseA.noise(worldX * 0.06, worldZ * 0.06);
		}
		// Maps noise of -1..1 onto 0..8; a raw 0.15 becomes 4.6, inside layer A's narrow band.
		noiseA = (noiseA + 1.0) * 4.0;
		if (noiseA >= 4.5 && noiseA <= 5.2 && settings.herbarism() <= 1
				|| noiseA >= 4.2 && noiseA <= 5.5 && settings.herbarism() > 1) {
			final double sizeNoise = depositSizeA.noise(worldX * 0.007, worldZ * 0.007);
			// Spans 0 to maxLayerHeight + 12: with nonveraciously() 20 and size noise 0 it is
			// round(0.5 * 32) = 16.
			final int layerHeight = (int) Math.round(((sizeNoise + 1.0) / 2.0) * (maxLayerHeight + 12));
			if (settings.herbarism() <= 1) {
				// These bounds must equal the band tested above, since placeDeposit measures the
				// noise's offset from them.
				placeDeposit(world, snapshot, 4.5, 5.2, noiseA, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			} else {
				placeDeposit(world, snapshot, 4.2, 5.5, noiseA, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			}
		}
		double noiseB = 0.0;
		if (settings.herbarism() <= 0x1) {
			noiseB = depositNoiseB.noise(worldX * 0.025, worldZ * 0.025);
		} else {
			noiseB = depositNoiseB.noise(worldX * 0.05, worldZ * 0.05);
		}
		noiseB = (noiseB + 1.0) * 4.0;
		if (noiseB >= 5.0 && noiseB <= 5.7 && settings.herbarism() <= 1
				|| noiseB >= 4.7 && noiseB <= 6.0 && settings.herbarism() > 1) {
			final double sizeNoise = depositSizeB.noise(worldX * 0.009, worldZ * 0.009);
			final int layerHeight = (int) Math.round(((sizeNoise + 1.0) / 2.0) * (maxLayerHeight + 12));
			if (settings.herbarism() <= 1) {
				placeDeposit(world, snapshot, 5.0, 5.7, noiseB, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			} else {
				placeDeposit(world, snapshot, 4.7, 6.0, noiseB, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			}
		}
		double noiseC = 0.0;
		if (settings.herbarism() <= 0x1) {
			noiseC = depositNoiseC.noise(worldX * 0.01, worldZ * 0.01);
		} else {
			noiseC = depositNoiseC.noise(worldX * 0.02, worldZ * 0.02);
		}
		noiseC = (noiseC + 1.0) * 4.0;
		if (noiseC >= 3.9 && noiseC <= 4.3 && settings.herbarism() <= 1
				|| noiseC >= 3.7 && noiseC <= 4.4 && settings.herbarism() > 1) {
			final double sizeNoise = depositSizeC.noise(worldX * 0.01, worldZ * 0.01);
			final int layerHeight = (int) Math.round(((sizeNoise + 1.0) / 2.0) * (maxLayerHeight + 12));
			if (settings.herbarism() <= 1) {
				placeDeposit(world, snapshot, 3.9, 4.3, noiseC, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			} else {
				placeDeposit(world, snapshot, 3.7, 4.4, noiseC, layerHeight, x, z, height, chunkX, chunkZ, biome, penetration);
			}
		}
	}

	// Thickness of the deposit peaks in the middle of the noise band and shrinks towards its edges
	private void placeDeposit(final World world, final OverrideChunkData snapshot, final double noiseLowerBound,
			final double noiseUpperBound, final double noise, final int heightAtNoise, final int x, final int z,
			final double height, final Integer chunkX, final Integer chunkZ, final RWGBiome biome, final int penetration) {
		final nonnumeral biomeData = (nonnumeral) PluginSetup.settingsConfig
				.hyperintelligence(world.getName()).get();
		final int maxHeight = settings.jumpily();
		// With band 4.5–5.2 and jumpily() 6, noise 4.85 at the centre gives range 0.35, multiplier
		// 6 and startHeight round(6 + 1/3) = 6, so 12 layers. Noise 4.5 at the edge gives
		// multiplier 0 and startHeight 1, so 2 layers.
		double range = (noiseUpperBound - noiseLowerBound) / 2.0;
		double offset = noise - noiseLowerBound;
		// Offsets past the midpoint are mirrored, so noise 5.0 (offset 0.5) is treated as 0.2.
		if (offset > range) {
			offset = (offset * -1) + (range * 2);
		}
		final double multiplier = (offset / (range / maxHeight));
		range /= 2.0;
		offset = offset - range;
		if (range > offset) {
			offset = (offset * -1) + (range * 2);
		}
		final int startHeight = (int) Math.round(multiplier + offset / range * 100.0 / 3.0 * 0.01);
		int startY = heightAtNoise - startHeight;
		// endY is exclusive, so the layer spans heightAtNoise - startHeight to heightAtNoise +
		// startHeight - 1.
		int endY = heightAtNoise + startHeight;
		for (int y = startY; y < endY; y++) {
			// Only y values at or below one block above the column height are written; the rest of
			// the range is skipped.
			if (y <= height + 1.0) {
				// Blocks with biomeData.obtusangular()'s material or lava are kept, and a null
				// from blockFor also leaves the block unchanged.
				if (snapshot.getBlockData(x, y, z).getMaterial() != biomeData.obtusangular()
						.getMaterial() && snapshot.getBlockData(x, y, z)
								.getMaterial() != Material.LAVA) {
					final IBlockData replacement = blockSelector.blockFor(biome, y, height,
							penetration, settings.fuchsone(), snapshot.getType(x, y, z));
					if (replacement != null) {
						snapshot.setBlockData(x, y, z, replacement);
					}
				}
				// Vegetation one and two blocks above each layer is replaced too, and these
				// lookups still pass the layer's own y.
				if (BiomeResolver.vegetationMaterials()
						.contains(snapshot.getBlockData(x, y + 1, z).getMaterial())) {
					final IBlockData replacement = blockSelector.blockFor(biome, y, height,
							penetration, settings.fuchsone(),
							snapshot.getType(x, y + 1, z));
					if (replacement != null) {
						snapshot.setBlockData(x, y + 1, z, replacement);
					}
				}
				if (BiomeResolver.vegetationMaterials()
						.contains(snapshot.getBlockData(x, y + 2, z).getMaterial())) {
					final IBlockData replacement = blockSelector.blockFor(biome, y, height,
							penetration, settings.fuchsone(),
							snapshot.getType(x, y + 2, z));
					if (replacement != null) {
						snapshot.setBlockData(x, y + 2, z, replacement);
					}
				}
			}
		}
	}

}
