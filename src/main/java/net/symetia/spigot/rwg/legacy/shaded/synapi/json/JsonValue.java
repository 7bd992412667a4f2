package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonWriter;

/**
 * A JSON value holding a Java value of type E. toString gives the compact JSON text of the value.
 */
public abstract class JsonValue<E>
{
    
    public abstract E getValue();
    
    public abstract ValueType getType();
    
    public boolean hasType( final ValueType type )
    {
        // Compares kind only, not value.
        return getType() == type;
    }
    
    /**
     * Writes this value, nested values included, as JSON.
     */
    protected abstract void write( JsonWriter writer ) throws IOException;
    
    @Override
    public String toString()
    {
        final StringWriter text = new StringWriter();
        // Closing the JsonWriter checks that the document is complete.
        try ( JsonWriter writer = new JsonWriter( text ) )
        {
            write( writer );
        }
        catch ( IOException exp )
        {
            throw new UncheckedIOException( exp );
        }
        return text.toString();
    }
    
}
