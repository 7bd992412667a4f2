/*
 * Gives a chunk its biomes at a four-block resolution by splitting the chunk's 16x16 columns into
 * a 4x4 arrangement of cells. Two process overloads take each cell's biome by majority vote over
 * the 16 grid positions it covers. The third copies the value stored at the cell's first position
 * in an existing BiomeGrid. Each overload writes the chosen biome at the cell's corner column, at
 * every fourth height from 0 to 252, into either a BiomeGrid or the chunk's world.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.Comparator;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.ChunkGenerator;

public class BiomeGridHandler implements ChunkProcessor {
	
	@Override
	public int getHeight() {
		return 4;
	}
	
	class BiomeCount {
		Biome biome;
		int count;
	}
	
	/**
	 * Tallies biomes in the order they are first seen, using a linear search, so it suits the 16
	 * values of one cell.
	 */
	class BiomeCounter implements Comparator {
		
		ArrayList<BiomeCount> entries = new ArrayList<BiomeCount>();
		
		void add(Biome biome) {
			for (BiomeCount count : entries) {
				if (count.biome == biome) {
					count.count++;
					return;
				}
			}
			
			BiomeCount addBiome = new BiomeCount();
			addBiome.count = 1;
			addBiome.biome = biome;
			entries.add(addBiome);
		}
		
		BiomeCount mostCommon() {
			// Sorts ascending by count and takes the last entry; List.sort is stable, so among
			// tied counts the biome first seen latest wins, e.g. A,B,B,A yields B.
			entries.sort(this);
			return entries.get(entries.size() - 1);
		}
		
		public int compareCounts(BiomeCount o1, BiomeCount o2) {
			return Integer.compare(o1.count, o2.count);
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public int compare(Object o1, Object o2) {
			return compareCounts((BiomeCount) o1, (BiomeCount) o2);
		}
	}
	
	// Most frequent biome within the 4x4 grid cell at the given cell index
	private Biome majorityBiome(final RwgGrid grid, final int chunkX, final int chunkZ) {
		// Cell index times four gives the cell's first grid position: cell (2,1) covers x 8..11
		// and z 4..7.
		final int maxX = (chunkX << 2) + 4;
		final int maxZ = (chunkZ << 2) + 4;
		final int minX = chunkX << 2;
		final int minZ = chunkZ << 2;
		final BiomeCounter counter = new BiomeCounter();
		for (int x = minX; x < maxX; x++) {
			for (int z = minZ; z < maxZ; z++) {
				counter.add(grid.getBukkit(x, z));
			}
		}
		return counter.mostCommon().biome;
	}
	
	@Override
	public void process(final RwgGrid grid, final ChunkGenerator.BiomeGrid biomes) {
		for (int chunkX = 0; chunkX < 4; chunkX++) {
			for (int chunkZ = 0; chunkZ < 4; chunkZ++) {
				final Biome mostFrequent = majorityBiome(grid, chunkX, chunkZ) ;
				final int x = chunkX << 2;
				final int z = chunkZ << 2;
				// currentY << 2 steps through heights 0, 4, ..., 252, 64 writes per cell at the
				// cell's corner column.
				for (int currentY = 0; currentY < 64; currentY++) {
					biomes.setBiome(x, currentY << 2, z, mostFrequent);
				}
			}
		}
	}
	
	@Override
	public void process(final RwgGrid grid, final Chunk chunk) {
		final World world = chunk.getWorld();
		final int chunkX = chunk.getX();
		final int chunkZ = chunk.getZ();
		for (int offsetX = 0; offsetX < 4; offsetX++) {
			for (int offsetZ = 0; offsetZ < 4; offsetZ++) {
				final Biome mostFrequent = majorityBiome(grid, offsetX, offsetZ) ;
				// Converts to world block coordinates: chunk (3,-2) with offset (1,2) gives x = 48
				// + 4 = 52 and z = -32 + 8 = -24.
				final int x = (chunkX << 4) + (offsetX << 2);
				final int z = (chunkZ << 4) + (offsetZ << 2);
				for (int currentY = 0; currentY < 64; currentY++) {
					world.setBiome(x, currentY << 2, z, mostFrequent);
				}
			}
		}
	}

	@Override
	public void process(ChunkGenerator.BiomeGrid grid, Chunk chunk) {
		World world = chunk.getWorld();
		
		int x = chunk.getX();
		int z = chunk.getZ();
		
		for(int chunkX = 0; chunkX < 4; chunkX++) {
			for(int chunkZ = 0; chunkZ < 4; chunkZ++) {
				// Reads the biome at the cell's first block of the grid without any majority vote.
				Biome mostFrequentBiome = grid.getBiome(chunkX << 2, 0, chunkZ << 2);

				int blockX = (x << 4) + (chunkX << 2);
				int blockZ = (z << 4) + (chunkZ << 2);
				
				for(int currentY = 0; currentY < 64; currentY++) {
					world.setBiome(blockX, currentY << 2, blockZ, mostFrequentBiome);
				}
			}
		}
		
	}

	@Override
	public ChunkGenerator.BiomeGrid createBiomeGrid() {
		return new ChunkBiomeGrid();
	}
	
}
