/*
 * Immutable holder that passes one chunk's generation inputs around together: the world, the
 * chunk's block data and biome grid, and the chunk's x and z.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public class ChunkContext {

	private final World world;
	private final ChunkGenerator.ChunkData chunkData;
	private final ChunkGenerator.BiomeGrid biomeGrid;
	private final int x;
	private final int z;

	/**
	 * Parameter order differs from field order: the chunk data comes first, then the world.
	 */
	public ChunkContext(final ChunkGenerator.ChunkData chunkData, final World world, final ChunkGenerator.BiomeGrid biomeGrid, final int x, final int z) {
		this.world = world;
		this.biomeGrid = biomeGrid;
		this.chunkData = chunkData;
		this.x = x;
		this.z = z;
	}

	public ChunkGenerator.ChunkData chunkData() {
		return chunkData;
	}

	public World world() {
		return world;
	}

	public ChunkGenerator.BiomeGrid biomeGrid() {
		return biomeGrid;
	}

	public int x() {
		return x;
	}

	public int z() {
		return z;
	}

}
