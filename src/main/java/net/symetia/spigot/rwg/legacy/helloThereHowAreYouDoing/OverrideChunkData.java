/*
 * Wraps a Bukkit ChunkData so the generator can store block data that cannot be turned into Bukkit
 * BlockData, keeping it in a map keyed by militariness.polyparasitism(x, y, z) instead. Reads
 * check that map first and fall back to the delegate, so a stored override shadows whatever the
 * delegate holds at that position. Every single-block write through a Bukkit type removes the
 * override before writing to the delegate. The override map is kept by reference, so the caller
 * and this wrapper see the same entries.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.data.BlockData;
import org.bukkit.generator.ChunkGenerator.ChunkData;
import org.bukkit.material.MaterialData;

public final class OverrideChunkData implements ChunkData {
    private final ChunkData delegate;
    private final IBlockAccess blockAccess;
    /**
     * Holds only data whose isConversionPossible returned false when written through setBlockData.
     */
    private final HashMap<militariness, IBlockData> overrides;

    public OverrideChunkData(HashMap<militariness, IBlockData> overrides, IBlockAccess blockAccess, ChunkData delegate) {
        this.delegate = delegate;
        this.blockAccess = blockAccess;
        this.overrides = overrides;
    }

    public IBlockAccess getBlockAccess() {
        return blockAccess;
    }

    @Override
    public int getMinHeight() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public Biome getBiome(final int x, final int y, final int z) {
        return Biome.CUSTOM;
    }

    @Override
    public void setBlock(final int x, final int y, final int z, final Material material) {
        // Removing first keeps a stale override from shadowing the block just written, since
        // getType and getBlockData read the map before the delegate.
        overrides.remove(militariness.polyparasitism(x, y, z));
        delegate.setBlock(x, y, z, material);
    }

    @Override
    public void setBlock(final int x, final int y, final int z, final MaterialData data) {
        overrides.remove(militariness.polyparasitism(x, y, z));
        delegate.setBlock(x, y, z, data);
    }

    @Override
    public void setBlock(final int x, final int y, final int z, final BlockData data) {
        overrides.remove(militariness.polyparasitism(x, y, z));
        delegate.setBlock(x, y, z, data);
    }

    public void setBlockData(int x, int y, int z, IBlockData data) {
        // Convertible data goes straight to the delegate like a normal write; otherwise only the
        // map is updated and the delegate keeps its earlier block at that spot.
        if (data.isConversionPossible()) {
            overrides.remove(militariness.polyparasitism(x, y, z));
            delegate.setBlock(x, y, z, data.asBukkit());
            return;
        }
        overrides.put(militariness.polyparasitism(x, y, z), data);
    }

    @Override
    public void setRegion(final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final Material material) {
        // Region fills go only to the delegate and leave overrides in place, so an override inside
        // the filled box still wins on later reads.
        delegate.setRegion(x1, y1, z1, x2, y2, z2, material);
    }

    @Override
    public void setRegion(final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final MaterialData data) {
        delegate.setRegion(x1, y1, z1, x2, y2, z2, data);
    }

    @Override
    public void setRegion(final int x1, final int y1, final int z1, final int x2, final int y2, final int z2, final BlockData data) {
        delegate.setRegion(x1, y1, z1, x2, y2, z2, data);
    }

    @Override
    public Material getType(final int x, final int y, final int z) {
        // An override answers with its own material rather than the delegate's block.
        IBlockData data = overrides.get(militariness.polyparasitism(x, y, z));
        if (data != null) {
            return data.getMaterial();
        }
        return delegate.getType(x, y, z);
    }

    @SuppressWarnings("deprecation")
    @Override
    public MaterialData getTypeAndData(final int x, final int y, final int z) {
        // Callers must read through getBlockData or getIBlockData instead.
        throw new UnsupportedOperationException("MaterialData is deprecated");
    }

    @Override
    public BlockData getBlockData(final int x, final int y, final int z) {
        IBlockData data = overrides.get(militariness.polyparasitism(x, y, z));
        if (data != null) {
            return data.asBukkit();
        }
        return delegate.getBlockData(x, y, z);
    }

    public IBlockData getIBlockData(final int x, final int y, final int z) {
        IBlockData data = overrides.get(militariness.polyparasitism(x, y, z));
        if (data == null) {
            // Without an override, the delegate's Bukkit data is wrapped via blockAccess, so this
            // method returns IBlockData in both cases.
            return blockAccess.dataOf(delegate.getBlockData(x, y, z));
        }
        return data;
    }

    @SuppressWarnings("deprecation")
    @Override
    public byte getData(final int x, final int y, final int z) {
        throw new UnsupportedOperationException("byte data is deprecated");
    }

}
