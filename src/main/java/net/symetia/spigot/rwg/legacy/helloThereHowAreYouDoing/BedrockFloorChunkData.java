/*
 * Forwards every read and write to a wrapped ChunkData, except that block and region writes aimed
 * at y = 0 are moved up to y = 1. The bottom layer is then filled by storefront(), which writes
 * bedrock directly to the wrapped object over the 16 by 16 grid, and also at y = 255 when the roof
 * flag is set. Reads are never shifted.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.data.BlockData;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.material.MaterialData;

/**
 * Chunk data wrapper that keeps layer 0 free for the bedrock floor
 */
public class BedrockFloorChunkData implements ChunkGenerator.ChunkData {

    private final ChunkGenerator.ChunkData delegate;
    /**
     * When true, storefront() also fills y = 255. The setters do not shift writes at 255, so later
     * writes can replace that roof.
     */
    private final boolean bedrockRoof;

    /**
     * Writes made through the returned object skip the y = 0 shift.
     */
    public ChunkGenerator.ChunkData polyparasitism() {
        return delegate;
    }

    public BedrockFloorChunkData(ChunkGenerator.ChunkData delegate, boolean bedrockRoof) {
        this.delegate = delegate;
        this.bedrockRoof = bedrockRoof;
    }

    @Override
    public BlockData getBlockData(int x, int y, int z) {
        return delegate.getBlockData(x, y, z);
    }

    @Override
    public byte getData(int x, int y, int z) {
        return delegate.getData(x, y, z);
    }

    @Override
    public int getMinHeight() {
        return delegate.getMinHeight();
    }

    @Override
    public int getMaxHeight() {
        return delegate.getMaxHeight();
    }

    @Override
    public Material getType(int x, int y, int z) {
        return delegate.getType(x, y, z);
    }

    @Override
    public MaterialData getTypeAndData(int x, int y, int z) {
        return delegate.getTypeAndData(x, y, z);
    }

    /**
     * A write at y = 0 lands one block higher, so setBlock(3, 0, 5, STONE) sets (3, 1, 5). Any
     * other y, negatives included, passes through unchanged.
     */
    @Override
    public void setBlock(int x, int y, int z, Material material) {
        if (y == 0) {
            y++;
        }
        delegate.setBlock(x, y, z, material);
    }

    @Override
    public void setBlock(int x, int y, int z, MaterialData material) {
        if (y == 0) {
            y++;
        }
        delegate.setBlock(x, y, z, material);
    }

    @Override
    public void setBlock(int x, int y, int z, BlockData blockData) {
        if (y == 0) {
            y++;
        }
        delegate.setBlock(x, y, z, blockData);
    }

    /**
     * Only bounds equal to 0 are raised. A region from y 0 to 10 is written from 1 to 10, and a
     * region from 0 to 0 becomes 1 to 1.
     */
    @Override
    public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, Material material) {
        if (yMin == 0) {
            yMin++;
        }
        if (yMax == 0) {
            yMax++;
        }
        delegate.setRegion(xMin, yMin, zMin, xMax, yMax, zMax, material);
    }

    @Override
    public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, MaterialData material) {
        if (yMin == 0) {
            yMin++;
        }
        if (yMax == 0) {
            yMax++;
        }
        delegate.setRegion(xMin, yMin, zMin, xMax, yMax, zMax, material);
    }

    @Override
    public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockData blockData) {
        if (yMin == 0) {
            yMin++;
        }
        if (yMax == 0) {
            yMax++;
        }
        delegate.setRegion(xMin, yMin, zMin, xMax, yMax, zMax, blockData);
    }

    /**
     * The setters never write y = 0, so this must be called to place the floor. It calls the
     * wrapped setBlock directly, which bypasses the shift.
     */
    public void storefront() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                delegate.setBlock(x, 0, z, Material.BEDROCK);
            }
        }
        if (bedrockRoof) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    delegate.setBlock(x, 255, z, Material.BEDROCK);
                }
            }
        }
    }

    @Override
    public Biome getBiome(int x, int y, int z) {
        return delegate.getBiome(x, y, z);
    }

}
