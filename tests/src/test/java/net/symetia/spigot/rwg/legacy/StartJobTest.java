package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The start and stop of the plug-in on the stand-in server, through Realistic.
 */
class StartJobTest
{
    
    @Test
    void startWritesTheConfigsAndStopArchivesTheLog() throws Exception
    {
        // Declared outside the try so that the log check after the server stops can still use the
        // folder.
        final Path data;
        try ( StandInRun run = StandInRun.start( "start" ) )
        {
            data = run.work.resolve( "plugins/RealisticWorldGenerator" );
            // The command reaches CommandManager through the executor Realistic registered.
            run.send( "rwg version" );
            run.await( "You're currently using .*1\\.0\\.0" );
            for ( String file : new String[] { "config.yml", "messages.yml", "mobs.yml", "migrator.data", "debug.log" } )
            {
                // The file name is the assertion message, so a failure names the missing file.
                assertTrue( Files.exists( data.resolve( file ) ), file );
            }
            for ( String file : new String[] { "generator", "settings", "ores", "caves", "trees", "border", "chests", "village", "biomes",
                "replacement" } )
            {
                assertTrue( Files.exists( data.resolve( "worlds/world/" + file + ".yml" ) ), file );
            }
        }
        // This runs only after the try block's close has sent stop and waited for the server to
        // exit.
        try ( var logs = Files.list( data.resolve( "logs" ) ) )
        {
            assertTrue( logs.anyMatch( path -> path.toString().endsWith( ".zip" ) ) );
        }
    }
    
}
