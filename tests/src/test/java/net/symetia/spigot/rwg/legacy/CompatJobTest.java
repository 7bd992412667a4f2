package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * The compat jar that LegacyRealisticWorldGenerator loads from plugins/RealisticWorldGenerator/lib,
 * and the block access it sets up.
 */
class CompatJobTest
{
    
    @Test
    void theCoreLoadsTheJarAndTheGeneratorPlacesTheBlocksItParses() throws Exception
    {
        // A base block other than the default is parsed by the block access the compat api set up,
        // and the generator lays it in every column.
        try ( StandInRun run = StandInRun.start( "compat", work -> Files.writeString( Files.createDirectories(
            work.resolve( "plugins/RealisticWorldGenerator/worlds/world" ) ).resolve( "ores.yml" ),
            "ores:\n  base:\n    block: minecraft:oak_log[axis=y]\n" ) ) )
        {
            run.send( "chunk -20 13" );
            // At least 1000 oak logs: far more than the 256 columns of one chunk.
            assertTrue( run.await( "^chunk -20 13 blocks: " ).matches( ".* OAK_LOG=\\d{4,},.*" ) );
        }
    }
    
    @Test
    void withoutTheJarThePluginPrintsItsErrorAndDisablesItself() throws Exception
    {
        try ( StandInRun run = StandInRun.start( "compat-missing",
            work -> Files.delete( work.resolve( "plugins/RealisticWorldGenerator/lib/ApiCompat.jar" ) ) ) )
        {
            run.await( "Failed to find or load api jar" );
            run.await( "RWG will now disable itself!" );
            // The disable of a failed start only archives the log: no block cache is saved.
            try ( var logs = Files.list( run.work.resolve( "plugins/RealisticWorldGenerator/logs" ) ) )
            {
                // The zip shows the log was archived on that disable.
                assertTrue( logs.anyMatch( log -> log.toString().endsWith( ".zip" ) ) );
            }
            assertFalse( run.output().contains( "Successfully saved cache" ) );
        }
    }
    
}
