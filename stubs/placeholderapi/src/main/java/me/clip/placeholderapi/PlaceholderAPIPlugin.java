/*
 * Stand-in for the PlaceholderAPI plug-in's API: the plug-in's main class.
 */
package me.clip.placeholderapi;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in; expansions register with {@link PlaceholderAPI} while it runs. Its command
 * "papi parse &lt;player&gt; &lt;text&gt;" tells the sender the text with its placeholders set for
 * that online player.
 */
public class PlaceholderAPIPlugin extends JavaPlugin
{

    @Override
    public void onEnable()
    {
        getCommand( "papi" ).setExecutor( ( sender, command, label, args ) ->
        {
            if ( args.length < 3 || !args[0].equalsIgnoreCase( "parse" ) )
            {
                return false;
            }
            final Player player = Bukkit.getOnlinePlayers().stream().filter( online -> online.getName().equalsIgnoreCase( args[1] ) ).findFirst()
                .orElse( null );
            sender.sendMessage( player == null ? "Could not find player " + args[1]
                : PlaceholderAPI.setPlaceholders( player, String.join( " ", Arrays.copyOfRange( args, 2, args.length ) ) ) );
            return true;
        } );
    }

}
