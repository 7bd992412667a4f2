/*
 * Gives each chunk a long measure: the inherited distance from the x and z given to the
 * constructor to the chunk's own x and z.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.Chunk;

public class ChunkKey extends DistanceComparator<Chunk> {

    public ChunkKey(int x, int z) {
        super(x, z);
    }

    @Override
    protected long measure(Chunk chunk) {
        return this.distance(chunk.getX(), chunk.getZ());
    }

}
