/*
 * Stand-in implementation of Bukkit's org.bukkit.Chunk: one chunk of a StandInWorld.
 */
package standin.spigot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.generator.ChunkGenerator;

/**
 * A chunk: its blocks and biomes, the values of its block entities, and whether its populators
 * have run.
 */
public class StandInChunk implements Chunk
{

    /**
     * The blocks that carry a block entity.
     */
    private static final Pattern BLOCK_ENTITY = Pattern.compile(
        "(.+_)?(chest|barrel|spawner|beehive|bee_nest|command_block|structure_block|sign|shulker_box|furnace|smoker|hopper|dispenser|dropper|head|skull|banner|beacon|brewing_stand|lectern|jukebox)" );

    private final StandInWorld world;
    private final int x;
    private final int z;
    private final StandInChunkData data;
    private final Map<Integer, Map<String, Object>> blockEntities = new HashMap<>();
    private boolean generated;
    private boolean populated;

    public StandInChunk( final StandInWorld world, final int x, final int z )
    {
        this.world = world;
        this.x = x;
        this.z = z;
        this.data = new StandInChunkData( world.getMinHeight(), world.getMaxHeight() );
    }

    public StandInChunkData getData()
    {
        return data;
    }

    /**
     * The first time, fills the blocks and biomes through the generator (if any), with a Random
     * seeded from the chunk's coordinates; other threads asking meanwhile wait until it is done.
     */
    synchronized void generate( final ChunkGenerator generator )
    {
        if ( !generated )
        {
            generated = true;
            if ( generator != null )
            {
                final Random random = new Random( x * 341873128712L + z * 132897987541L );
                data.copyBlocks( generator.generateChunkData( world, random, x, z, data ) );
            }
        }
    }

    /**
     * Marks the chunk populated; false when it already was.
     */
    synchronized boolean markPopulated()
    {
        final boolean first = !populated;
        populated = true;
        return first;
    }

    private static int key( final int x, final int y, final int z )
    {
        return y << 8 | ( z & 15 ) << 4 | x & 15;
    }

    /**
     * The block entity values at a position, empty when none were stored.
     */
    synchronized Map<String, Object> getBlockEntity( final int x, final int y, final int z )
    {
        return blockEntities.getOrDefault( key( x, y, z ), Map.of() );
    }

    synchronized void setBlockEntity( final int x, final int y, final int z, final Map<String, Object> values )
    {
        if ( values == null || values.isEmpty() )
        {
            blockEntities.remove( key( x, y, z ) );
        }
        else
        {
            blockEntities.put( key( x, y, z ), values );
        }
    }

    @Override
    public int getX()
    {
        return x;
    }

    @Override
    public int getZ()
    {
        return z;
    }

    @Override
    public World getWorld()
    {
        return world;
    }

    @Override
    public Block getBlock( final int x, final int y, final int z )
    {
        // Coordinates outside 0 to 15 reach a neighbouring chunk here, unlike Bukkit, which checks
        // them and throws.
        return world.getBlockAt( ( this.x << 4 ) + x, y, ( this.z << 4 ) + z );
    }

    @Override
    public Entity[] getEntities()
    {
        final List<Entity> found = new ArrayList<>();
        for ( final Entity entity : world.getEntities() )
        {
            if ( entity.getLocation().getBlockX() >> 4 == x && entity.getLocation().getBlockZ() >> 4 == z )
            {
                found.add( entity );
            }
        }
        return found.toArray( new Entity[0] );
    }

    @Override
    public BlockState[] getTileEntities()
    {
        // Blocks are chosen by their id alone, unlike Bukkit, which lists the block entities the
        // chunk actually holds.
        final List<BlockState> states = new ArrayList<>();
        for ( int y = world.getMinHeight(); y < world.getMaxHeight(); y++ )
        {
            for ( int bz = 0; bz < 16; bz++ )
            {
                for ( int bx = 0; bx < 16; bx++ )
                {
                    if ( BLOCK_ENTITY.matcher( StandInBlockData.idOf( data.getBlockData( bx, y, bz ) ) ).matches() )
                    {
                        states.add( getBlock( bx, y, bz ).getState() );
                    }
                }
            }
        }
        return states.toArray( new BlockState[0] );
    }

    /**
     * The stand-in never unloads chunks, so they stay loaded either way.
     */
    @Override
    public void setForceLoaded( final boolean forced )
    {}

}
