package net.symetia.spigot.rwg.legacy.api.block;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;

/**
 * Turns text, materials and Bukkit blocks into {@link IBlockData}, and holds the managers of
 * loaders, parsers and placers.
 */
public interface IBlockAccess
{
    
    IBlockDataLoaderManager getLoaderManager();
    
    IBlockDataParserManager getParserManager();
    
    IBlockDataPlacerManager getPlacerManager();
    
    /**
     * Reads {@code namespace:id[key=value,...]}; null for null.
     */
    IBlockData dataOf( String data );
    
    IBlockData dataOf( Material material );
    
    /**
     * Wraps the data without asking the loaders, so unlike the BlockState form no block entity
     * contents are read.
     */
    IBlockData dataOf( BlockData data );
    
    /**
     * Through the registered loaders, so block entity contents are kept.
     */
    IBlockData dataOf( BlockState state );
    
}
