/*
 * Writes IBlockData into the world. Placers are asked newest first, and only those whose owns
 * accepts the data. The first one returning true ends the call; a false or a thrown
 * RuntimeException moves on to the next. If none writes it, data marked as convertible is set as
 * its Bukkit data; otherwise the result is false.
 */
package net.symetia.spigot.rwg.legacy.api.block.impl;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Placer list, newest first. Data that no placer writes is set as its Bukkit data if conversion is
 * possible.
 */
public class BlockDataPlacerManagerImpl implements IBlockDataPlacerManager
{
    
    private final ILogger logger;
    
    private final CopyOnWriteArrayList<BlockDataPlacer> placers = new CopyOnWriteArrayList<>();
    
    public BlockDataPlacerManagerImpl( final ILogger logger )
    {
        this.logger = logger;
    }
    
    @Override
    public synchronized boolean register( final BlockDataPlacer placer )
    {
        if ( placers.stream().anyMatch( other -> other.getId() == placer.getId() ) )
        {
            return false;
        }
        placers.add( 0, placer );
        return true;
    }
    
    @Override
    public boolean register( final boolean condition, final Supplier<? extends BlockDataPlacer> placer )
    {
        // The supplier runs only when the condition holds, so otherwise the placer is never built.
        return condition && register( placer.get() );
    }
    
    @Override
    public boolean unregister( final long id )
    {
        return placers.removeIf( placer -> placer.getId() == id );
    }
    
    @Override
    public boolean setBlock( final Block block, final IBlockData data, final RandomNumberGenerator random )
    {
        for ( final BlockDataPlacer placer : placers )
        {
            if ( !placer.owns( data ) )
            {
                continue;
            }
            try
            {
                // The placer receives the versions read from Versions at this moment, alongside
                // the block and its location.
                if ( placer.placeBlock( block.getLocation(), block, data, random, Versions.getMinecraft(), Versions.getServer() ) )
                {
                    return true;
                }
            }
            catch ( final RuntimeException exception )
            {
                logger.log( LogTypeId.WARNING, "BlockDataPlacer of '" + placer.getNamespace() + "' failed to place '" + data.getKey() + "'" );
                logger.log( LogTypeId.WARNING, exception );
            }
        }
        // Also reached when owning placers returned false or threw. CustomBlockData from its
        // public constructor is not convertible and yields false; BukkitBlockData starts as
        // convertible and is set.
        if ( !data.isConversionPossible() )
        {
            return false;
        }
        // Physics is off, so neighbouring blocks get no update from this write.
        block.setBlockData( data.asBukkit(), false );
        return true;
    }
    
    @Override
    public boolean setBlock( final Location location, final IBlockData data, final RandomNumberGenerator random )
    {
        // Resolves the location to its block first.
        return setBlock( location.getBlock(), data, random );
    }
    
}
