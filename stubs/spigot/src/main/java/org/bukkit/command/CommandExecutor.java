/*
 * Stand-in for Bukkit's org.bukkit.command.CommandExecutor.
 */
package org.bukkit.command;

/**
 * Runs a plug-in command.
 */
public interface CommandExecutor
{

    /**
     * Returns false when the command was used wrongly.
     */
    boolean onCommand( CommandSender sender, Command command, String label, String[] args );

}
