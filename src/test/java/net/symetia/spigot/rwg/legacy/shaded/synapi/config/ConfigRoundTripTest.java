/*
 * roundTrip drives every step against a config from the given factory, and the two tests differ
 * only in the factory and the file name, so YAML and JSON must pass the same assertions. The
 * values are written through the section view, saved, and then read back through a second, freshly
 * created config of the same format.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.json.JsonConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.yaml.YamlConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Nested keys set on a config survive save and reload, in YAML and in JSON.
 */
class ConfigRoundTripTest
{
    
    @TempDir
    File folder;
    
    private void roundTrip( final Supplier<BaseConfig> factory, final String fileName )
    {
        final BaseSection section = factory.get().asSection().get();
        section.set( "generators.height.base", 67 );
        // check on a missing key must store its default, because the reloaded config later reads
        // generators.sea.level as 64 rather than the fallback 0.
        assertEquals( 64, section.<Number> check( "generators.sea.level", 64 ).intValue() );
        assertEquals( 67, section.<Number> check( "generators.height.base", 1 ).intValue() );
        final BaseSection noises = section.createSection( "generators.noises" );
        noises.createSection( "0" ).set( "type", "PERLIN" );
        // createSection on a path that already exists returns the existing section object, not a
        // new empty one.
        assertSame( noises, section.createSection( "generators.noises" ) );
        section.set( "trees.list", List.of( "oak", "birch" ) );
        section.set( "enabled", true );
        // The sub folder does not exist yet, so save has to create parent folders for the reload
        // to find the file.
        final File file = new File( folder, "sub/" + fileName );
        ( (BaseConfig) section ).save( file );
        
        final BaseConfig reloaded = factory.get();
        reloaded.load( file );
        final BaseSection loaded = reloaded.asSection().get();
        // Top-level keys come back in insertion order: generators, trees, enabled.
        assertEquals( List.of( "generators", "trees", "enabled" ), List.copyOf( loaded.getKeys() ) );
        assertEquals( 67, loaded.<Number> get( "generators.height.base", 0 ).intValue() );
        assertEquals( 64, loaded.<Number> get( "generators.sea.level", 0 ).intValue() );
        assertEquals( "PERLIN", loaded.getSection( "generators.noises" ).getSection( "0" ).get( "type", String.class ) );
        assertTrue( loaded.isInstance( "trees.list", List.class ) );
        assertEquals( List.of( "oak", "birch" ), loaded.get( "trees.list", List.of() ) );
        assertEquals( true, loaded.check( "enabled", false ) );
        // A path holding a plain value is not a section, so getSection gives null.
        assertNull( loaded.getSection( "enabled" ) );
        assertFalse( loaded.contains( "generators.missing" ) );
        
        // Loading a file that does not exist must leave the loaded values in place, and the
        // section taken before this call still sees them.
        reloaded.load( new File( folder, "absent" ) );
        assertTrue( loaded.contains( "enabled" ) );
    }
    
    @Test
    void yamlRoundTrip()
    {
        roundTrip( YamlConfig::new, "config.yml" );
    }
    
    @Test
    void jsonRoundTrip()
    {
        roundTrip( JsonConfig::new, "config.json" );
    }
    
}
