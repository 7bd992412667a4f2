/*
 * Stand-in for Bukkit's org.bukkit.command.TabCompleter.
 */
package org.bukkit.command;

import java.util.List;

/**
 * Suggests the next argument of a plug-in command.
 */
public interface TabCompleter
{

    /**
     * The last of args is the argument being typed, possibly empty.
     */
    List<String> onTabComplete( CommandSender sender, Command command, String label, String[] args );

}
