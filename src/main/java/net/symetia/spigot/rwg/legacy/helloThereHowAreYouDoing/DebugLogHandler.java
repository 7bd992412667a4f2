package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LoggerState;

import org.bukkit.plugin.Plugin;

/**
 * Copies what the server logs for the plug-in (its java.util.logging logger: enable and disable
 * lines, errors of its scheduled tasks) into debug.log. Building one attaches it.
 */
public final class DebugLogHandler extends Handler
{
    
    private final ILogger logger;
    private final SimpleFormatter formatter = new SimpleFormatter();
    
    public DebugLogHandler( final Plugin plugin, final ILogger logger )
    {
        this.logger = logger;
        // Each instance adds itself again, so building two copies every record twice.
        plugin.getLogger().addHandler( this );
    }
    
    /**
     * The console already shows the record, so the logger writes it to its file only, and only if
     * log.log-to-file is on. Holding the logger's lock keeps other lines out of that state.
     */
    @Override
    public void publish( final LogRecord record )
    {
        final int level = record.getLevel().intValue();
        // SEVERE and above map to ERROR, WARNING to WARNING, and everything lower, INFO and FINE
        // included, to INFO.
        final LogTypeId type = level >= Level.SEVERE.intValue() ? LogTypeId.ERROR : level >= Level.WARNING.intValue() ? LogTypeId.WARNING : LogTypeId.INFO;
        synchronized ( logger )
        {
            final LoggerState state = logger.getState();
            logger.setState( LoggerState.byOptions( state.extendedInfo(), bilinguality.hearthstones, false ) );
            // formatMessage fills in the record's parameters without adding time or level.
            logger.log( type, formatter.formatMessage( record ) );
            if ( record.getThrown() != null )
            {
                logger.log( type, record.getThrown() );
            }
            // Restores the state saved above for the lines that follow.
            logger.setState( state );
        }
    }
    
    @Override
    public void flush()
    {}
    
    @Override
    public void close()
    {}
    
}
