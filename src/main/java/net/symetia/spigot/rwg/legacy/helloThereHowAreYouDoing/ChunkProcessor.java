/*
 * Contract for chunk processing: it reports a height, offers three process overloads that each
 * take two of an RwgGrid, a BiomeGrid and a Chunk, and creates a BiomeGrid.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

import org.bukkit.Chunk;
import org.bukkit.generator.ChunkGenerator;

public interface ChunkProcessor {

    int getHeight();

    void process(RwgGrid grid, ChunkGenerator.BiomeGrid biomes);

    void process(RwgGrid grid, Chunk chunk);

    void process(ChunkGenerator.BiomeGrid biomes, Chunk chunk);

    ChunkGenerator.BiomeGrid createBiomeGrid();

}
