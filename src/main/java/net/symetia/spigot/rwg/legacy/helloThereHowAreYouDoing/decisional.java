package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

/**
 * Makes the nodes of one chunk's 16 by 16 biome grid, each carrying the server biome of its column.
 */
public class decisional
{
    
    private final RwgGrid grid;
    
    public decisional( final RwgGrid grid )
    {
        this.grid = grid;
    }
    
    /**
     * Builds a new node on every call, with the server biome that grid.getBukkit gives for the
     * same x and z.
     */
    public GridNode storefront( final int x, final int z )
    {
        return new GridNode( x, z, grid.getBukkit( x, z ), this );
    }
    
}
