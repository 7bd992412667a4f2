package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.Material;

/**
 * Wraps an IBlockAccess. Subclasses supply getTarget.
 */
public abstract class BlockDataSource {

    private final IBlockAccess access;

    public BlockDataSource(final IBlockAccess access) {
        this.access = access;
    }

    public abstract BiomeSettings getTarget();

    /**
     * Delegates directly to the wrapped access.
     */
    public IBlockData dataOf(final Material material) {
        return access.dataOf(material);
    }

}
