package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The /rwg subcommands on one run of the stand-in server, from the console and from stand-in
 * players, through the executor and completer Realistic registered and CommandManager.
 */
class CommandsJobTest
{
    
    /**
     * A single static server for every test, so any state a test leaves behind is still there for
     * the tests that run after it.
     */
    private static StandInRun run;
    
    @BeforeAll
    static void start() throws Exception
    {
        run = StandInRun.start( "commands" );
    }
    
    @AfterAll
    static void stop() throws Exception
    {
        run.close();
    }
    
    @Test
    void theConsoleRunsEachSubcommand()
    {
        run.send( "rwg" );
        // The title's "-|-" is escaped because | would otherwise split the regex into
        // alternatives.
        run.await( "^RWG -\\|- Help \\(1/2\\)" );
        run.send( "rwg help 2" );
        run.await( "^RWG -\\|- Help \\(2/2\\)" );
        run.send( "rwg config reload" );
        run.await( "^\\[RWG\\] The feature \"/rwg config reload\" is work in progress!" );
        run.send( "rwg config x" );
        run.await( "^\\[RWG\\] Please enter what you want to do \\(reload / generate\\)!" );
        run.send( "rwg alias CFG" );
        run.await( "^/rwg cfg \\[reload / generate\\]" );
        run.send( "rwg alias help" );
        run.await( "^\\[RWG\\] The subcommand 'help' has no alias!" );
        run.send( "rwg alias nope" );
        run.await( "^\\[RWG\\] The subcommand 'nope' doesn't exist!" );
        run.send( "rwg timings all all" );
        // Only the first timing line is matched, and [\d.]+ accepts any seconds value.
        run.await( "^- Plugin-Start \\[[\\d.]+s\\]" );
        run.send( "rwg timings" );
        // With no arguments the subcommand reports that both of its arguments are missing.
        run.await( "^\\[RWG\\] Not enough arguments to run subcommand 'timings'! \\[args missing: 2\\]" );
        run.send( "rwg installation" );
        run.await( "^RWG -\\|- Installation" );
        run.send( "rwg permissions 3" );
        run.await( "^RWG -\\|- Permissions \\(3/3\\)" );
        run.await( "^- rwg\\.\\*$" );
        run.send( "rwg locate biome plains" );
        run.await( "^\\[RWG\\] Only a player can run the subcommand 'locate'!" );
        run.send( "rwg regenerate" );
        // Unlike the locate refusal, this expected line carries no [RWG] prefix.
        run.await( "^Only a player can run the subcommand 'regenerate'!" );
        run.send( "rwg thread" );
        run.await( "^\\[RWG\\] ThreadPool restarted successfully" );
    }
    
    @Test
    void aPlayerRunsThePlayerSubcommands()
    {
        // The world's spawn lies in a deep ocean; the seed puts plains nearby, in the chunk reported.
        run.send( "as Steve rwg locate biome plains" );
        final Matcher found = Pattern.compile( "^\\[Steve\\] \\[RWG\\] The nearest plains is at (-?\\d+), (-?\\d+) \\(\\d+ blocks away\\)" )
            .matcher( run.await( "^\\[Steve\\] \\[RWG\\] The nearest plains is at " ) );
        assertTrue( found.find() );
        // The >> 4 shift turns block coordinates into chunk coordinates and floors negative
        // values: -17 >> 4 is -2, while -17 / 16 would give -1.
        final String chunk = ( Integer.parseInt( found.group( 1 ) ) >> 4 ) + " " + ( Integer.parseInt( found.group( 2 ) ) >> 4 );
        run.send( "chunk " + chunk );
        // The chunk query prints biome counts, so finding PLAINS= confirms that locate reported a
        // chunk which really holds plains.
        assertTrue( run.await( "^chunk " + chunk + " biomes: " ).contains( "PLAINS=" ) );
        run.send( "as Steve rwg locate biome nope" );
        run.await( "^\\[Steve\\] \\[RWG\\] Invalid argument -> \"nope\" \\(Argument \\[2\\]\\)" );
        run.send( "as Steve rwg position" );
        run.await( "^\\[Steve\\] \\[RWG\\] You can now use the Position tool\\." );
        run.send( "as Steve rwg position x" );
        run.await( "^\\[Steve\\] \\[RWG\\] Invalid argument -> \"x\" \\(Argument \\[1\\]\\)" );
        run.send( "as Steve rwg regenerate range" );
        run.await( "^\\[Steve\\] You need to define a region first!" );
        // The regeneration of his chunk shows that he stands where the teleport said.
        run.send( "as Steve rwg randomtp" );
        final Matcher target = Pattern.compile( "^\\[Steve\\] \\[RWG\\] You were teleported to (-?\\d+), \\d+, (-?\\d+) in world\\." )
            .matcher( run.await( "^\\[Steve\\] \\[RWG\\] You were teleported to " ) );
        assertTrue( target.find() );
        run.send( "as Steve rwg regenerate" );
        run.await( "^\\[Steve\\] \\[RWG\\] Regeneration done in [\\d.]+ seconds!" );
        // The bossbar names the chunk computed from the teleport target, followed by a progress
        // count and percentages. It is removed once the regeneration has finished.
        run.await( "^bossbar Steve: Regenerating Chunk\\.\\.\\. \\{" + ( Integer.parseInt( target.group( 1 ) ) >> 4 ) + ", "
            + ( Integer.parseInt( target.group( 2 ) ) >> 4 ) + "\\} \\[\\d+ / 65536 \\([\\d.]+%\\)\\] \\([\\d.]+%\\)$" );
        run.await( "^bossbar Steve: removed$" );
    }
    
