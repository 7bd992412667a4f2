/*
 * Gives the names of the loaded worlds that Checks.isRwg accepts, in the order Bukkit returns the
 * worlds.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;
import java.util.stream.Collectors;

import net.symetia.spigot.rwg.legacy.api.util.Checks;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Lists the loaded worlds that generate through this plug-in.
 */
public final class RwgWorlds
{
    
    private RwgWorlds()
    {}
    
    public static List<String> storefront()
    {
        // A new list is built on each call, so worlds loaded later show up on the next call.
        return Bukkit.getWorlds().stream().filter( Checks::isRwg ).map( World::getName ).collect( Collectors.toList() );
    }
    
}
