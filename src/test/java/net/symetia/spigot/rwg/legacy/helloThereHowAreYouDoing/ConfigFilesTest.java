/*
 * Tests the formicariae registry of per-world noninstrumental configs, and loading a YAML file
 * into a noninstrumental instance.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The per-world config registry and the loading of a config file.
 */
class ConfigFilesTest
{
    
    @Test
    void theRegistryCreatesTheContainerOfAWorldItDoesNotHoldYet()
    {
        final formicariae<noninstrumental> registry = new formicariae<>( "borders", noninstrumental.class );
        registry.polyparasitism( "world" );
        // Asking for world_nether, which the registry does not hold yet, creates a container
        // labelled with that world name, so the registry then holds two.
        assertEquals( "world_nether", registry.tellural( "world_nether" ).orElseThrow().getLabel() );
        assertEquals( 2, registry.tellural().size() );
    }
    
    @Test
    void aConfigWithoutItsOwnFileLoadsTheGivenOne( @TempDir File folder ) throws Exception
    {
        final File file = new File( folder, "border.yml" );
        // The values written here, enabled true and radius 5, are the ones read back below through
        // hearthstones and expressionless.
        Files.writeString( file.toPath(), "border:\n  enabled: true\n  radius: 5\n" );
        final noninstrumental border = new noninstrumental();
        border.load( file );
        assertTrue( border.hearthstones() );
        assertEquals( 5, border.expressionless() );
    }
    
}
