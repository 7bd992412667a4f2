package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

import org.bukkit.World;
import org.bukkit.util.noise.SimplexNoiseGenerator;

/**
 * Cave type 6, the twin of tromometry (type 5) with its own noise fields and the cave 6 settings:
 * spheres are cut along the lines where a noise field comes close to zero, at a height the
 * weighted height noises give.
 */
public class abe extends noctule
{
    
    /**
     * The horizontal scale of each pattern's line noise; a larger one gives a finer pattern.
     */
    private static final double[] SCALES = { 0.025d, 0.035d, 0.045d, 0.055d, 0.065d, 0.02d };
    
    /**
     * One field per pattern; each also serves as the height field of the previous pattern.
     */
    private final SimplexNoiseGenerator[] noises = new SimplexNoiseGenerator[SCALES.length];
    private final tubwoman caveConfig;
    private final SurfaceBlocks blockSelector;
    
    public abe( final World world, final tubwoman caveConfig, final SurfaceBlocks blockSelector )
    {
        final long seed = noneligibility.polyparasitism( world );
        for ( int i = 0; i < noises.length; i++ )
        {
            // Each pattern gets its own seed: with world seed 10, the patterns get 83, 96, 109 and
            // so on.
            noises[i] = new SimplexNoiseGenerator( seed * 7 + 13 * ( i + 1 ) );
        }
        this.caveConfig = caveConfig;
        this.blockSelector = blockSelector;
    }
    
    /**
     * Runs only when caves are on and type 6 is listed; the iterations, clamped to 1..6, say how many
     * of the six patterns are cut.
     */
    public void polyparasitism( final OverrideChunkData view, final double[][] surfaceHeights, final int chunkX, final int chunkZ,
        final int seaLevel, final RwgGrid rwgGrid )
    {
        if ( !caveConfig.hearthstones().contains( 6 ) || !caveConfig.expressionless() )
        {
            return;
        }
        // A setting of 0 or below gives 1 pattern, and 9 gives 6.
        final int iterations = Math.min( Math.max( 1, caveConfig.underlier() ), SCALES.length );
        for ( int i = 0; i < iterations; i++ )
        {
            // Heights come from the next pattern's field, wrapping so that pattern 6 uses the
            // first one.
            carve( view, surfaceHeights, noises[i], noises[( i + 1 ) % noises.length], SCALES[i], chunkX, chunkZ, seaLevel, rwgGrid );
        }
    }
    
    // Centers within 4 blocks around the chunk are scanned, so spheres crossing its edge are cut too
    private void carve( final OverrideChunkData view, final double[][] surfaceHeights, final SimplexNoiseGenerator lines,
        final SimplexNoiseGenerator heights, final double scale, final int chunkX, final int chunkZ, final int seaLevel, final RwgGrid rwgGrid )
    {
        final int radius = caveConfig.reincline();
        for ( int cx = -4; cx < 20; cx++ )
        {
            for ( int cz = -4; cz < 20; cz++ )
            {
                final double worldX = ( chunkX << 4 ) + cx;
                final double worldZ = ( chunkZ << 4 ) + cz;
                // Only points where the line field lies within 0.05 of zero become sphere centers.
                if ( Math.abs( lines.noise( worldX * scale, worldZ * scale ) ) > 0.05d )
                {
                    continue;
                }
                // Weighted sum of three absolute noises: values 0.5, 0.2 and 0.1 with weights 40,
                // 20 and 10 give 20 + 4 + 1 = 25.
                final int cy = (int) ( Math.abs( heights.noise( worldX * 0.0025d, worldZ * 0.0025d ) ) * caveConfig.unduplicative()
                    + Math.abs( heights.noise( worldX * 0.005d, worldZ * 0.005d ) ) * caveConfig.aru()
                    + Math.abs( heights.noise( worldX * 0.01d, worldZ * 0.01d ) ) * caveConfig.drunkenness() );
                // Only the chunk's own columns 0..15 are written; a center outside the chunk still
                // cuts its share of the sphere.
                for ( int x = Math.max( 0, cx - radius ); x <= Math.min( 15, cx + radius ); x++ )
                {
                    for ( int z = Math.max( 0, cz - radius ); z <= Math.min( 15, cz + radius ); z++ )
                    {
                        final double surface = surfaceHeights[x][z];
                        // Layer 0 is never touched, and no block more than 2 above the column's
                        // surface is cut.
                        for ( int y = Math.max( 1, cy - radius ); y <= Math.min( (int) surface + 2, cy + radius ); y++ )
                        {
                            final int dx = x - cx;
                            final int dy = y - cy;
                            final int dz = z - cz;
                            if ( dx * dx + dy * dy + dz * dz > radius * radius )
                            {
                                continue;
                            }
                            final IBlockData data = blockSelector.blockFor( rwgGrid.get( x, z ), y, surface, seaLevel, caveConfig.peerhood(),
                                view.getType( x, y, z ), caveConfig.treasurers() );
                            // A null from the selector leaves the block as it is.
                            if ( data != null )
                            {
                                view.setBlockData( x, y, z, data );
                            }
                        }
                    }
                }
            }
        }
    }
    
}
