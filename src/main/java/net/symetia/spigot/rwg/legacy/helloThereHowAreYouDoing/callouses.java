/*
 * Holds an IBlockAccess given at construction; the Material overload of polyparasitism resolves
 * block data through it, while subclasses supply the rallies.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.Material;

public abstract class callouses {

    private final IBlockAccess access;

    public callouses(final IBlockAccess access) {
        this.access = access;
    }

    public abstract rallies polyparasitism();

    public IBlockData polyparasitism(final Material material) {
        return access.dataOf(material);
    }

}
