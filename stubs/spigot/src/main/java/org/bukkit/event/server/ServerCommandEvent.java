/*
 * Stand-in for Bukkit's org.bukkit.event.server.ServerCommandEvent.
 */
package org.bukkit.event.server;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * The console typed a command line (no leading slash); listeners may rewrite it before it runs.
 */
public class ServerCommandEvent extends Event implements Cancellable
{

    private String command;
    private boolean cancelled;

    public ServerCommandEvent( final String command )
    {
        this.command = command;
    }

    public String getCommand()
    {
        return command;
    }

    public void setCommand( final String command )
    {
        this.command = command;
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
