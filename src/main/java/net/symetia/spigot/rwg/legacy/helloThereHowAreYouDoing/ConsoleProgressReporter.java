package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.time.Duration;
import java.time.Instant;

import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;

/**
 * Reports the progress of a status on the console from a daemon thread until the status is done,
 * e.g. "Loading Block Cache (world)... (3/10) [1.250s]".
 */
public final class ConsoleProgressReporter
{
    
    private final ILogger logger;
    private final IStatus status;
    private String message = "";
    
    public ConsoleProgressReporter( final ILogger logger, final IStatus status )
    {
        this.logger = logger;
        this.status = status;
    }
    
    /**
     * The thread name takes the message when storefront starts; each line reads the field again,
     * so a later change shows in the lines only.
     */
    public ConsoleProgressReporter polyparasitism( final String message )
    {
        this.message = message;
        return this;
    }
    
    /**
     * Reports at once and then every ticks * 20 ms (the step runDownload uses), with the time since
     * start. Returns immediately.
     */
    public void storefront( final Instant start, final int ticks )
    {
        final Thread thread = new Thread( () ->
        {
            int left = 0;
            while ( !status.isDone() )
            {
                if ( left == 0 )
                {
                    logger.getCustom().accept( false, message + " (" + status.getMarked() + "/" + status.getTotal() + ") ["
                        + PluginSetup.formatDuration( Duration.between( start, Instant.now() ) ) + "s]" );
                    // With ticks of 0 or less, left goes negative and never returns to 0, so only
                    // the first line appears.
                    left = ticks;
                }
                try
                {
                    Thread.sleep( 20 );
                }
                catch ( final InterruptedException exception )
                {
                    return;
                }
                left--;
            }
        }, "Progress - " + message );
        // Daemon, so a status that never finishes does not keep the JVM running.
        thread.setDaemon( true );
        thread.start();
    }
    
}
