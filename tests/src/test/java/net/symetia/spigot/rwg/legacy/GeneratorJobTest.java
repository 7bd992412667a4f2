package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;

/**
 * The chunks of world, which the stand-in creates with the generator of
 * Realistic.getDefaultWorldGenerator, and the world's block cache over a restart.
 */
class GeneratorJobTest
{
    
    @Test
    void chunksArePlausibleAndTheSameSeedGivesTheSameChunks() throws Exception
    {
        final List<String> first;
        final List<String> second;
        final Set<String> veins;
        // A second, separate run of the same seed follows; the same three chunks are compared.
        try ( StandInRun run = StandInRun.start( "generator-a" ) )
        {
            // chunks returns a blocks line and a biomes line per chunk, so even indices are blocks
            // and odd ones biomes.
            first = chunks( run, "0 0", "-20 13", "5 5" );
            veins = veins( run );
        }
        try ( StandInRun run = StandInRun.start( "generator-b" ) )
        {
            second = chunks( run, "0 0", "-20 13", "5 5" );
        }
        for ( int i = 0; i < first.size(); i++ )
        {
            // Ores are summed as VEINS because which ore a vein picks is unseeded.
            assertEquals( counts( first.get( i ), veins ), counts( second.get( i ), veins ), first.get( i ) );
        }
        // Step 2 visits only the blocks lines.
        for ( int i = 0; i < first.size(); i += 2 )
        {
            // 256 is one bedrock block per column of 16 x 16.
            assertTrue( counts( first.get( i ), Set.of() ).get( "BEDROCK" ) >= 256, "a bedrock floor" );
        }
        // Deep ocean at 0 0: water up to sea level 64 in every column, air above it, sand below.
        final Map<String, Integer> ocean = counts( first.get( 0 ), Set.of() );
        assertTrue( first.get( 1 ).contains( "DEEP_OCEAN" ) );
        // Air from y 65 to 255 in every column: 256 x 191 = 48896.
        assertEquals( 16 * 16 * ( 256 - 65 ), ocean.get( "AIR" ) );
        assertTrue( ocean.get( "WATER" ) > 16 * 16 * 10 && ocean.containsKey( "SAND" ) );
        // Plains at -20 13: grass on dirt, stone and deepslate below with ore in them, no water.
        final Map<String, Integer> land = counts( first.get( 2 ), Set.of() );
        assertTrue( first.get( 3 ).contains( "PLAINS" ) );
        assertTrue( land.containsKey( "GRASS_BLOCK" ) && land.containsKey( "DIRT" ) && !land.containsKey( "WATER" ) );
        assertTrue( land.get( "STONE" ) + land.getOrDefault( "DEEPSLATE", 0 ) > 16 * 16 * 20 );
        assertTrue( land.keySet().stream().anyMatch( block -> block.endsWith( "_ORE" ) ) );
    }
    
    @Test
    void theBlockCacheKeepsThePendingBlocksOverARestart() throws Exception
    {
        // Every chunk starts a tunnel; its blocks in chunks not populated yet wait in the cache.
        final StandInRun.Preparation tunnels = work -> Files.writeString( Files.createDirectories(
            work.resolve( "plugins/RealisticWorldGenerator/worlds/world" ) ).resolve( "caves.yml" ),
            "caves:\n  types:\n  - 2\n  cave:\n    '2':\n      chance:\n        random: 1\n        one: 1\n" );
        final int stone;
        final Map<String, Integer> nextInOneRun;
        final Map<String, Integer> inOneRun;
        try ( StandInRun run = StandInRun.start( "cache-one-run", tunnels ) )
        {
            // Stone and deepslate are summed as VEINS here, since veins replace one or the other.
            stone = counts( chunks( run, "-20 13" ).get( 0 ), Set.of( "STONE", "DEEPSLATE" ) ).get( "VEINS" );
            // These counts come from one uninterrupted run and are the reference for the runs
            // after a restart.
            nextInOneRun = counts( chunks( run, "-19 13" ).get( 0 ), veins( run ) );
            inOneRun = counts( chunks( run, "-18 13" ).get( 0 ), veins( run ) );
        }
        final StandInRun first = StandInRun.start( "cache", tunnels );
        // Only the start and close of this run matter: its close saves the cache the restarts
        // read.
        first.close();
        // A restart registers the veins of ores.yml as the first start did, so as much stone and
        // deepslate stay. Counted apart they spread by some 8% from start to start of one seed: which
        // vein a try picks is unseeded, and a deepslate vein holds up to 160 blocks.
        // Another plug-in's getGenerator call and a re-enable leave the world on its pending blocks.
        final StandInRun other = first.restart( "-cp", System.getProperty( "rwg.server.jar" ) + File.pathSeparator
            + Paths.get( GeneratorJobTest.class.getProtectionDomain().getCodeSource().getLocation().toURI() ), OtherPlugin.class.getName() );
        try ( other )
        {
            other.await( "^getGenerator: " );
            // The tolerance is stone / 20, 5%: e.g. 10000 allows 9500..10500.
            assertEquals( stone, counts( chunks( other, "-20 13" ).get( 0 ), Set.of( "STONE", "DEEPSLATE" ) ).get( "VEINS" ), stone / 20 );
            other.send( "plugin disable RealisticWorldGenerator" );
            other.send( "plugin enable RealisticWorldGenerator" );
            // Even after the extra getGenerator call and the re-enable, the counts equal those of
            // the single run.
            assertEquals( nextInOneRun, counts( chunks( other, "-19 13" ).get( 0 ), veins( other ) ) );
        }
        assertTrue( Files.exists( first.work.resolve( "world/rwg_block_cache.nbt" ) ) );
        // Restarts the work of first, whose cache file the check above saw.
        try ( StandInRun again = first.restart() )
        {
            again.await( "Successfully loaded cache for world \"world\"!" );
            assertEquals( inOneRun, counts( chunks( again, "-18 13" ).get( 0 ), veins( again ) ) );
            assertFalse( again.output().contains( "Failed to load cache" ) );
        }
    }
    
