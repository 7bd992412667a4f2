/*
 * Represents JSON null as a singleton: the private constructor leaves INSTANCE as the one object
 * this class creates, so callers obtain it through get and can compare it with ==; write emits a
 * null literal.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json.value;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;

/**
 * The JSON null, a single shared instance whose value is null.
 */
public final class JsonNull extends JsonValue<Object>
{
    
    private static final JsonNull INSTANCE = new JsonNull();
    
    private JsonNull()
    {}
    
    public static JsonNull get()
    {
        return INSTANCE;
    }
    
    @Override
    public Object getValue()
    {
        // Since the value is null, callers tell this apart from other values by getType, which
        // reports NULL.
        return null;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.NULL;
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        writer.nullValue();
    }
    
}
