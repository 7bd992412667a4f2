/*
 * Pairs block data with an integer weight, stored as given without checks.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

public class WeightedBlock {

    private final IBlockData data;
    private final int weight;

    public WeightedBlock(final IBlockData data, final int weight) {
        this.data = data;
        this.weight = weight;
    }

    public IBlockData getData() {
        return data;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        // With weight 5 this gives the block string, a semicolon, then 5.
        return data.asString() + ";" + weight;
    }

}
