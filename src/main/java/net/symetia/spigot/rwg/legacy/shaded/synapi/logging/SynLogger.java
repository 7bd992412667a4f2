/*
 * Formats and routes log lines by type. Every log overload looks up a LogType in the types map by
 * name and passes one or more lines to the synchronized write, which drops debug lines outside
 * extended states, builds the time and colour prefixes once per call, then sends each line to the
 * stream, the custom consumer, both or neither as the current state's flags say. A type name must
 * be registered with setType before it is logged, because write dereferences the looked-up type.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.logging;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color.ColorProcessor;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color.LogType;

/**
 * The logger. As its state says, each line goes with time and type tag to the stream (the log
 * file) and, with its type's colour, to the custom output (System.out until setCustom). Debug lines
 * are written only in an extended-info state.
 */
public class SynLogger implements ILogger
{
    
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern( "HH:mm:ss" );
    
    private final Map<String, LogType> types = new HashMap<>();
    private final PrintStream stream;
    
    private LoggerState state;
    /**
     * Default console output ignores the colored flag and prints each line with
     * System.out.println.
     */
    private BiConsumer<Boolean, String> custom = ( colored, message ) -> System.out.println( message );
    /**
     * Starts false, so the custom output receives the stripped colour form until setColored(true)
     * is called.
     */
    private boolean colored;
    
    public SynLogger( final PrintStream stream, final LoggerState state )
    {
        this.stream = stream;
        this.state = state;
    }
    
    /**
     * Registers no types of its own: the plug-in's LogManager sets every type its lines use.
     */
    public SynLogger setDefaultTypes()
    {
        return this;
    }
    
    @Override
    public void log( final String... messages )
    {
        // A lone message is never treated as a type name, so log( "warning" ) logs the word
        // warning as info.
        if ( messages.length > 1 && types.containsKey( messages[0] ) )
        {
            write( types.get( messages[0] ), Arrays.copyOfRange( messages, 1, messages.length ) );
            return;
        }
        write( types.get( LogTypeId.INFO.id() ), messages );
    }
    
    @Override
    public void log( final Throwable throwable )
    {
        log( LogTypeId.ERROR, throwable );
    }
    
    @Override
    public void log( final LogTypeId type, final String message )
    {
        write( types.get( type.id() ), message );
    }
    
    /**
     * Writes the whole stack trace, one line per frame.
     */
    @Override
    public void log( final LogTypeId type, final Throwable throwable )
    {
        final StringWriter trace = new StringWriter();
        throwable.printStackTrace( new PrintWriter( trace ) );
        // \R splits on any line-break sequence, so traces with \n and with \r\n endings both give
        // one logged line per frame.
        write( types.get( type.id() ), trace.toString().split( "\\R" ) );
    }
    
    private synchronized void write( final LogType type, final String... lines )
    {
        // Suppression goes by the type's name, so whichever type is registered as "debug" is
        // dropped in the four non-extended states.
        if ( !state.extendedInfo() && type.getName().equals( LogTypeId.DEBUG.id() ) )
        {
            return;
        }
        final ColorProcessor processor = type.getColorProcessor();
        // Built once per call, so every frame of one stack trace shares the same time; the stream
        // always gets the stripped colour form after the upper-cased short name.
        final String tag = "[" + LocalTime.now().format( TIME ) + " " + type.getShortName().toUpperCase() + "] " + processor.process( true, type );
        final String color = processor.process( !colored, type );
        for ( final String line : lines )
        {
            if ( state.stream )
            {
                stream.println( tag + line );
            }
            if ( state.custom )
            {
                custom.accept( colored, color + line );
            }
        }
    }
    
    @Override
    public ILogger setType( final LogType type )
    {
        types.put( type.getName(), type );
        return this;
    }
    
    @Override
    public ILogger setState( final LoggerState state )
    {
        this.state = state;
        return this;
    }
    
    @Override
    public LoggerState getState()
    {
        return state;
    }
    
    @Override
    public ILogger setCustom( final BiConsumer<Boolean, String> custom )
    {
        this.custom = custom;
        return this;
    }
    
    @Override
    public BiConsumer<Boolean, String> getCustom()
    {
        return custom;
    }
    
    @Override
    public ILogger setColored( final boolean colored )
    {
        this.colored = colored;
        return this;
    }
    
    @Override
    public void close()
    {
        stream.close();
    }
    
}
