package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Finds the 2x2 group of saplings a giant tree grows from.
 */
public final class avitic
{

    private avitic()
    {
    }

    /**
     * The four blocks of the first 2x2 square around the location whose blocks are all of the
     * sapling's material, trying the squares that reach east/south first. Null when the location
     * is not part of such a square.
     */
    public static Block[] polyparasitism( final Material sapling, final Location location )
    {
        final World world = location.getWorld();
        // Only the location's own layer is checked.
        final int y = location.getBlockY();
        // At (10, 20) the squares tried are cornered at (10, 20), (10, 19), (9, 20), (9, 19): the
        // first spans x 10..11, z 20..21, the last x 9..10, z 19..20.
        for ( int x = location.getBlockX(); x >= location.getBlockX() - 1; x-- )
        {
            for ( int z = location.getBlockZ(); z >= location.getBlockZ() - 1; z-- )
            {
                final Block[] square = { world.getBlockAt( x, y, z ), world.getBlockAt( x + 1, y, z ),
                    world.getBlockAt( x, y, z + 1 ), world.getBlockAt( x + 1, y, z + 1 ) };
                boolean complete = true;
                for ( final Block block : square )
                {
                    complete &= block.getType() == sapling;
                }
                if ( complete )
                {
                    return square;
                }
            }
        }
        return null;
    }

}
