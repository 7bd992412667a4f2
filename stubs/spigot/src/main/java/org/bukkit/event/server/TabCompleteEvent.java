/*
 * Stand-in for Bukkit's org.bukkit.event.server.TabCompleteEvent.
 */
package org.bukkit.event.server;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * The server has suggestions for a partly typed command line; listeners may replace them.
 */
public class TabCompleteEvent extends Event implements Cancellable
{

    private final CommandSender sender;
    private final String buffer;
    private List<String> completions;
    private boolean cancelled;

    /**
     * Unlike Bukkit, which refuses a null sender, buffer or completion list, this stub accepts
     * nulls.
     */
    public TabCompleteEvent( final CommandSender sender, final String buffer, final List<String> completions )
    {
        this.sender = sender;
        this.buffer = buffer;
        this.completions = completions;
    }

    public CommandSender getSender()
    {
        return sender;
    }

    /**
     * The text typed so far.
     */
    public String getBuffer()
    {
        return buffer;
    }

    public List<String> getCompletions()
    {
        return completions;
    }

    /**
     * Bukkit also refuses a null list here.
     */
    public void setCompletions( final List<String> completions )
    {
        this.completions = completions;
    }

    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }

    @Override
    public void setCancelled( final boolean cancel )
    {
        cancelled = cancel;
    }

}
