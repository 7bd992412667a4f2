package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Releases a leaving player's boss bar (PlayerBossBar.release), the counterpart of the join
 * listener, which binds the bar again when the player comes back.
 */
public class PlayerQuitListener implements Listener
{
    
    @EventHandler
    public void on( final PlayerQuitEvent event )
    {
        final UUID uuid = event.getPlayer().getUniqueId();
        // Players who never got a bar are skipped, so for them quitting does nothing.
        if ( PlayerBossBar.has( uuid ) )
        {
            PlayerBossBar.get( uuid ).release();
        }
    }
    
}
