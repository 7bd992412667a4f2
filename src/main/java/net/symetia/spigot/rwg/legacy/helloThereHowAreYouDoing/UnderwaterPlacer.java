package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Placer of Distribution.UNDERWATER: puts a schematic on the floor under a column of water.
 */
final class UnderwaterPlacer extends AbstractPlacer
{

    public UnderwaterPlacer( final Distribution parent )
    {
        super( parent );
    }

    /**
     * Walks down from the highest block through water and everything passable in it (plants,
     * kelp, coral fans) and returns the Y of the first solid block. Null when the column holds no
     * water, or when the schematic would reach below the world bottom or above its top.
     */
    @Override
    public Integer computeY( final World world, final RandomNumberGenerator random, final AbstractSchematic<?, ?> schematic,
        final int x, final int z )
    {
        final int minHeight = world.getMinHeight();
        int y = world.getHighestBlockYAt( x, z );
        boolean water = false;
        for ( ; y >= minHeight; y-- )
        {
            final Material type = world.getBlockAt( x, y, z ).getType();
            if ( type.isSolid() )
            {
                break;
            }
            // Any water block in the scanned column sets the flag, even when plants lie between it
            // and the floor.
            water |= type == Material.WATER;
        }
        // If no solid block exists the loop leaves y at minHeight - 1. Example bounds: a floor at
        // 40 with getNegativeY 5 needs minHeight at most 35.
        if ( !water || y - schematic.getNegativeY() < minHeight || y + schematic.getPositiveY() > world.getMaxHeight() )
        {
            return null;
        }
        return y;
    }

}
