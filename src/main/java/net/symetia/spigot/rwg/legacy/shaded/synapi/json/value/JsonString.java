/*
 * Wraps a Java String as a JSON value of type STRING; write passes it to Gson's JsonWriter, which
 * adds the surrounding quotes.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json.value;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;

/**
 * A JSON string; quotes and control characters are escaped when written.
 */
public class JsonString extends JsonValue<String>
{
    
    private final String value;
    
    public JsonString( final String value )
    {
        this.value = value;
    }
    
    @Override
    public String getValue()
    {
        return value;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.STRING;
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        // Gson's JsonWriter.value(String) writes JSON null for a null value rather than a quoted
        // string.
        writer.value( value );
    }
    
}
