/*
 * Stand-in for Bukkit's org.bukkit.command.PluginCommand: a command a plug-in declares in its
 * plugin.yml.
 */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * A plug-in's command, handed to the executor and tab completer the plug-in sets.
 */
public class PluginCommand extends Command
{

    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand( final String name, final List<String> aliases, final Plugin owner )
    {
        super( name, aliases );
        this.owner = owner;
    }

    public void setExecutor( final CommandExecutor executor )
    {
        this.executor = executor;
    }

    public void setTabCompleter( final TabCompleter completer )
    {
        this.completer = completer;
    }

    public TabCompleter getTabCompleter()
    {
        return completer;
    }

    /**
     * False when the plug-in is disabled, has set no executor, or the executor says so.
     */
    @Override
    public boolean execute( final CommandSender sender, final String label, final String[] args )
    {
        // Disabled plug-in: false here, CommandException in Bukkit.
        return owner.isEnabled() && executor != null && executor.onCommand( sender, this, label, args );
    }

    /**
     * The completer's suggestions, or none without a completer.
     */
    @Override
    public List<String> tabComplete( final CommandSender sender, final String label, final String[] args )
    {
        // Null suggestions: empty here, player names in Bukkit.
        final List<String> list = completer == null ? null : completer.onTabComplete( sender, this, label, args );
        return list == null ? new ArrayList<>() : list;
    }

}
