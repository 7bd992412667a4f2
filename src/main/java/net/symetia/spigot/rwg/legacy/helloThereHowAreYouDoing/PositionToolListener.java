package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The position tool of /rwg position: for a player who has it turned on, a left click on a block
 * with the tool sets the first corner and a right click the second (PluginSetup.firstPositions and
 * secondPositions).
 */
public class PositionToolListener implements Listener
{
    
    @EventHandler
    public void on( final PlayerInteractEvent event )
    {
        final Player player = event.getPlayer();
        // The item comparison runs last, only for clicks on a block, with an item, by a player who
        // has the tool on.
        if ( event.getClickedBlock() == null || event.getItem() == null || !PluginSetup.trustedIds.contains( player.getUniqueId() )
            || !PositionCommand.TOOL.isSimilar( event.getItem() ) )
        {
            return;
        }
        final boolean first = event.getAction() == Action.LEFT_CLICK_BLOCK;
        // Air clicks and physical actions, such as stepping on a plate, return here without
        // cancelling the event.
        if ( !first && event.getAction() != Action.RIGHT_CLICK_BLOCK )
        {
            return;
        }
        // The click neither breaks nor uses the block.
        event.setCancelled( true );
        ( first ? PluginSetup.firstPositions : PluginSetup.secondPositions ).put( player, event.getClickedBlock().getLocation() );
        // Corners are keyed by the Player object, so a later click replaces that player's earlier
        // corner.
        CommandSource.of( player ).storefront( Message.POSITION_SET.format( "pos", first ? "First" : "Second" ) );
    }
    
}
