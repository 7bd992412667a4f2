package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.LinkedHashMap;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A section whose values are copied from and to a section of a Bukkit YAML document; the path ""
 * stands for the whole document.
 */
public class BukkitYamlSection extends BaseSection
{
    
    private final String path;
    
    public BukkitYamlSection( final String path )
    {
        this.path = path;
    }
    
    /**
     * Replaces the values of this section with those of the YAML section; a missing one leaves
     * this section empty.
     */
    public void polyparasitism( final YamlConfiguration yaml )
    {
        // getConfigurationSection returns null when the path is missing or does not hold a
        // section.
        final ConfigurationSection source = path.isEmpty() ? yaml : yaml.getConfigurationSection( path );
        read( source == null ? Map.of() : toMap( source ) );
    }
    
    /**
     * Writes the values of this section into the YAML, nested sections as YAML sections.
     */
    public void storefront( final YamlConfiguration yaml )
    {
        // createSection replaces whatever is stored at the path. For "" the values go straight
        // into the root.
        write( toMap(), path.isEmpty() ? yaml : yaml.createSection( path ) );
    }
    
    private static Map<String, Object> toMap( final ConfigurationSection section )
    {
        final Map<String, Object> map = new LinkedHashMap<>();
        // Only the direct keys are read. Nested sections become nested LinkedHashMaps, which keeps
        // the key order of the file.
        for ( final String key : section.getKeys( false ) )
        {
            final Object value = section.get( key );
            map.put( key, value instanceof ConfigurationSection ? toMap( (ConfigurationSection) value ) : value );
        }
        return map;
    }
    
    @SuppressWarnings ( "unchecked" )
    private static void write( final Map<String, Object> map, final ConfigurationSection target )
    {
        map.forEach( ( key, value ) ->
        {
            // Nested maps become YAML sections again, so the structure read by toMap round-trips.
            // Every other value, including lists, is set as it is.
            if ( value instanceof Map )
            {
                write( (Map<String, Object>) value, target.createSection( key ) );
                return;
            }
            target.set( key, value );
        } );
    }
    
}
