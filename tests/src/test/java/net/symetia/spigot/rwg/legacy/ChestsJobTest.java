package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The loot chests of /rwg chests: ChestManager's store in chests.nbt, a world's chests.yml binding
 * a chest to a schematic, and the chests of a paste filled from it.
 */
class ChestsJobTest
{
    
    /**
     * The chests a fresh chests.nbt holds: twelve names, listed over two pages.
     */
    private static final String[] DEFAULTS = { "DesertTemple1", "Lootin", "JungleTemple", "Stronghold", "Pyramid1", "Dungeon1",
        "VillageBackery1", "VillageHouse1", "MineshaftDefault", "Mansion", "Shipwreck", "PillagerOutpost" };
    
    @Test
    void aChestMadeByAPlayerIsKeptBoundAndFillsThePastedChests() throws Exception
    {
        // try/finally rather than try-with-resources, because run is replaced by restart and the
        // finally must close the latest one.
        StandInRun run = StandInRun.start( "chests" );
        try
        {
            final Path data = run.work.resolve( "plugins/RealisticWorldGenerator" );
            assertTrue( Files.exists( data.resolve( "chests.nbt" ) ) );
            run.send( "as alice rwg chests list chests" );
            run.send( "as alice rwg chests list chests 2" );
            run.await( "\\[alice\\] RWG -\\|- Chests \\[2 / 2\\]" );
            for ( String name : DEFAULTS )
            {
                run.await( "^\\[alice\\] \\[\\d+\\] \\[" + name + "\\]$" );
            }
            // The Tower schematic has to exist before "chests use Loot Tower" can bind to it.
            SchematicsJobTest.saveTower( run );
            run.send( "as alice rwg chests create Loot" );
            run.await( "created a chest with the name \"Loot\"" );
            // add takes the item in the main hand, so the diamond is given first.
            run.send( "give alice diamond" );
            // The chance is held to 1..100.
            run.send( "as alice rwg chests add Loot chance=250 min=2 max=2" );
            // 250 is held to 100.
            run.await( "\\[alice\\] .*Chance: 100$" );
            run.send( "as alice rwg chests use Loot Tower" );
            run.await( "set chest for schematic \"Tower\" to \"Loot\" in world \"world\"" );
            // chests.yml maps a chest name to the schematics it fills.
            assertEquals( "Loot:\n- Tower\n", Files.readString( data.resolve( "worlds/world/chests.yml" ) ) );
            run.close();
            // The world of the stand-in is not kept: the pillar is set again before bob joins.
            run = run.restart();
            run.send( "block 0 200 0 minecraft:stone" );
            run.send( "as alice rwg chests list content Loot" );
            // The diamond entry outlived the restart, so chests.nbt kept it.
            run.await( "^\\[alice\\] \\[1\\] \\[Diamond\\] \\[Random\\]$" );
            // Every slot of the pasted chest gets one pick of the table: 27 x 2 diamonds.
            run.send( "as bob rwg schematic paste Tower" );
            run.poll( "block 3 210 0", "^block 3 210 0: minecraft:chest\\[facing=east\\] holds: DIAMOND=54$" );
            // A deleted chest lets go of its schematics: the next paste puts an empty chest there.
            run.send( "as alice rwg chests delete Loot" );
            run.await( "deleted the chest \"Loot\"" );
            run.send( "as bob rwg schematic paste Tower" );
            run.poll( "block 3 210 0", "^block 3 210 0: minecraft:chest\\[facing=east\\]$" );
        }
        finally
        {
            // After the restart this closes the new run.
            run.close();
        }
    }
    
    @Test
    void addAndUseRefuseWhatTheyCannotBind() throws Exception
    {
        try ( StandInRun run = StandInRun.start( "chests-refused" ) )
        {
            // carol holds nothing, so add is refused before the chest is looked up.
            run.send( "as carol rwg chests add Lootin" );
            run.await( "\\[carol\\] .*You have to hold the item you want to add in your main hand!" );
            run.send( "as carol rwg chests add Nothing" );
            run.await( "\\[carol\\] .*There is no chest with the name \"Nothing\"!" );
            run.await( "\\[carol\\] .*by typing \"/rwg chests create Nothing\"!" );
            run.send( "as carol rwg chests use Lootin Missing" );
            run.await( "\\[carol\\] .*Cannot find a Structure with the name 'Missing'!" );
            // A min without a max keeps the min.
            run.send( "give carol diamond" );
            run.send( "as carol rwg chests add Lootin min=5" );
            run.await( "\\[carol\\] .*MinAmount: 5$" );
            // With every chest deleted, the list of chests says so.
            for ( String name : DEFAULTS )
            {
                // All twelve defaults have to go before the list can be empty.
                run.send( "as carol rwg chests delete " + name );
                run.await( "deleted the chest \"" + name + "\"" );
            }
            run.send( "as carol rwg chests list chests" );
            run.await( "\\[carol\\] .*There are no chests yet!$" );
        }
    }
    
    @Test
    void aChestsFileThatCannotBeReadIsKept() throws Exception
    {
        // Cut short after the gzip header, as a partial write leaves it.
        final byte[] cut = { 0x1f, (byte) 0x8b, 8, 0 };
        // The file is written before the server starts, so the plug-in meets it on load.
        final StandInRun run = StandInRun.start( "chests-unread", work -> Files.write( work.resolve( "plugins/RealisticWorldGenerator/chests.nbt" ), cut ) );
        run.close();
        // Byte for byte the same: the store that failed to load is not overwritten on disable.
        assertArrayEquals( cut, Files.readAllBytes( run.work.resolve( "plugins/RealisticWorldGenerator/chests.nbt" ) ) );
    }
    
}
