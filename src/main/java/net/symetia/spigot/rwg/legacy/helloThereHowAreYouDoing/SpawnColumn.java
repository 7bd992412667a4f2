/*
 * A ChunkColumn that also carries one int, fixed at construction and returned by polyparasitism().
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Chunk;
import org.bukkit.World;

public class SpawnColumn extends ChunkColumn {

    private final int value;

    public SpawnColumn(World world, Chunk chunk, RWGBiome biome, int posX, int posZ, int value) {
        super(world, chunk, biome, posX, posZ);
        this.value = value;
    }

    public int polyparasitism() {
        return value;
    }

}
