/*
 * Turns a throwable, causes included, into the text printStackTrace would print, so it can be
 * logged or stored as one string.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Throwable helpers.
 */
public final class Exceptions
{
    
    private Exceptions()
    {}
    
    /**
     * The full printed stack trace, causes included.
     */
    public static String stackTraceToString( final Throwable throwable )
    {
        final StringWriter writer = new StringWriter();
        // Printing into a StringWriter keeps the trace in memory, so nothing reaches System.err.
        throwable.printStackTrace( new PrintWriter( writer ) );
        return writer.toString();
    }
    
}
