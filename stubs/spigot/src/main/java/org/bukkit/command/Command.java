/*
 * Stand-in for Bukkit's org.bukkit.command.Command.
 */
package org.bukkit.command;

import java.util.List;

/**
 * A command: its name and the other labels it answers to.
 */
public abstract class Command
{

    private final String name;
    private final List<String> aliases;

    protected Command( final String name, final List<String> aliases )
    {
        this.name = name;
        this.aliases = aliases;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getAliases()
    {
        return aliases;
    }

    /**
     * Runs the command; false when it was used wrongly.
     */
    public abstract boolean execute( CommandSender sender, String label, String[] args );

    /**
     * Suggestions for the last of args.
     */
    public abstract List<String> tabComplete( CommandSender sender, String label, String[] args );

}
