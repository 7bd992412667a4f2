package net.symetia.spigot.rwg.legacy.api.util.rwg.grid;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;

import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.ChunkGenerator;

/**
 * A grid holding one biome for each of the 256 columns, read at height 0 from the server's biome
 * grid of the chunk being generated and mapped to the plug-in's biomes once, when built.
 */
public class FullRwgGrid implements RwgGrid
{
    
    /**
     * Both arrays are filled in the constructor and only read afterwards.
     */
    private final Biome[] bukkit = new Biome[256];
    private final RWGBiome[] biomes = new RWGBiome[256];
    
    /**
     * The offsets are the chunk's coordinates; this grid needs neither them, the world nor the NMS
     * access, since the server grid already holds the chunk's biomes.
     */
    public FullRwgGrid( IBiomeAccess biomeAccess, INmsBiomeAccess nmsBiomeAccess, World world, ChunkGenerator.BiomeGrid biomeGrid,
        int xOffset, int zOffset )
    {
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                // Only y 0 is read, so any biome change with height in the server grid is not
                // seen.
                final Biome biome = biomeGrid.getBiome( x, 0, z );
                bukkit[index( x, z )] = biome;
                // Each column is mapped once here, so get and getBukkit do no mapping.
                biomes[index( x, z )] = biomeAccess.toRwg( biome );
            }
        }
    }
    
    private static int index( int x, int z )
    {
        // x and z must be 0 to 15: x 3, z 5 gives 53. A z of 16 would read column (1, 0), and an x
        // of 16 is out of bounds.
        return ( x << 4 ) | z;
    }
    
    @Override
    public RWGBiome get( int x, int z )
    {
        return biomes[index( x, z )];
    }
    
    @Override
    public Biome getBukkit( int x, int z )
    {
        return bukkit[index( x, z )];
    }
    
}
