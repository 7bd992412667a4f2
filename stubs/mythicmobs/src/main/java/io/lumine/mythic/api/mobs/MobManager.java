/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.mythic generation): the mob manager.
 */
package io.lumine.mythic.api.mobs;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;

/**
 * The mobs by name, read from a file of "name: ENTITY_TYPE" lines.
 */
public class MobManager
{

    private final Map<String, MythicMob> mobs = new ConcurrentHashMap<>();

    /**
     * Replaces the known mobs with those of the file (none if it is missing).
     *
     * @throws IllegalArgumentException if a mob names no known entity type
     */
    public void load( final File file )
    {
        final YamlConfiguration config = YamlConfiguration.loadConfiguration( file );
        mobs.clear();
        for ( final String name : config.getKeys( false ) )
        {
            mobs.put( name, new MythicMob( name, EntityType.valueOf( config.getString( name ).trim().toUpperCase( Locale.ROOT ) ) ) );
        }
    }

    public Optional<MythicMob> getMythicMob( final String name )
    {
        return Optional.ofNullable( mobs.get( name ) );
    }

}