    @Test
    void anInvalidBlockCacheEndsItsLoad() throws Exception
    {
        // A cache whose root compound has no id palette.
        final StandInRun.Preparation cache = work -> {
            try ( OutputStream out = new GZIPOutputStream( Files.newOutputStream( Files.createDirectories( work.resolve( "world" ) )
                .resolve( "rwg_block_cache.nbt" ) ) ) )
            {
                out.write( new byte[] { 10, 0, 0, 0 } );
            }
        };
        try ( StandInRun run = StandInRun.start( "cache-invalid", cache ) )
        {
            run.await( "Invalid cache in world \"world\"!" );
            // The load is over, so its progress line (every 0.5 s while it runs) comes once at most.
            Thread.sleep( 2000 );
            assertTrue( run.output().lines().filter( line -> line.contains( "Loading Block Cache (world)" ) ).count() <= 1, run.output() );
        }
    }
    
    @Test
    void settingsAndBiomesYmlReachTheChunks() throws Exception
    {
        // A savanna world with geodes of size 24, too tall to fit below the sea, whose biomes.yml
        // names two layers and an overlay of wheat and melon stems.
        final StandInRun.Preparation savanna = work ->
        {
            final Path world = Files.createDirectories( work.resolve( "plugins/RealisticWorldGenerator/worlds/world" ) );
            Files.writeString( world.resolve( "settings.yml" ), "biomes:\n  single:\n    enabled: true\n    biome: SAVANNA\n"
                + "geodes:\n  chance: 1\n  size:\n    min: 24\n    max: 24\n" );
            Files.writeString( world.resolve( "biomes.yml" ), "savanna:\n  overlay:\n    chance: 1\n    blocks:\n    - minecraft:wheat;1\n"
                + "    - minecraft:melon_stem;1\n  layer:\n    '1':\n    - minecraft:grass_block;1\n    '2':\n    - minecraft:mycelium;1\n" );
        };
        final StandInRun run = StandInRun.start( "generator-savanna", savanna );
        try ( run )
        {
            final List<String> land = chunks( run, "-20 13" );
            // A single biome fills all 1024 entries.
            assertEquals( Map.of( "SAVANNA", 1024 ), counts( land.get( 1 ), Set.of() ) );
            final Map<String, Integer> blocks = counts( land.get( 0 ), Set.of() );
            // Layer 2, the last key, lies under the grass; the wheat picked stays planted.
            assertTrue( blocks.containsKey( "MYCELIUM" ), land.get( 0 ) );
            assertTrue( blocks.containsKey( "WHEAT" ), land.get( 0 ) );
            // The biomes keep the water overlay of their defaults, e.g. lily pads.
            assertTrue( Files.readString( run.work.resolve( "plugins/RealisticWorldGenerator/worlds/world/biomes.yml" ) )
                .contains( "- minecraft:lily_pad;10" ) );
        }
        // Checked after the run is closed, so the whole output is in.
        assertFalse( run.output().contains( "Generate-Geode" ) );
    }
    
