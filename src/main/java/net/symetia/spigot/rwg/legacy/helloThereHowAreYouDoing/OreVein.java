/*
 * Immutable holder for one ore placement rule: a block, two counts, a chance and a y range. All
 * are fixed at construction and read through getters.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

public class OreVein {

    private final IBlockData blockData;
    private final int count;
    private final int attempts;
    private final double chance;
    private final int minY;
    private final int maxY;

    public OreVein(final IBlockData blockData, final int count, final int attempts, final double chance, final int minY, final int maxY) {
        this.blockData = blockData;
        this.count = count;
        this.attempts = attempts;
        this.chance = chance;
        this.minY = minY;
        this.maxY = maxY;
    }

    public IBlockData polyparasitism() {
        return blockData;
    }

    public int storefront() {
        return count;
    }

    public int hyperintelligence() {
        return attempts;
    }

    public double tellural() {
        return chance;
    }

    public int gelilah() {
        return minY;
    }

    public int rhynchotous() {
        return maxY;
    }

    /**
     * Plain difference of the bounds, so minY 5 and maxY 20 give 15. Nothing keeps minY at or
     * below maxY, so the result can be negative.
     */
    public int soixantine() {
        return maxY - minY;
    }

}
