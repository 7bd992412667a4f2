package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The three ways OrePopulator lays an ore into the world: a vein, a random walk of getSize() steps,
 * a cluster, a ball getSize() blocks across, and a scatter, getSize() single blocks strewn in a
 * cube getSize() blocks across. Only solid blocks other than bedrock are replaced.
 */
public class OreGenerators extends noctule
{
    
    /**
     * Lays an ore deposit starting at a block of the world.
     */
    public interface Deposit
    {
        
        void generate( RandomNumberGenerator random, int x, int y, int z );
        
    }
    
    private final World world;
    private final VeinConfig config;
    
    public OreGenerators( final World world, final VeinConfig config )
    {
        this.world = world;
        this.config = config;
    }
    
    public Deposit getVeinGenerator()
    {
        return ( random, x, y, z ) ->
        {
            for ( int step = 0; step < config.getSize(); step++ )
            {
                place( random, x, y, z );
                switch ( random.nextInt( 6 ) )
                {
                    case 0:
                        x++;
                        break;
                    case 1:
                        x--;
                        break;
                    case 2:
                        y++;
                        break;
                    case 3:
                        y--;
                        break;
                    case 4:
                        z++;
                        break;
                    default:
                        z--;
                        break;
                }
            }
        };
    }
    
    public Deposit getClusterGenerator()
    {
        return ( random, x, y, z ) ->
        {
            final double radius = config.getSize() / 2d;
            final int reach = (int) Math.ceil( radius );
            for ( int dx = -reach; dx <= reach; dx++ )
            {
                for ( int dy = -reach; dy <= reach; dy++ )
                {
                    for ( int dz = -reach; dz <= reach; dz++ )
                    {
                        if ( dx * dx + dy * dy + dz * dz <= radius * radius )
                        {
                            place( random, x + dx, y + dy, z + dz );
                        }
                    }
                }
            }
        };
    }
    
    public Deposit getScatterGenerator()
    {
        return ( random, x, y, z ) ->
        {
            final int reach = config.getSize() / 2;
            for ( int block = 0; block < config.getSize(); block++ )
            {
                place( random, x + random.nextInt( 2 * reach + 1 ) - reach, y + random.nextInt( 2 * reach + 1 ) - reach,
                    z + random.nextInt( 2 * reach + 1 ) - reach );
            }
        };
    }
    
    private void place( final RandomNumberGenerator random, final int x, final int y, final int z )
    {
        final Block block = world.getBlockAt( x, y, z );
        if ( y > 0 && block.getType().isSolid() && block.getType() != Material.BEDROCK )
        {
            placerManager.setBlock( block, config.getBlock(), random );
        }
    }
    
}