    @Test
    void blobCavesAreWholeBalls() throws Exception
    {
        // Blob caves of radius 12 with lava up to y 4; the blobs start at y 5 or higher, so only
        // their lower halves reach the lava.
        final StandInRun.Preparation blobs = work -> Files.writeString( Files.createDirectories(
            work.resolve( "plugins/RealisticWorldGenerator/worlds/world" ) ).resolve( "caves.yml" ), "caves:\n  types:\n  - 1\n"
                + "  streams:\n    water:\n      enabled: false\n    lava:\n      enabled: false\n  cave:\n    '1':\n      chance:\n"
                + "        random: 1\n        one: 1\n        two: 1\n      lava:\n        min: 4\n        max: 4\n      radius:\n"
                + "        min: 12\n        max: 12\n" );
        try ( StandInRun run = StandInRun.start( "generator-blobs", blobs ) )
        {
            // Lava only shows up if the blobs reach down to y 4.
            assertTrue( counts( chunks( run, "-20 13" ).get( 0 ), Set.of() ).containsKey( "LAVA" ) );
        }
    }
    
    /**
     * Generates and populates the chunks ("x z") and returns their blocks and biomes lines.
     */
    private static List<String> chunks( StandInRun run, String... chunks )
    {
        final List<String> lines = new ArrayList<>();
        for ( String chunk : chunks )
        {
            run.send( "chunk " + chunk );
            // Blocks first, then biomes, the order the callers index by.
            lines.add( run.await( "^chunk " + chunk + " blocks: " ) );
            lines.add( run.await( "^chunk " + chunk + " biomes: " ) );
        }
        return lines;
    }
    
    /**
     * The blocks that the veins of ores.yml may place, its base block included: each vein picks its
     * ore with an unseeded Random (RangeSelector), so only their sum follows the seed.
     */
    private static Set<String> veins( StandInRun run ) throws IOException
    {
        final Set<String> veins = new HashSet<>();
        // Every minecraft: id in ores.yml counts, the base included; [a-z_]+ stops before a state
        // such as [axis=y].
        final Matcher id = Pattern.compile( "minecraft:([a-z_]+)" )
            .matcher( Files.readString( run.work.resolve( "plugins/RealisticWorldGenerator/worlds/world/ores.yml" ) ) );
        while ( id.find() )
        {
            // Upper-cased to match the chunk line's names, e.g. iron_ore to IRON_ORE. Locale.ROOT
            // keeps i from turning into a dotted capital under a Turkish locale.
            veins.add( id.group( 1 ).toUpperCase( Locale.ROOT ) );
        }
        return veins;
    }
    
    /**
     * The counts of a chunk line, those of the given blocks summed as VEINS.
     */
    private static Map<String, Integer> counts( String line, Set<String> veins )
    {
        final Map<String, Integer> counts = new TreeMap<>();
        // Everything after ": " is "NAME=count" pairs joined by ", ".
        for ( String count : line.substring( line.indexOf( ": " ) + 2 ).split( ", " ) )
        {
            final String[] pair = count.split( "=" );
            counts.merge( veins.contains( pair[0] ) ? "VEINS" : pair[0], Integer.parseInt( pair[1] ), Integer::sum );
        }
        return counts;
    }
    
    /**
     * Runs the stand-in server and, once the world is up, calls Realistic.getGenerator("world") as
     * another plug-in may (by reflection, through the plug-in's loader), and prints what it got.
     */
    static final class OtherPlugin
    {
        
        public static void main( String[] args ) throws Exception
        {
            // The call runs beside the server's main, which blocks; the daemon flag keeps it from
            // holding the JVM open.
            final Thread call = new Thread( () ->
            {
                try
                {
                    // The plug-in's classes live in its loader, not on this classpath, so they are
                    // reached by reflection.
                    final ClassLoader plugin = StandInRun.pluginLoader();
                    final Object realistic = Class.forName( "net.symetia.spigot.rwg.legacy.Realistic", true, plugin ).getMethod( "getInstance" ).invoke( null );
                    System.out.println( "getGenerator: " + realistic.getClass().getMethod( "getGenerator", String.class ).invoke( realistic, "world" ) );
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            } );
            call.setDaemon( true );
            call.start();
            // The (Object) cast passes the array as main's one argument instead of spreading it as
            // varargs.
            Class.forName( "standin.spigot.StandInServer" ).getMethod( "main", String[].class ).invoke( null, (Object) new String[0] );
        }
        
    }
    
}
