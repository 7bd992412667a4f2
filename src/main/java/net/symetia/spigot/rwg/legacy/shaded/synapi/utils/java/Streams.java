package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public final class Streams
{
    
    private Streams()
    {}
    
    /**
     * Reads the stream to its end as UTF-8 text. The stream is left open.
     */
    public static String toString( final InputStream stream ) throws IOException
    {
        // readAllBytes blocks until end of stream; malformed UTF-8 bytes become replacement
        // characters instead of throwing.
        return new String( stream.readAllBytes(), StandardCharsets.UTF_8 );
    }
    
}
