package net.symetia.spigot.rwg.legacy.shaded.synapi.logging;

import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color.LogType;

/**
 * A logger with named log types, a state saying where it writes and a custom console output.
 */
public interface ILogger
{
    
    /**
     * Logs the messages as info. If there are several and the first names a registered type, the
     * rest are logged with that type instead, e.g. log( "debug", "text" ).
     */
    void log( String... messages );
    
    void log( Throwable throwable );
    
    void log( LogTypeId type, String message );
    
    void log( LogTypeId type, Throwable throwable );
    
    /**
     * Registers the type under its name, replacing one of the same name.
     */
    ILogger setType( LogType type );
    
    ILogger setState( LoggerState state );
    
    LoggerState getState();
    
    /**
     * The consumer gets the colored flag and the line with its colour text already in front.
     */
    ILogger setCustom( BiConsumer<Boolean, String> custom );
    
    BiConsumer<Boolean, String> getCustom();
    
    /**
     * Chooses whether the custom output gets the coloured or the stripped colour text.
     */
    ILogger setColored( boolean colored );
    
    void close();
    
}
