package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Collection;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

/**
 * How OrePopulator spreads one ore: the block and the size of its deposits, the modes it uses (1
 * clusters and scatters, 2 veins) and the chance of each, as a chance out of a rarity per chunk.
 */
public class VeinConfig
{
    
    private final IBlockData block;
    private final int size;
    private final Collection<Integer> modes;
    private final int veinRarity;
    private final int veinChance;
    private final int clusterRarity;
    private final int clusterChance;
    private final int scatterChance;
    
    /**
     * Values are stored as given without checks; modes is kept as passed, so later changes by the
     * caller show through getModes.
     */
    public VeinConfig( final IBlockData block, final int size, final Collection<Integer> modes, final int veinRarity, final int veinChance,
        final int clusterRarity, final int clusterChance, final int scatterChance )
    {
        this.block = block;
        this.size = size;
        this.modes = modes;
        this.veinRarity = veinRarity;
        this.veinChance = veinChance;
        this.clusterRarity = clusterRarity;
        this.clusterChance = clusterChance;
        this.scatterChance = scatterChance;
    }
    
    public IBlockData getBlock()
    {
        return block;
    }
    
    /**
     * Steps of a vein, blocks across a cluster.
     */
    public int getSize()
    {
        return size;
    }
    
    public Collection<Integer> getModes()
    {
        return modes;
    }
    
    public int getVeinRarity()
    {
        return veinRarity;
    }
    
    /**
     * Read against getVeinRarity, e.g. chance 3 with rarity 10 is 3 in 10 per chunk.
     */
    public int getVeinChance()
    {
        return veinChance;
    }
    
    /**
     * One roll out of this decides both clusters and scatters.
     */
    public int getClusterRarity()
    {
        return clusterRarity;
    }
    
    public int getClusterChance()
    {
        return clusterChance;
    }
    
    /**
     * Has no rarity of its own; it is read against getClusterRarity on the same roll as clusters.
     */
    public int getScatterChance()
    {
        return scatterChance;
    }
    
}
