package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;

/**
 * The addons for PlaceholderAPI and MythicMobs, which CompatibilityManagerImpl enables and
 * disables as those plug-ins (the stand-ins) are enabled and disabled on the server.
 */
class AddonsJobTest
{
    
    /**
     * Addon names are this prefix plus the plug-in's name, as in "addon
     * 'RealisticWorldGenerator-MythicMobs'".
     */
    private static final String ADDON = "addon 'RealisticWorldGenerator-";
    
    @Test
    void addonsFollowTheirPluginsAndAMythicMobsMarkerSpawnsItsMob() throws Exception
    {
        // Both jars come from system properties; Paths.get throws NullPointerException if either
        // property is unset.
        try ( StandInRun run = StandInRun.start( "addons", Paths.get( System.getProperty( "rwg.mythicmobs.jar" ) ),
            Paths.get( System.getProperty( "rwg.placeholderapi.jar" ) ) ) )
        {
            run.await( "Successfully enabled " + ADDON + "PlaceholderAPI'" );
            run.await( "Successfully enabled " + ADDON + "MythicMobs'" );
            // A schematic of a MythicMobs marker (the namespace the addon's placer claims, the mob's name as id) and a
            // pig at the same spot; the pig spawns once the paste's blocks are placed.
            Files.writeString( run.work.resolve( "plugins/MythicMobs/mobs.yml" ), "skeleton_king: SKELETON\n" );
            // Block and entity each use id 1 under the same nested keys, so the marker and the pig
            // share one spot.
            writeNbt( run.work.resolve( "plugins/RealisticWorldGenerator/Schematics/king.realsm" ),
                Map.of( "type", Map.of( "block", Map.of( "mythicmobs:skeleton_king", 1 ), "entity", Map.of( "pig", 1 ) ), "data",
                    Map.of( "block", Map.of( "0", Map.of( "0", Map.of( "0", 1 ) ) ), "entity", Map.of( "0", Map.of( "0", Map.of( "0", 1 ) ) ) ) ) );
            // The reload is what picks up king.realsm; "Loaded 1 schematics" shows it is the only
            // schematic.
            run.send( "rwg schem reload" );
            run.await( "Loaded 1 schematics" );
            // MythicMobs reads its mobs.yml when it is enabled again.
            for ( String line : new String[] { "plugin disable PlaceholderAPI", "plugin disable MythicMobs", "plugin enable PlaceholderAPI",
                "plugin enable MythicMobs", "as Steve rwg schem paste king" } )
            {
                run.send( line );
            }
            // PIG=1 is the pasted pig, SKELETON=1 the mob the marker spawned, PLAYER=1 Steve.
            assertEquals( "entities world: PIG=1, PLAYER=1, SKELETON=1", entitiesOnce( run, "PIG=1" ) );
            // Without MythicMobs the addon's placer is gone: the marker spawns nothing.
            run.send( "plugin disable MythicMobs" );
            run.send( "as Steve rwg schem paste king" );
            // The second paste adds a pig, but SKELETON stays at 1.
            assertEquals( "entities world: PIG=2, PLAYER=1, SKELETON=1", entitiesOnce( run, "PIG=2" ) );
            // PlaceholderAPI's addon was enabled at start and after the re-enable (2) and disabled
            // once. MythicMobs' addon was enabled twice and disabled twice, the second time just
            // above.
            assertEquals( List.of( 2L, 1L, 2L, 2L ), Stream.of( "enabled " + ADDON + "PlaceholderAPI'", "disabled " + ADDON + "PlaceholderAPI'",
                "enabled " + ADDON + "MythicMobs'", "disabled " + ADDON + "MythicMobs'" )
                .map( text -> Pattern.compile( "Successfully " + text ).matcher( run.output() ).results().count() ).toList() );
            // PlaceholderAPI asks the plug-in's expansion for Steve's biome; the plug-in hears of its own disable,
            // which unregisters the expansion.
            run.send( "papi parse Steve biome %rwg_biome%" );
            run.await( "^biome deep-ocean$" );
            run.send( "plugin disable RealisticWorldGenerator" );
            run.send( "papi parse Steve biome %rwg_biome%" );
            // Once the expansion is unregistered, PlaceholderAPI leaves the placeholder as typed.
            run.await( "^biome %rwg_biome%$" );
        }
    }
    
    /**
     * Asks for the entities of world until their line shows the count, and returns that line.
     */
    private static String entitiesOnce( StandInRun run, String count ) throws InterruptedException
    {
        // The word boundaries keep "PIG=1" from matching a line with PIG=12.
        final Pattern line = Pattern.compile( "entities world: .*\\b" + count + "\\b" );
        // At most 100 asks 200 ms apart, about 20 s, before await decides.
        for ( int tries = 0; tries < 100 && !line.matcher( run.output() ).find(); tries++ )
        {
            run.send( "entities world" );
            Thread.sleep( 200 );
        }
        return run.await( line.pattern() );
    }
    
    /**
     * Writes a gzipped NBT file whose root compound is named "root", from maps (compounds), strings
     * and ints.
     */
    private static void writeNbt( Path file, Map<String, Object> root ) throws IOException
    {
        Files.createDirectories( file.getParent() );
        try ( DataOutputStream out = new DataOutputStream( new GZIPOutputStream( Files.newOutputStream( file ) ) ) )
        {
            writeTag( out, "root", root );
        }
    }
    
    private static void writeTag( DataOutputStream out, String name, Object value ) throws IOException
    {
        // Anything that is neither a Map nor an Integer is written as a string; a value of another
        // type fails the cast further down.
        out.writeByte( value instanceof Map ? 10 : value instanceof Integer ? 3 : 8 );
        // writeUTF writes a two-byte length, then modified UTF-8.
        out.writeUTF( name );
        if ( value instanceof Map<?, ?> map )
        {
            for ( Map.Entry<?, ?> entry : map.entrySet() )
            {
                // Keys must be Strings or the cast throws. Map.of has no fixed order, so tag order
                // may differ from run to run.
                writeTag( out, (String) entry.getKey(), entry.getValue() );
            }
            // The 0 byte closes the compound; without it the next sibling would be read as a
            // child.
            out.writeByte( 0 );
        }
        else if ( value instanceof Integer number )
        {
            out.writeInt( number );
        }
        else
        {
            out.writeUTF( (String) value );
        }
    }
    
}
