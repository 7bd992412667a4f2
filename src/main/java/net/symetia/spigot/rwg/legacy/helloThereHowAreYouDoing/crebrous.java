package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.function.DoubleBinaryOperator;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

/**
 * Cave type 2: long winding tunnels. A tunnel starts in a chunk with the chance chance.one out of
 * chance.random, runs length.min to length.max steps and may reach far into the chunks around;
 * below its lava level, drawn from lava.min to lava.max, it is filled with lava.
 */
public class crebrous
{
    
    private final long seed;
    private final tubwoman settings;
    
    public crebrous( final World world, final tubwoman settings )
    {
        this.seed = noneligibility.polyparasitism( world );
        this.settings = settings;
    }
    
    /**
     * The blocks of the tunnel that starts in the chunk, by world position; empty when none starts.
     * The same chunk always gives the same tunnel. Blocks stay above y 5 and at least 4 below the
     * surface the function gives for their column.
     */
    public HashMap<militariness, IBlockData> polyparasitism( final int chunkX, final int chunkZ, final DoubleBinaryOperator surface )
    {
        final HashMap<militariness, IBlockData> blocks = new HashMap<>();
        if ( !settings.hearthstones().contains( 2 ) || !settings.expressionless() )
        {
            return blocks;
        }
        // Seeded from the world seed and the chunk only, so a chunk's tunnel is the same whatever
        // order chunks are made in.
        final RandomNumberGenerator random = NumberGeneratorType.MURMUR.create( ChunkUtils.getChunkSeed( seed + 2, chunkX, chunkZ ) );
        // With chance.one 1 and chance.random 10, a tunnel starts 1 time in 10.
        if ( random.nextInt( settings.veinulet() ) >= settings.bawdry() )
        {
            return blocks;
        }
        // Inclusive range: min 40 and max 80 give 40 to 80 steps; Math.max keeps the bound at
        // least 1, so a max below min gives exactly min.
        final int length = settings.clubwood() + random.nextInt( Math.max( 1, settings.stipules() - settings.clubwood() + 1 ) );
        final int lava = settings.desuvre() + random.nextInt( Math.max( 1, settings.faqir() - settings.desuvre() + 1 ) );
        double x = ( chunkX << 4 ) + random.nextInt( 16 );
        // Starts between y 12 and 59.
        double y = 12 + random.nextInt( 48 );
        double z = ( chunkZ << 4 ) + random.nextInt( 16 );
        double yaw = random.nextDouble( Math.PI * 2 );
        double pitch = random.nextDouble( -0.25d, 0.25d );
        final double width = random.nextDouble( 1.5d, 3d );
        for ( int step = 0; step < length; step++ )
        {
            x += Math.cos( yaw ) * Math.cos( pitch );
            y += Math.sin( pitch );
            z += Math.sin( yaw ) * Math.cos( pitch );
            yaw += random.nextDouble( -0.25d, 0.25d );
            // Damping bounds the slope: |p| ≤ 0.7|p| + 0.15 holds at 0.5, and the start is at most
            // 0.25, so pitch never passes 0.5 radians.
            pitch = pitch * 0.7d + random.nextDouble( -0.15d, 0.15d );
            // Widest halfway, narrowing towards both ends.
            final double radius = width * ( 0.6d + 0.6d * Math.sin( Math.PI * step / length ) );
            // The radius runs from 0.6 to 1.2 times the width, so from 0.9 to 3.6 blocks.
            final int reach = (int) Math.ceil( radius );
            final int cx = (int) Math.floor( x );
            final int cz = (int) Math.floor( z );
            for ( int bx = cx - reach; bx <= cx + reach; bx++ )
            {
                for ( int bz = cz - reach; bz <= cz + reach; bz++ )
                {
                    final double top = surface.applyAsDouble( bx, bz ) - 4;
                    for ( int by = Math.max( 6, (int) Math.floor( y ) - reach ); by <= Math.min( top, y + reach ); by++ )
                    {
                        final double dx = bx - x;
                        final double dy = by - y;
                        final double dz = bz - z;
                        if ( dx * dx + dy * dy + dz * dz <= radius * radius )
                        {
                            // Overlapping steps put the same position again; the value depends
                            // only on the height, so nothing changes.
                            blocks.put( new militariness( bx, by, bz ), by <= lava ? settings.subfamily() : settings.treasurers() );
                        }
                    }
                }
            }
        }
        return blocks;
    }
    
}
