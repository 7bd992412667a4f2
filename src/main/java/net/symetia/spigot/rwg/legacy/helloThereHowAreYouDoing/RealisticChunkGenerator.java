package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.util.noise.SimplexNoiseGenerator;

/**
 * The chunk generator of this plug-in's worlds. The height of each column comes from the noises of
 * generator.yml, its biome from the server's biome with that height (oceans and beaches on low
 * ground, hills and mountains high up); the biome settings lay the surface, water fills up to sea
 * level, then come the caves of caves.yml, the ore veins of ores.yml and the bedrock. The same
 * world seed always gives the same terrain.
 */
public class RealisticChunkGenerator extends ChunkGenerator
{
    
    /**
     * Blocks waiting for chunks that are not populated yet: by the chunk's key (its seed from the
     * world seed, as ChunkUtils gives it), at positions within that chunk. They are tunnel blocks
     * that crossed from a neighbour and blocks the chunk data cannot hold. The cache step of
     * population places and removes them; WorldCacheLoader and WorldCacheSaver keep them in the
     * world's rwg_block_cache.nbt across restarts.
     */
    public final ConcurrentHashMap<Long, HashMap<militariness, IBlockData>> polyparasitism = new ConcurrentHashMap<>();
    
    /**
     * Ore tries per height level. The ore chances of ores.yml are about ten times the veins wanted
     * on a level of a chunk, so a tenth of the 256 columns is tried on each.
     */
    private static final int ORE_TRIES = 256 / 10;
    
    private final LegacyRealisticWorldGenerator core;
    private final VersionHandler versionHandler;
    private final tabla generator;
    private final nonnumeral settings;
    private final OreConfig ores;
    private final tubwoman caves;
    private final BiomeConfig biomes;
    
    // Built on the first chunk, when the world and so its seed are known
    private long seed;
    private mosshead terrain;
    private SimplexNoiseGenerator variantNoise;
    private SimplexNoiseGenerator shoreNoise;
    private SurfaceBlocks surface;
    private OreLayerCache oreLayers;
    
    /**
     * The border only limits population, which reads it itself, so it is not kept here.
     */
    public RealisticChunkGenerator( final LegacyRealisticWorldGenerator core, final VersionHandler versionHandler, final tabla generator,
        final nonnumeral settings, final OreConfig ores, final tubwoman caves, final noninstrumental border, final BiomeConfig biomes )
    {
        this.core = core;
        this.versionHandler = versionHandler;
        this.generator = generator;
        this.settings = settings;
        this.ores = ores;
        this.caves = caves;
        this.biomes = biomes;
    }
    
