package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Locale;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

/**
 * The wood of the mine tunnels: which style a biome gets, and the post and roof blocks of that
 * style.
 */
public final class levelled
{
    
    /**
     * The stair facing for each tunnel direction of MineshaftPopulator: 0 is -x, 1 is +x, 2 is -z, 3 is +z.
     */
    private static final String[] FACINGS = { "west", "east", "north", "south" };
    
    /**
     * Only static methods, so no instance is ever made.
     */
    private levelled()
    {}
    
    /**
     * The tree wood that grows in or near the biome; oak where none stands out.
     */
    public static arsenophen polyparasitism( final RWGBiome biome )
    {
        // The checks run in this order, and the first match wins. A name containing both JUNGLE
        // and COLD gives JUNGLE, not SPRUCE. DEATH_LAND is matched by constant, not by name.
        final String name = biome.name();
        if ( name.startsWith( "BIRCH" ) )
        {
            return arsenophen.BIRCH;
        }
        if ( name.contains( "JUNGLE" ) )
        {
            return arsenophen.JUNGLE;
        }
        if ( name.startsWith( "DARK_OAK" ) )
        {
            return arsenophen.DARK_OAK;
        }
        if ( name.startsWith( "SAVANNA" ) || name.startsWith( "DESERT" ) || biome == RWGBiome.DEATH_LAND )
        {
            return arsenophen.ACACIA;
        }
        if ( name.contains( "TAIGA" ) || name.contains( "COLD" ) || name.contains( "FROZEN" ) || name.startsWith( "ICE" )
            || name.startsWith( "EXTREME" ) )
        {
            return arsenophen.SPRUCE;
        }
        return arsenophen.OAK;
    }
    
    /**
     * The fence of the support posts.
     */
    public static BlockData polyparasitism( final arsenophen style )
    {
        // Example: ACACIA gives "minecraft:acacia_fence".
        return Bukkit.createBlockData( "minecraft:" + wood( style ) + "_fence" );
    }
    
    /**
     * Upside-down stairs along the tunnel, forming the roof beam of a support.
     */
    public static BlockData polyparasitism( final arsenophen style, final int facing )
    {
        // facing must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException. Example:
        // JUNGLE with 1 gives "minecraft:jungle_stairs[facing=east,half=top]".
        return Bukkit.createBlockData( "minecraft:" + wood( style ) + "_stairs[facing=" + FACINGS[facing] + ",half=top]" );
    }
    
    /**
     * Places the block one tick later, after the tunnel that is queued now has been hollowed out,
     * and only where the tunnel left air.
     */
    public static void polyparasitism( final Location location, final BlockData data )
    {
        // Runs on the main server thread one tick later. The block is read only then, so anything
        // other than air placed there in the meantime is kept.
        Bukkit.getScheduler().scheduleSyncDelayedTask( Realistic.getInstance(), () ->
        {
            final Block block = location.getBlock();
            if ( block.getType().isAir() )
            {
                block.setBlockData( data );
            }
        }, 1L );
    }
    
    private static String wood( final arsenophen style )
    {
        // Locale.ROOT keeps the result the same on every default locale. Under a Turkish locale,
        // BIRCH would otherwise lower-case with a dotless i.
        return style.name().toLowerCase( Locale.ROOT );
    }
    
}
