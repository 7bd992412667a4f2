package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The plug-in's listeners on one run of the stand-in server, through the events the stand-in
 * fires for its console lines.
 */
class ListenersJobTest
{
    
    @Test
    void theListenersAnswerTheirEvents() throws Exception
    {
        // The run is closed at the end of the block even when an await fails, so the server is
        // stopped before the next test.
        try ( StandInRun run = StandInRun.start( "listeners" ) )
        {
            // Join: the notice goes to a player with rwg.info only.
            run.send( "as ~Joe rwg" );
            run.await( "^~Joe joined the game" );
            run.send( "as Steve rwg position tool" );
            run.await( "^\\[Steve\\] \\[RWG\\] RealisticWorldGenerator with Version 1\\.0\\.0 is enabled" );
            run.await( "^\\[Steve\\] \\[RWG\\] Use /rwg installation for help!" );
            // Checks the output so far: ~Joe joined without rwg.info, so the notice that Steve got
            // must not have reached him.
            assertFalse( run.output().contains( "[~Joe] [RWG] RealisticWorldGenerator" ) );
            
            // Position tool: the clicks set the corners that the schematic is saved from.
            run.await( "^\\[Steve\\] \\[RWG\\] You received the Position tool\\." );
            // A log at 1 100 1, inside the corners set next, which the decay checks below measure
            // from.
            run.send( "block 1 100 1 minecraft:oak_log" );
            run.send( "click Steve left 0 99 0" );
            run.await( "^\\[Steve\\] \\[RWG\\] First position set\\." );
            run.send( "click Steve right 56 101 56" );
            run.await( "^\\[Steve\\] \\[RWG\\] Second position set\\." );
            run.send( "as Steve rwg schematic save testtree" );
            run.await( "^\\[Steve\\] \\[RWG\\] Structure 'testtree' saved successfully!" );
            
            // Leaf decay: leaves stay while a log is within 4 blocks.
            run.send( "decay 3 102 3" );
            // 3 102 3 and -3 96 -3 are 2 and 4 blocks from the log at 1 100 1 on each axis. 20 150
            // 20 is far from any of it.
            run.await( "^decay 3 102 3: cancelled$" );
            run.send( "decay -3 96 -3" );
            run.await( "^decay -3 96 -3: cancelled$" );
            run.send( "decay 20 150 20" );
            run.await( "^decay 20 150 20: decays$" );
            
            // Eye of ender: it flies to the nearest stronghold, in the first ring at a height of the
            // stronghold range, 20 to 39 (for this seed 22).
            run.send( "eye Steve" );
            // await returns the whole line, so matches() checks its full shape before the groups
            // are read.
            final Matcher eye = Pattern.compile( "^eye Steve: (-?\\d+) (\\d+) (-?\\d+)$" ).matcher( run.await( "^eye Steve: " ) );
            assertTrue( eye.matches() );
            // The horizontal distance of the eye's target from 0 0, from x and z only.
            final double distance = Math.hypot( Integer.parseInt( eye.group( 1 ) ), Integer.parseInt( eye.group( 3 ) ) );
            assertTrue( distance > 1400 && distance < 2700, eye.group() );
            assertEquals( "22", eye.group( 2 ) );
            
            // Quit: the leaving player's busy boss bar is released, so he can start again after joining.
            // The 16 chunks between the corners (the save generated them) keep the bar busy for seconds.
            run.send( "as Steve rwg regenerate range" );
            // The corners 0 and 56 lie in chunks 0 to 3 on x and on z (56 / 16 = 3), which gives
            // the 16 chunks.
            run.await( "^\\[Steve\\] \\[RWG\\] Regenerting chunks\\.\\.\\." );
            run.await( "^bossbar Steve: Regenerating Chunk" );
            run.send( "as Steve rwg regenerate" );
            run.await( "^\\[Steve\\] You cannot execute more than one rwg bossbar action at a time!" );
            run.send( "quit Steve" );
            // Accepted only because the quit released the bar while the range job still runs.
            run.send( "as Steve rwg regenerate" );
            run.await( "^\\[Steve\\] \\[RWG\\] Regenerating chunk\\.\\.\\." );
            // split with -1 gives one more part than there are matches, so 3 parts means both
            // regenerations finished. This waits up to 1200 × 50 ms = 60 s.
            for ( int i = 0; i < 1200 && run.output().split( "Regeneration done", -1 ).length < 3; i++ )
            {
                Thread.sleep( 50 );
            }
            assertEquals( 3, run.output().split( "Regeneration done", -1 ).length );
            
            // CommandRedirectListener: vanilla locate commands become /rwg locate in RWG worlds, with their completion.
            run.send( "as Steve locatebiome plains" );
            run.await( "^\\[Steve\\] \\[RWG\\] The nearest plains is at " );
            // From the console there is no player, so the redirected locate is refused.
            run.send( "locate testtree" );
            run.await( "^\\[RWG\\] Only a player can run the subcommand 'locate'!" );
            run.send( "tab locatebiome pl" );
            run.await( "^plains$" );
            
            // Sapling growth: trees.yml is read on enable; the oak sapling grows the saved schematic instead.
            run.send( "plugin disable RealisticWorldGenerator" );
            run.await( "^\\[RWG\\] Successfully saved cache" );
            // Written between disable and enable, because trees.yml is read on enable.
            Files.writeString( run.work.resolve( "plugins/RealisticWorldGenerator/worlds/world/trees.yml" ), "saplings:\n  oak:\n  - testtree\n" );
            run.send( "plugin enable RealisticWorldGenerator" );
            run.send( "block 200 120 200 minecraft:oak_sapling" );
            run.send( "grow 200 120 200 TREE" );
            run.await( "^grow 200 120 200: cancelled, 1 blocks$" );
            // The look at what the tree would replace is timed like a paste.
            run.send( "rwg timings all analyze-testtree" );
            run.await( "Times\\[analyze-testtree\\]" );
            run.send( "block 200 120 200" );
            run.await( "^block 200 120 200: minecraft:air$" );
            // Block 200 lies in chunk 12 (200 / 16 = 12), so the chunk count shows the log the
            // schematic placed.
            run.send( "chunk 12 12" );
            assertTrue( run.await( "^chunk 12 12 blocks: " ).contains( "OAK_LOG=1" ) );
        }
    }
    
}
