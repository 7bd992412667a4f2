/*
 * Each test gets a fresh logger, byte buffer and list, because JUnit creates a new instance per
 * test method. The test switches LoggerState between calls and checks whether each message reached
 * the in-memory stream, the list-collecting custom output, or both. With setColored(true), the
 * custom output receives the message prefixed with & and the colour code of its type.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ColorCodeType;

import org.junit.jupiter.api.Test;

/**
 * The logger writes to its stream and custom output as its state says.
 */
class SynLoggerTest
{
    
    private final ByteArrayOutputStream file = new ByteArrayOutputStream();
    private final List<String> console = new ArrayList<>();
    private final ILogger logger = new SynLogger( new PrintStream( file, true ), LoggerState.STREAM )
            .setType( new ColorCodeType( "info", '7' ) ).setType( new ColorCodeType( "warning", 'e' ) )
            .setType( new ColorCodeType( "error", 'c' ) ).setType( new ColorCodeType( "debug", 'b' ) ).setCustom( ( colored, message ) -> console.add( message ) ).setColored( true );
    
    private String file()
    {
        return file.toString();
    }
    
    @Test
    void writesWhereTheStateSays()
    {
        logger.log( "to file" );
        // A plain log call uses the info type, and a stream line reads [hh:mm:ss INFO] message,
        // followed by a line break.
        assertTrue( file().matches( "\\[\\d\\d:\\d\\d:\\d\\d INFO\\] to file\\R" ) );
        assertTrue( console.isEmpty() );
        
        // CUSTOM sends only to the custom output, so the error with colour code c arrives there as
        // &cto console and never reaches the stream.
        logger.setState( LoggerState.CUSTOM );
        logger.log( LogTypeId.ERROR, "to console" );
        assertEquals( List.of( "&cto console" ), console );
        assertFalse( file().contains( "to console" ) );
        
        logger.setState( LoggerState.STREAM_CUSTOM );
        // A throwable is logged line by line: the exception text, then each stack frame, every
        // line with its own prefix. The list already held one entry, so this call must add at
        // least two.
        logger.log( LogTypeId.WARNING, new IllegalStateException( "broken" ) );
        assertTrue( file().contains( "WARNING] java.lang.IllegalStateException: broken" ) );
        assertTrue( file().contains( "WARNING] \tat " ) );
        assertTrue( console.size() > 2 );
    }
    
    @Test
    void debugNeedsExtendedInfo()
    {
        // Under STREAM alone, debug messages are dropped, whether selected by type id or by the
        // name "debug".
        logger.log( LogTypeId.DEBUG, "hidden" );
        logger.log( "debug", "hidden too" );
        assertEquals( "", file() );
        
        // The arguments are extended info, stream and custom, in that order, so this turns debug
        // output on and writes to the stream only.
        logger.setState( LoggerState.byOptions( true, true, false ) );
        logger.log( "debug", "shown" );
        assertTrue( file().contains( "DEBUG] shown" ) );
        // A string first argument selects the type by name and is not logged as text.
        assertFalse( file().contains( "DEBUG] debug" ) );
        assertTrue( console.isEmpty() );
    }
    
    @Test
    void optionsPickTheState()
    {
        assertEquals( LoggerState.STREAM_CUSTOM, LoggerState.byOptions( false, true, true ) );
        assertEquals( LoggerState.STREAM, LoggerState.byOptions( false, true, false ) );
        assertEquals( LoggerState.CUSTOM, LoggerState.byOptions( false, false, true ) );
        assertTrue( LoggerState.byOptions( true, false, false ).extendedInfo() );
        assertFalse( LoggerState.byOptions( false, true, true ).extendedInfo() );
    }
    
}
