/*
 * Implements Bukkit's Chunk holding only a world and x and z coordinates. getX, getZ and getWorld
 * return the constructor values. Every other method returns null, false or 0, or does nothing, so
 * the object stands for a chunk position without touching any real chunk data.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Collection;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.Plugin;

public class DummyChunk implements Chunk {

    private final World world;
    private final int x;
    private final int z;

    /**
     * The values are stored as given, with no null check on the world and no range check on x and
     * z.
     */
    public DummyChunk(final World world, final int x, final int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return null;
    }

    @Override
    public Block getBlock(int blockX, int blockY, int blockZ) {
        return null;
    }

    public ChunkSnapshot getChunkSnapshot() {
        return null;
    }

    public ChunkSnapshot getChunkSnapshot(boolean includeMaxBlockY, boolean includeBiome, boolean includeBiomeTempRain) {
        return null;
    }

    @Override
    public Entity[] getEntities() {
        return null;
    }

    @Override
    public BlockState[] getTileEntities() {
        return null;
    }

    /**
     * The chunk always reports as not loaded, and load and unload never succeed.
     */
    public boolean isLoaded() {
        return false;
    }

    public boolean load(boolean generate) {
        return false;
    }

    public boolean load() {
        return false;
    }

    public boolean unload(boolean save) {
        return false;
    }

    public boolean unload() {
        return false;
    }

    public boolean isSlimeChunk() {
        return false;
    }

    public boolean isForceLoaded() {
        return false;
    }

    @Override
    public void setForceLoaded(boolean forced) {
        return;
    }

    public boolean addPluginChunkTicket(Plugin plugin) {
        return false;
    }

    public boolean removePluginChunkTicket(Plugin plugin) {
        return false;
    }

    public Collection<Plugin> getPluginChunkTickets() {
        // Returns null rather than an empty collection.
        return null;
    }

    public long getInhabitedTime() {
        // Inhabited time stays 0, and setInhabitedTime discards its argument.
        return 0;
    }

    public void setInhabitedTime(final long ticks) {
        return;
    }

    public boolean contains(BlockData block) {
        return false;
    }

    public boolean isEntitiesLoaded() {
        return false;
    }

}
