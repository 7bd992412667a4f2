/*
 * Wraps a primitive boolean as a JSON value: getValue boxes it to Boolean, getType reports
 * BOOLEAN, and write hands it to Gson's JsonWriter, which emits a bare true or false literal.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json.value;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;

/**
 * A JSON true or false.
 */
public class JsonBoolean extends JsonValue<Boolean>
{
    
    private final boolean value;
    
    public JsonBoolean( final boolean value )
    {
        this.value = value;
    }
    
    @Override
    public Boolean getValue()
    {
        // Autoboxed on each call, since the field is a primitive.
        return value;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.BOOLEAN;
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        writer.value( value );
    }
    
}
