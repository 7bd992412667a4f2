/*
 * Stand-in for Bukkit's org.bukkit.command.CommandSender: whoever runs a command.
 */
package org.bukkit.command;

/**
 * The console or a player.
 */
public interface CommandSender
{

    String getName();

    void sendMessage( String message );

    boolean hasPermission( String permission );

    default Spigot spigot()
    {
        return new Spigot( this );
    }

    /**
     * Sends chat components, as their plain text with colour codes.
     */
    class Spigot
    {

        private final CommandSender sender;

        Spigot( final CommandSender sender )
        {
            this.sender = sender;
        }

        public void sendMessage( final net.md_5.bungee.api.chat.BaseComponent... components )
        {
            sender.sendMessage( net.md_5.bungee.api.chat.BaseComponent.toLegacyText( components ) );
        }

    }

}
