package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Whoever runs a command, the console or a player: permission checks, '&' coloured messages with
 * or without the RWG prefix, chat components and the player's boss bar.
 */
public class CommandSource
{
    
    private final CommandSender sender;
    
    /**
     * Private, so instances come only from of(), which builds a new wrapper on every call.
     */
    private CommandSource( final CommandSender sender )
    {
        this.sender = sender;
    }
    
    public static CommandSource of( final CommandSender sender )
    {
        return new CommandSource( sender );
    }
    
    /**
     * True when the sender has any one of the permissions, so a broad node such as
     * CMD_CONFIG_ALL passes beside the specific one. No permission at all also passes, as for a
     * command that sets none.
     */
    public boolean hasPermission( final RwgPermission... permissions )
    {
        if ( permissions.length == 0 )
        {
            return true;
        }
        for ( final RwgPermission permission : permissions )
        {
            // Nodes are tried in the order given; the first one granted ends the loop.
            if ( sender.hasPermission( permission.getNode() ) )
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Sends the components as one chat line, keeping their click and hover events.
     */
    public void sendComponents( final BaseComponent... components )
    {
        sender.spigot().sendMessage( components );
    }
    
    public CommandSender getSender()
    {
        return sender;
    }
    
    public boolean isPlayer()
    {
        // The console is not a Player, so this is false for it.
        return sender instanceof Player;
    }
    
    /**
     * Sends the text after the prefix and suffix of messages.yml, e.g. "&8[&6RWG&8] &7" + text.
     */
    public void storefront( final String message )
    {
        // The text joins the prefix before colouring, so '&' codes typed inside it are coloured
        // too.
        sendMessage( Messages.prefixWithSuffix() + message );
    }
    
    /**
     * Sends the text as it is, with its '&' codes turned into colours.
     */
    public void sendMessage( final String message )
    {
        sender.sendMessage( Messages.colorize( message ) );
    }
    
    /**
     * The player's boss bar; only for a player (isPlayer() is true).
     */
    public PlayerBossBar getBossBar()
    {
        // For the console the cast throws ClassCastException.
        return PlayerBossBar.get( ( (Player) sender ).getUniqueId() );
    }
    
    /**
     * Called when the player joins: creates the player's boss bar now, while the player is online,
     * so the bar is shown to the player from the start.
     */
    public void createBossBar()
    {
        getBossBar();
    }
    
}
