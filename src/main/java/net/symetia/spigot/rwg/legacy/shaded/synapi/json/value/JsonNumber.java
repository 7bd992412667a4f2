/*
 * Wraps any Number subtype as a JSON value: the type parameter lets getValue return the exact
 * subtype given to the constructor, such as Integer or Double, while getType always reports
 * NUMBER.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json.value;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;

/**
 * A JSON number holding any Java Number; it is written as the number's own toString.
 */
public class JsonNumber<E extends Number> extends JsonValue<E>
{
    
    private final E value;
    
    public JsonNumber( final E value )
    {
        this.value = value;
    }
    
    @Override
    public E getValue()
    {
        return value;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.NUMBER;
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        // Gson's JsonWriter writes the number's string form, writes JSON null for a null value,
        // and rejects NaN and infinities unless the writer is lenient.
        writer.value( value );
    }
    
}
