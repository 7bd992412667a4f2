/*
 * Grows sugar cane on chunk columns whose top block is sand or grass above sea level and sits
 * beside a block matching the configured data. The settings come from the world's entry in the
 * decorations registry and are fixed at construction.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Material;
import org.bukkit.World;

public final class SugarCaneDecorator implements ChunkDecorator {

	private final IBlockData caneData;

	private final double treshold;
	private final double bound;

	private final int maxCount;

	private final boolean enabled;

	public SugarCaneDecorator(final World world) {
		final DecorationSettings settings = Registries.decorations.find(world.getName()).get();
		this.caneData = settings.getBlockData();
		this.enabled = settings.isEnabled();
		this.bound = settings.getBound();
		this.treshold = settings.getThreshold();
		this.maxCount = settings.getMaxCount();
	}

	@Override
	public void decorate(final RandomNumberGenerator rand, final World world, final ChunkData chunkData, final RwgGrid grid,
		final int[][] heightMap, final int seaLevel, final int x, final int z, final long seed) {
		for (int xPos = 0; xPos < 16; xPos++) {
			for (int zPos = 0; zPos < 16; zPos++) {
				int yPos = heightMap[xPos][zPos];
				if (yPos <= seaLevel) {
					continue;
				}
				final Material mat = chunkData.getType(xPos, yPos, zPos);
				if (mat != Material.SAND && mat != Material.GRASS_BLOCK) {
					continue;
				}
				if (isAdjacentBlock(chunkData, xPos - 1, yPos, zPos) ||
					isAdjacentBlock(chunkData, xPos + 1, yPos, zPos) ||
					isAdjacentBlock(chunkData, xPos, yPos, zPos - 1) ||
					isAdjacentBlock(chunkData, xPos, yPos, zPos + 1)) {
					// Each pass draws a value. The first draw above treshold stops growth;
					// otherwise cane is stacked one block higher. For example, with maxCount 3,
					// treshold 0.5 and draws of 0.2 then 0.9, the column gets one cane block.
					for (int i = 0; i < maxCount; i++) {
						if (rand.nextDouble(bound) > treshold) {
							break;
						}
						yPos++;
						// Growth stops at y 255, so cane is never placed above that height.
						if (yPos > 255) {
							break;
						}
						chunkData.setBlock(xPos, yPos, zPos, Material.SUGAR_CANE);
					}
				}
			}
		}
	}

	private boolean isAdjacentBlock(final ChunkData chunkData, final int x, final int y, final int z) {
		// Neighbors outside this chunk count as absent, so edge columns only test their inner
		// neighbors.
		if (x < 0 || x > 15 || z < 0 || z > 15) {
			return false;
		}
		return caneData.isSame(chunkData.getBlockData(x, y, z));
	}

	@Override
	public String getName() {
		return "SugarCane";
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

}
