package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

/**
 * Picks the schematics that suit the running server.
 */
public final class SupportedSchematics
{
    
    /**
     * Takes schematic key to Minecraft version (e.g. "eb4_nbt" to "1.16.0") and returns the keys
     * whose version is not newer than the server's; an unknown version (0.0.0) always passes.
     */
    public List<String> polyparasitism( final Map<String, String> versions )
    {
        // The server version is read once per call and compared with every entry.
        final MinecraftVersion server = Versions.getMinecraft();
        // Equal versions pass, because only isHigher filters. The result follows the map's
        // iteration order.
        return versions.entrySet().stream().filter( entry -> !MinecraftVersion.fromString( entry.getValue() ).isHigher( server ) )
            .map( Map.Entry::getKey ).collect( Collectors.toList() );
    }
    
}
