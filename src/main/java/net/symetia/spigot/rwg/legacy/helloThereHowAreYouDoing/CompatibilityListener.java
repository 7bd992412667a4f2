package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;

import org.bukkit.entity.Player;

/**
 * PlaceholderAPI expansion of the generator: "%rwg_biome%" is the generator's biome where the
 * player stands, in its config name.
 */
public class CompatibilityListener extends PlaceholderExpansion
{
    
    @Override
    public String getIdentifier()
    {
        return "rwg";
    }
    
    @Override
    public String onPlaceholderRequest( final Player player, final String params )
    {
        if ( player == null || !"biome".equals( params ) )
        {
            return null;
        }
        // Reads the Bukkit biome of the block at the player's feet and maps it to the generator's
        // biome before taking the config name.
        return RealisticWorldGenerator.get().getVersionAccess().getBiomeAccess().toRwg( player.getLocation().getBlock().getBiome() ).configName();
    }
    
}