    @Test
    void aMissingPermissionGetsItsOwnMessage() throws InterruptedException
    {
        // ~Joe is no operator: he holds only what perm grants.
        run.send( "as ~Joe rwg help" );
        run.await( "^\\[~Joe\\] \\[RWG\\] You're lacking the permission 'rwg\\.use' to do that!" );
        run.send( "perm ~Joe rwg.use" );
        run.send( "as ~Joe rwg thread" );
        run.await( "^\\[~Joe\\] \\[RWG\\] You're lacking the permission 'rwg\\.cmd\\.thread' to perform the subcommand 'thread'!" );
        run.send( "perm ~Joe rwg.cmd.config" );
        run.send( "as ~Joe rwg config reload" );
        run.await( "^\\[~Joe\\] \\[RWG\\] You're lacking the permission 'rwg\\.cmd\\.config\\.reload' to do that!" );
        // The help lists only what he may use; its last line repeats the first.
        run.send( "as ~Joe rwg help" );
        run.await( "^\\[~Joe\\] /rwg config " );
        final String title = "\\[~Joe\\] RWG -\\|- Help \\(1/1\\)";
        // Polls for up to 600 × 50 ms, which is 30 s. split with limit -1 keeps a trailing empty
        // piece, so two titles always give three pieces, even when the last title ends the output.
        for ( int i = 0; i < 600 && run.output().split( title, -1 ).length < 3; i++ )
        {
            Thread.sleep( 50 );
        }
        // Exactly two titles: the one-page help opens with its title and closes with it, and no
        // other help page has reached ~Joe's output.
        assertEquals( 3, run.output().split( title, -1 ).length );
        // ~Joe was granted rwg.use and rwg.cmd.config only, so thread must not be listed.
        assertFalse( run.output().contains( "[~Joe] /rwg thread" ) );
    }
    
    @Test
    void tabCompletionOffersTheNextWord()
    {
        run.send( "tab rwg c" );
        // The alternation accepts both orders, because the order of config and chests is not
        // fixed.
        run.await( "^(config, chests|chests, config)$" );
        run.send( "tab rwg chests " );
        run.await( "^add, remove, create, use, delete, list$" );
        run.send( "tab rwg config g" );
        run.await( "^generate$" );
        run.send( "tab rwg alias CFG c" );
        run.await( "^cfg$" );
        run.send( "tab rwg locate biome pl" );
        run.await( "^plains$" );
        // The rewritten locatebiome completes the empty word after the trailing space.
        run.send( "tab locatebiome " );
        // The commas on both sides mean plains is matched in the middle of the full biome list,
        // not as a prefix.
        run.await( ", plains, " );
    }
    
    @Test
    void aRangeRegenerationWritesTheBiomesOfItsChunks()
    {
        // Chunks 6 7 (plains, ocean, beach) and 7 7 are regenerated; chunk 1 1 outside stays deep ocean.
        run.send( "as Alex rwg position tool" );
        // Left at 96,112 and right at 127,127 shift to chunks 6,7 and 7,7, which is the region
        // described above.
        run.send( "click Alex left 96 100 112" );
        run.send( "click Alex right 127 100 127" );
        run.await( "^\\[Alex\\] \\[RWG\\] Second position set\\." );
        run.send( "as Alex rwg regenerate range" );
        run.await( "^\\[Alex\\] \\[RWG\\] Regeneration done" );
        run.send( "chunk 6 7" );
        // 512 + 448 + 64 = 1024, the same total that chunk 1 1 reports for deep ocean alone.
        run.await( "^chunk 6 7 biomes: PLAINS=512, OCEAN=448, BEACH=64$" );
        run.send( "chunk 1 1" );
        run.await( "^chunk 1 1 biomes: DEEP_OCEAN=1024$" );
    }
    
    @Test
    void aRangeRegenerationIsDoneOnlyWhenItsLastChunkIsWritten()
    {
        // Chunks 20 to 23 by 20 to 23 one after another; the stone at the top of the last is air once done.
        run.send( "as Rob rwg position tool" );
        // 320 >> 4 = 20 and 383 >> 4 = 23, giving a 4 × 4 region of 16 chunks.
        run.send( "click Rob left 320 100 320" );
        run.send( "click Rob right 383 100 383" );
        run.await( "^\\[Rob\\] \\[RWG\\] Second position set\\." );
        // 380 >> 4 = 23, so this stone lies in chunk 23,23, the last one regenerated.
        run.send( "block 380 255 380 minecraft:stone" );
        run.await( "^block 380 255 380: minecraft:stone$" );
        run.send( "as Rob rwg regenerate range" );
        run.await( "^\\[Rob\\] \\[RWG\\] Regeneration done" );
        run.send( "block 380 255 380" );
        // Air is checked right after "done" is reported, so a done message sent before the last
        // chunk is written would leave stone here and fail the test.
        run.await( "^block 380 255 380: minecraft:air$" );
    }
    
    @Test
    void theWorldReloadTimingHasASample()
    {
        run.send( "rwg timings all Plugin-Worldgenerators" );
        run.await( "^RWG -\\|- Times\\[Plugin-Worldgenerators\\] \\(1/1\\)" );
    }
    
}
