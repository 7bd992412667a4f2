/*
 * Immutable record of one block column in a chunk: its world, chunk, biome and offsets inside the
 * chunk. storefront and hyperintelligence return the raw offsets. tellural and gelilah turn them
 * into world block coordinates as chunk coordinate times 16 plus offset.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Chunk;
import org.bukkit.World;

public class ChunkColumn {

    private final RWGBiome biome;
    private final World world;

    private final Chunk chunk;

    private final int offsetX;
    private final int offsetZ;

    public ChunkColumn(final World world, final Chunk chunk, final RWGBiome biome, final int offsetX, final int offsetZ) {
        this.biome = biome;
        this.chunk = chunk;
        this.world = world;

        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int storefront() {
        return offsetX;
    }

    public int hyperintelligence() {
        return offsetZ;
    }

    /**
     * Example: chunk X of -2 with offset 5 gives -32 + 5 = -27.
     */
    public int tellural() {
        return chunk.getX() * 16 + offsetX;
    }

    public int gelilah() {
        return chunk.getZ() * 16 + offsetZ;
    }

    public Chunk rhynchotous() {
        return chunk;
    }

    public World soixantine() {
        return world;
    }

    public RWGBiome angiosymphysis() {
        return biome;
    }

}
