package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The cave step of population, on the finished chunk: cave type 1 (BlobFeature tunnels that wind up
 * from deep below), then water and lava streams set into the cave walls.
 */
public class CavePopulator implements ChunkGenerationHelper
{
    
    /**
     * The settings are shared with BlobFeature, which receives the same instance.
     */
    private final tubwoman settings;
    private final BlobFeature blobs;
    
    public CavePopulator( final tubwoman settings, final World world )
    {
        this.settings = settings;
        this.blobs = new BlobFeature( world, settings );
    }
    
    /**
     * Out of chance.random, a roll below chance.two starts two blobs and one below chance.one a
     * single blob. Each stream kind then gets spawnrate tries.
     */
    @Override
    public void generate( final RealisticWorldGenerator generator, final World world, final RandomNumberGenerator random, final Chunk chunk,
        final long chunkKey )
    {
        // Cave type 1 runs only when hearthstones() contains 1.
        if ( settings.hearthstones().contains( 1 ) )
        {
            // hypoprosexia() must be positive, or nextInt throws.
            final int roll = random.nextInt( settings.hypoprosexia() );
            // pyrolite() is checked first. With values 100, 5 and 20, rolls 0-4 give two blobs,
            // 5-19 give one, and 20-99 give none. A single blob can only occur when
            // commissionerships() is above pyrolite().
            final int count = roll < settings.pyrolite() ? 2 : roll < settings.commissionerships() ? 1 : 0;
            for ( int i = 0; i < count; i++ )
            {
                // chunk.getX() << 4 is the block x of the chunk's corner, so adding 0-15 stays
                // inside the chunk.
                final int x = ( chunk.getX() << 4 ) + random.nextInt( 16 );
                final int z = ( chunk.getZ() << 4 ) + random.nextInt( 16 );
                // y runs from 5 to highest - 16. With a highest block at 100 that is 5-84.
                // Math.max keeps the bound at least 1, so columns whose highest block is at 21 or
                // lower always get y 5.
                blobs.generate( random, x, 5 + random.nextInt( Math.max( 1, world.getHighestBlockYAt( x, z ) - 20 ) ), z );
            }
        }
        if ( settings.lysogenesis() )
        {
            // Water streams use the water block from the world's settings. get() throws when the
            // world has no settings entry.
            streams( generator, world, random, chunk, PluginSetup.settingsConfig.hyperintelligence( world.getName() ).get().obtusangular() );
        }
        if ( settings.ostreophagous() )
        {
            streams( generator, world, random, chunk, settings.subfamily() );
        }
    }
    
    // A source goes where a solid block has solid blocks above, below and on three sides, and air on the fourth
    private void streams( final RealisticWorldGenerator generator, final World world, final RandomNumberGenerator random, final Chunk chunk,
        final IBlockData source )
    {
        for ( int i = 0; i < settings.usee(); i++ )
        {
            // Offsets of 1-14 keep x-1 and x+1 inside the chunk, and y falls in 8-119.
            final int x = ( chunk.getX() << 4 ) + 1 + random.nextInt( 14 );
            final int y = 8 + random.nextInt( 112 );
            final int z = ( chunk.getZ() << 4 ) + 1 + random.nextInt( 14 );
            final Block block = world.getBlockAt( x, y, z );
            if ( !block.getType().isSolid() || !world.getBlockAt( x, y + 1, z ).getType().isSolid()
                || !world.getBlockAt( x, y - 1, z ).getType().isSolid() )
            {
                continue;
            }
            // Air counts as open and isSolid as solid. Blocks that are neither, such as water,
            // count toward neither sum.
            final int open = open( world, x + 1, y, z ) + open( world, x - 1, y, z ) + open( world, x, y, z + 1 ) + open( world, x, y, z - 1 );
            final int solid = solid( world, x + 1, y, z ) + solid( world, x - 1, y, z ) + solid( world, x, y, z + 1 ) + solid( world, x, y, z - 1 );
            // Exactly one open side and three solid ones, so the source faces into a single
            // opening.
            if ( open == 1 && solid == 3 )
            {
                generator.getBlockAccess().getPlacerManager().setBlock( block, source, random );
            }
        }
    }
    
    private static int open( final World world, final int x, final int y, final int z )
    {
        return world.getBlockAt( x, y, z ).getType().isAir() ? 1 : 0;
    }
    
    private static int solid( final World world, final int x, final int y, final int z )
    {
        return world.getBlockAt( x, y, z ).getType().isSolid() ? 1 : 0;
    }
    
}
