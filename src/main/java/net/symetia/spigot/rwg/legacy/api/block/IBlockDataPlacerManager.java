package net.symetia.spigot.rwg.legacy.api.block;

import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * The placers that write block data into the world; the latest registered is asked first.
 */
public interface IBlockDataPlacerManager
{
    
    /**
     * False if a placer with the same id is registered.
     */
    boolean register( BlockDataPlacer placer );
    
    /**
     * Creates and registers the placer only if the condition holds.
     */
    boolean register( boolean condition, Supplier<? extends BlockDataPlacer> placer );
    
    /**
     * True if a placer with that id was found and removed.
     */
    boolean unregister( long id );
    
    /**
     * Writes the data with the first placer that owns it; data without one is written as its
     * Bukkit data when that is possible. False if nothing was written.
     */
    boolean setBlock( Block block, IBlockData data, RandomNumberGenerator random );
    
    /**
     * Same as the Block form, using the block at the location.
     */
    boolean setBlock( Location location, IBlockData data, RandomNumberGenerator random );
    
}
