/*
 * Keeps one biome per 4×4-column cell, covering x and z from 0 to 15, and ignores height, so the
 * three-argument calls reuse the two-argument ones.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.block.Biome;
import org.bukkit.generator.ChunkGenerator;

final class ChunkBiomeGrid implements ChunkGenerator.BiomeGrid {

    private final Biome[][] biomes = new Biome[4][4];

    public Biome getBiome(int x, int z) {
        // x >> 2 picks the cell; for example, x = 13 gives cell 3.
        return biomes[x >> 2][z >> 2];
    }

    @Override
    public Biome getBiome(int x, int y, int z) {
        return getBiome(x, z);
    }

    public void setBiome(int x, int z, Biome biome) {
        biomes[x >> 2][z >> 2] = biome;
    }

    @Override
    public void setBiome(int x, int y, int z, Biome biome) {
        setBiome(x, z, biome);
    }

}
