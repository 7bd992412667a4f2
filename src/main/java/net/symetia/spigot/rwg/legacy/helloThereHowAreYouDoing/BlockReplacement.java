/*
 * Immutable holder that pairs a name and a boolean with two IBlockData values; all four are set
 * once in the constructor and are only read back through the accessors.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.Material;

public class BlockReplacement {

    private final String name;
    private final IBlockData primaryData, secondaryData;
    private final boolean flag;

    public BlockReplacement(String name, boolean mode, IBlockData primaryData, IBlockData secondaryData) {

        this.flag = mode;
        this.secondaryData = secondaryData;
        this.primaryData = primaryData;
        this.name = name;

    }

    /**
     * Turns two Materials into block data through the given access and always stores false for the
     * flag. The access must be non-null because it is used before delegation.
     */
    public BlockReplacement(IBlockAccess access, String name, Material primaryData, Material secondaryData) {
        this(name, false, access.dataOf(primaryData), access.dataOf(secondaryData));
    }

    public String name() {
        return name;
    }

    public IBlockData primaryData() {
        return primaryData;
    }

    public IBlockData secondaryData() {
        return secondaryData;
    }

    public boolean flag() {
        return flag;
    }

}
