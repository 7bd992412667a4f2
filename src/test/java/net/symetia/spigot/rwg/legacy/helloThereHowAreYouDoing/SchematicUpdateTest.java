/*
 * Covers moving an older schematic forward. SchematicUpdateRegistry applies a registered
 * SchematicUpdate to a schematic whose format is older, and WallStateFixer rewrites true and false
 * wall sides in block state text as low and none.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.spigot.StandInServer;

/**
 * What moves a schematic of an older format forward: the schematic updates and the block state
 * fixes.
 */
class SchematicUpdateTest
{
    
    /**
     * A minimal schematic that reports format 1.0, below the update's 1.1, so the update applies
     * to it.
     */
    static final class Old implements ISchematic
    {
        
        @Override
        public String getName()
        {
            return "Old";
        }
        
        @Override
        public MinecraftVersion getFormatVersion()
        {
            return MinecraftVersion.of( 1, 0 );
        }
        
    }
    
    @Test
    void reportsTheUpdatesThatRan()
    {
        // A Plugin proxy on which every method call returns the string "Test".
        final Plugin plugin = (Plugin) Proxy.newProxyInstance( Plugin.class.getClassLoader(), new Class<?>[] { Plugin.class }, ( proxy, method, args ) -> "Test" );
        final SchematicUpdateRegistry registry = new SchematicUpdateRegistry();
        registry.register( new SchematicUpdate<Old>( plugin, MinecraftVersion.of( 1, 1 ), Old.class, true )
        {
            
            @Override
            protected void updateInternal( RealisticWorldGenerator core, Old schematic )
            {}
            
        } );
        // apply returns true here because the single registered update ran on the schematic.
        assertTrue( registry.apply( new Old(), true ) );
    }
    
    @Test
    void aConnectedWallSideBecomesLow( @TempDir File folder )
    {
        new StandInServer( folder );
        final BlockStateEditor wall = new BlockStateEditor( "minecraft:cobblestone_wall[east=true,west=false,up=true]" );
        // Sides set to true become low and sides set to false become none, while up keeps its
        // boolean, as the expected string shows.
        new WallStateFixer( null ).fix( wall );
        assertEquals( "minecraft:cobblestone_wall[east=low,west=none,up=true]", wall.asBlockData() );
    }
    
}
