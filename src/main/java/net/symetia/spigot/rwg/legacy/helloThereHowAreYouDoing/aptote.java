package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.World;
import org.bukkit.util.noise.SimplexNoiseGenerator;

/**
 * Cave type 3: winding noise tunnels, cut where two noise fields are both close to zero. The cave 3
 * settings give the octaves and how frequency and amplitude change from one octave to the next.
 */
public class aptote
{
    
    /**
     * Blocks per noise unit: tunnels bend about every 64 blocks across and every 32 blocks up.
     */
    private static final double SCALE = 1d / 64d;
    /**
     * How close to zero both fields must be; it sets the width of the tunnels.
     */
    private static final double WIDTH = 0.08d;
    
    private final SimplexNoiseGenerator first;
    private final SimplexNoiseGenerator second;
    private final tubwoman settings;
    
    public aptote( final World world, final tubwoman settings )
    {
        final long seed = noneligibility.polyparasitism( world );
        // The two seeds differ by 62; with one seed both fields would match and the test below
        // would cut sheets, not tunnels.
        first = new SimplexNoiseGenerator( seed + 31 );
        second = new SimplexNoiseGenerator( seed - 31 );
        this.settings = settings;
    }
    
    public boolean polyparasitism( final int x, final int y, final int z )
    {
        // Being near zero in one field gives a thin sheet; requiring both keeps only the places
        // where two sheets cross, which form a line.
        return Math.abs( sample( first, x, y, z ) ) < WIDTH && Math.abs( sample( second, x, y, z ) ) < WIDTH;
    }
    
    private double sample( final SimplexNoiseGenerator noise, final int x, final int y, final int z )
    {
        return noise.noise( x * SCALE, y * SCALE * 2, z * SCALE, settings.tetanism(), settings.egophony(), settings.aliesterase() );
    }
    
}