    /**
     * The Random of the server is not used: every chunk draws from its own generator seeded from the
     * world seed and its position.
     */
    @Override
    public ChunkData generateChunkData( final World world, final Random random, final int chunkX, final int chunkZ, final BiomeGrid biomeGrid )
    {
        // prepare is synchronized, so concurrent first chunks build the seeded state only once.
        prepare( world );
        final ChunkData data = createChunkData( world );
        final int seaLevel = generator.usee();
        // Heights are kept for the whole chunk because the columns, caves and veins all read them
        // again.
        final double[][] heights = new double[16][16];
        final PickedBiomes grid = new PickedBiomes();
        final RwgGrid server = versionHandler.polyparasitism( core.getVersionAccess().getBiomeAccess(),
            core.getVersionAccess().getNmsAccess().getBiomeAccess(), world, biomeGrid, chunkX, chunkZ );
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                // Shifting by 4 multiplies by 16 and stays right for negative chunks: chunk -1,
                // column 3 gives world x -13.
                final double worldX = ( chunkX << 4 ) + x;
                final double worldZ = ( chunkZ << 4 ) + z;
                heights[x][z] = heightAt( worldX, worldZ );
                // Up to 8 more for the hill and mountain thresholds, and up to 3 off the shore band.
                final double variant = ( variantNoise.noise( worldX / 96d, worldZ / 96d ) + 1d ) * 4d;
                // The divisors set how many blocks one noise unit spans, so the shore varies twice
                // as fast as the variant.
                final double shore = ( shoreNoise.noise( worldX / 48d, worldZ / 48d ) + 1d ) * 1.5d;
                grid.set( x, z, BiomeResolver.resolveBiome( world, server.getBukkit( x, z ), heights[x][z], variant, shore, settings ) );
            }
        }
        // The server's biome grid is written only once every column has been picked.
        versionHandler.getBiomeSource().process( grid, biomeGrid );
        
        final BedrockFloorChunkData floor = new BedrockFloorChunkData( data, false );
        final HashMap<militariness, IBlockData> overrides = new HashMap<>();
        final OverrideChunkData view = new OverrideChunkData( overrides, core.getBlockAccess(), floor );
        // The chunk's randomness depends only on the seed from prepare and the chunk position, so
        // a chunk comes out the same whatever order chunks are made in. Draws happen in a fixed
        // order (layer seed, veins, bedrock), and reordering them changes the terrain of existing
        // seeds.
        final RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create( ChunkUtils.getChunkSeed( seed, chunkX, chunkZ ) );
        // Biome layers draw from their own Random, so their draw count cannot shift the later vein
        // and bedrock draws.
        final Random layers = new Random( rng.nextLong() );
        final HashMap<Long, HashMap<militariness, IBlockData>> pending = new HashMap<>();
        
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                // Columns are filled first, so caves and veins then work on placed terrain.
                column( world, view, layers, x, z, heights[x][z], grid.get( x, z ), seaLevel );
            }
        }
        if ( caves.expressionless() )
        {
            caves( world, view, heights, grid, chunkX, chunkZ, seaLevel, pending );
        }
        if ( ores.veinsEnabled )
        {
            veins( data, view, rng, heights );
        }
        floor.storefront();
        if ( !settings.expressionless() )
        {
            // Above the flat floor, bedrock thins out upwards: 4 in 5 at y 1 down to 1 in 5 at y 4.
            for ( int x = 0; x < 16; x++ )
            {
                for ( int z = 0; z < 16; z++ )
                {
                    for ( int y = 1; y < 5; y++ )
                    {
                        // This always makes 1024 draws (16 x 16 x 4), whether or not bedrock is
                        // set. It writes straight to data, past the override view.
                        if ( y <= rng.nextInt( 5 ) )
                        {
                            data.setBlock( x, y, z, Material.BEDROCK );
                        }
                    }
                }
            }
        }
        
        if ( !overrides.isEmpty() )
        {
            // This chunk's own overrides join the tunnel blocks bound for other chunks in one
            // batch.
            pending.computeIfAbsent( ChunkUtils.getChunkSeed( world.getSeed(), chunkX, chunkZ ), key -> new HashMap<>() ).putAll( overrides );
        }
        // merge adds to blocks already queued for a chunk, for example by a neighbour's tunnel,
        // rather than replacing them. On the same position the later block wins.
        pending.forEach( ( key, blocks ) -> polyparasitism.merge( key, blocks, ( queued, added ) ->
        {
            queued.putAll( added );
            return queued;
        } ) );
        return data;
    }
    
    @Override
    public List<BlockPopulator> getDefaultPopulators( final World world )
    {
        final List<BlockPopulator> populators = new ArrayList<>();
        populators.add( new LegacyPopulator( this, world ) );
        return populators;
    }
    
    private synchronized void prepare( final World world )
    {
        // terrain is assigned last, so it is non-null only once every other seeded field is set.
        if ( terrain != null )
        {
            return;
        }
        seed = noneligibility.polyparasitism( world );
        // The offsets of +5 and -5 keep the two noises apart from each other and from the seed.
        variantNoise = new SimplexNoiseGenerator( seed + 5 );
        shoreNoise = new SimplexNoiseGenerator( seed - 5 );
        surface = new SurfaceBlocks( world, caves );
        oreLayers = new OreLayerCache( ores );
        oreLayers.setup( world );
        oreLayers.seed( seed );
        final mosshead noises = new mosshead( generator.expressionless() );
        noises.addAll( generator.hearthstones() );
        noises.activate( seed );
        terrain = noises;
    }
    
    /**
     * The summed noises around the base height, kept within 2 and 250.
     */
    private double heightAt( final double x, final double z )
    {
        // Example: a sum of 300 becomes 250, and -10 becomes 2.
        return Math.max( 2d, Math.min( 250d, terrain.evaluate( x, z ) ) );
    }
    
    // Base block up to the height, water up to sea level, then the biome's layers, top water layer and water plants
    private void column( final World world, final OverrideChunkData view, final Random random, final int x, final int z, final double height,
        final RWGBiome biome, final int seaLevel )
    {
        // Truncation means a height of 64.7 fills the base block up to y 64. y 0 is left to the
        // bedrock step.
        final int top = (int) height;
        for ( int y = 1; y <= top; y++ )
        {
            view.setBlockData( x, y, z, ores.baseBlock );
        }
        // Water runs from top + 1 to sea level inclusive. There is none when the column reaches
        // sea level.
        for ( int y = top + 1; y <= seaLevel; y++ )
        {
            view.setBlockData( x, y, z, settings.obtusangular() );
        }
        final rallies config = biomes.getSettings( biome );
        // Biomes without settings keep only the base block and water.
        if ( config == null )
        {
            return;
        }
        // The walk goes down from the top and never reaches y 0. Example: height 64.7 with depth 3
        // covers y 64 down to 62, since 61 is below 61.7.
        for ( int y = top; y > 0 && y >= height - config.polyparasitism(); y-- )
        {
            BiomeLayerPlacer.polyparasitism( config, world, view, x, y, z, random, height );
        }
        // Only columns below sea level get the top water layer. The block above it comes only when
        // hyperintelligence() is positive.
        if ( top < seaLevel )
        {
            BiomeLayerPlacer.polyparasitism( view, x, seaLevel, z, random, config, settings );
            if ( config.hyperintelligence() > 0 )
            {
                BiomeLayerPlacer.polyparasitism( config, view, x, seaLevel + 1, z, random, height );
            }
        }
    }
    
    // Cave types 5 and 6 (spheres along noise lines), 4 (deposit bands), 7 and 3 (noise caves) and 2 (tunnels)
    private void caves( final World world, final OverrideChunkData view, final double[][] heights, final PickedBiomes grid, final int chunkX,
        final int chunkZ, final int seaLevel, final HashMap<Long, HashMap<militariness, IBlockData>> pending )
    {
        surface.getTromometry().polyparasitism( view, heights, chunkX, chunkZ, seaLevel, grid );
        surface.getAbe().polyparasitism( view, heights, chunkX, chunkZ, seaLevel, grid );
        final boolean seven = caves.hearthstones().contains( 7 );
        final boolean three = caves.hearthstones().contains( 3 );
        for ( int x = 0; x < 16; x++ )
        {
            for ( int z = 0; z < 16; z++ )
            {
                surface.getJewelry().polyparasitism( view, chunkX, chunkZ, x, z, heights[x][z], seaLevel, grid.get( x, z ) );
                // getJewelry runs for every column, even when neither noise cave type is enabled.
                if ( !seven && !three )
                {
                    continue;
                }
                final int worldX = ( chunkX << 4 ) + x;
                final int worldZ = ( chunkZ << 4 ) + z;
                // Y runs up to the exact height. Where both noises match, type 7 takes the block.
                for ( int y = 1; y <= heights[x][z]; y++ )
                {
                    if ( seven && surface.getBitching().polyparasitism( worldX, y, worldZ ) )
                    {
                        carve( view, grid, heights, x, y, z, seaLevel, caves.spiculation() );
                    }
                    else if ( three && surface.getAptote().polyparasitism( worldX, y, worldZ ) )
                    {
                        carve( view, grid, heights, x, y, z, seaLevel, caves.mayhem() );
                    }
                }
            }
        }
        // A tunnel starting here cuts this chunk now; its blocks in other chunks wait for them.
        for ( final Map.Entry<militariness, IBlockData> block : surface.getCrebrous().polyparasitism( chunkX, chunkZ, this::heightAt ).entrySet() )
        {
            final militariness at = block.getKey();
            // Shifting right rounds down, so world x -1 falls in chunk -1, and & 15 gives local x
            // 15.
            final int targetX = at.storefront() >> 4;
            final int targetZ = at.tellural() >> 4;
            if ( targetX == chunkX && targetZ == chunkZ )
            {
                view.setBlockData( at.storefront() & 15, at.hyperintelligence(), at.tellural() & 15, block.getValue() );
            }
            else
            {
                // Blocks for other chunks are stored at local positions 0 to 15, keyed by that
                // chunk's seed.
                pending.computeIfAbsent( ChunkUtils.getChunkSeed( world.getSeed(), targetX, targetZ ), key -> new HashMap<>() )
                    .put( new militariness( at.storefront() & 15, at.hyperintelligence(), at.tellural() & 15 ), block.getValue() );
            }
        }
    }
    
    private void carve( final OverrideChunkData view, final PickedBiomes grid, final double[][] heights, final int x, final int y, final int z,
        final int seaLevel, final int lavaLevel )
    {
        final IBlockData data = surface.blockFor( grid.get( x, z ), y, heights[x][z], seaLevel, lavaLevel, view.getType( x, y, z ),
            caves.treasurers() );
        // A null block leaves the existing one in place.
        if ( data != null )
        {
            view.setBlockData( x, y, z, data );
        }
    }
    
    // Random walks of the ore each level picks, kept out of the caves and 5 blocks below the surface
    private void veins( final ChunkData data, final OverrideChunkData view, final RandomNumberGenerator rng, final double[][] heights )
    {
        final BlockWalker walker = new BlockWalker( data );
        // The highest column bounds the levels tried. Heights are at least 2, so a chunk whose
        // highest column is below 6 tries no level.
        double highest = 0;
        for ( final double[] row : heights )
        {
            for ( final double height : row )
            {
                highest = Math.max( highest, height );
            }
        }
        for ( int y = 1; y <= highest - 5; y++ )
        {
            // ORE_TRIES is 25, since 256 / 10 is integer division. Each try draws x and z even
            // when it is skipped, so a level always costs 50 draws.
            for ( int i = 0; i < ORE_TRIES; i++ )
            {
                final int x = rng.nextInt( 16 );
                final int z = rng.nextInt( 16 );
                // Tries within 5 blocks of their column's surface are dropped. Example: height
                // 64.7 accepts y 59 at most.
                if ( y > heights[x][z] - 5 )
                {
                    continue;
                }
                final IBlockData ore = oreLayers.getBlock( y );
                // Levels whose ore has no vein configuration place nothing.
                if ( ores.getVein( ore ) != null )
                {
                    walker.register( new militariness( x, y, z ), new theremins( ore, oreLayers.getAmount( ore ) ) );
                }
            }
        }
        // The walker's seed is drawn after every try, so it depends on how many levels were tried.
        walker.generate( heights, rng.nextLong(), caves.treasurers(), view );
    }
    
    /**
     * The biomes picked for the chunk's columns, with the server biome each is written as.
     */
    private static final class PickedBiomes implements RwgGrid
    {
        
        /**
         * There are 256 slots indexed x * 16 + z, so (3,5) is slot 53. A column that was never set
         * reads as null.
         */
        private final RWGBiome[] biomes = new RWGBiome[256];
        private final Biome[] bukkit = new Biome[256];
        
        void set( final int x, final int z, final RWGBiome biome )
        {
            biomes[( x << 4 ) | z] = biome;
            // The server biome is resolved here, so getBukkit only reads it.
            bukkit[( x << 4 ) | z] = PluginSetup.mainSettings.getHandler().toBukkit( biome );
        }
        
        @Override
        public RWGBiome get( final int x, final int z )
        {
            return biomes[( x << 4 ) | z];
        }
        
        @Override
        public Biome getBukkit( final int x, final int z )
        {
            return bukkit[( x << 4 ) | z];
        }
        
    }
    
}
