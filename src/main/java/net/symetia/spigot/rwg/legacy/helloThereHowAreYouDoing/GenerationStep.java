/*
 * Contract for one named, switchable generation pass. It writes into a chunk's OverrideChunkData
 * using the grid, height map, start coordinates and seed, and it may throw.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

public interface GenerationStep {

    public String getName();

    public boolean isEnabled();

    public void generate(RandomNumberGenerator random, World world, OverrideChunkData slab, RwgGrid rwg, int[][] heightMap, int startX, int startY,
        int startZ, long seed) throws Exception;

}
