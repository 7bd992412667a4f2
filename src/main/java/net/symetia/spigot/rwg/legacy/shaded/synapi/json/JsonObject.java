package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.stream.JsonWriter;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonBoolean;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNull;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNumber;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;

/**
 * A JSON object. Keys keep the order they were first set in, both when iterating and when written.
 */
public class JsonObject extends JsonValue<Map<String, JsonValue<?>>> implements Iterable<JsonEntry<?>>
{
    
    /**
     * LinkedHashMap keeps first-insertion order for iteration and write.
     */
    private final LinkedHashMap<String, JsonValue<?>> values = new LinkedHashMap<>();
    
    /**
     * Returns the live map of this object.
     */
    @Override
    public Map<String, JsonValue<?>> getValue()
    {
        return values;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.OBJECT;
    }
    
    public boolean isEmpty()
    {
        return values.isEmpty();
    }
    
    public boolean has( final String key )
    {
        return values.containsKey( key );
    }
    
    public boolean has( final String key, final ValueType type )
    {
        final JsonValue<?> value = values.get( key );
        // False both for an absent key and for a key holding another kind.
        return value != null && value.hasType( type );
    }
    
    /**
     * Returns null when the key is absent.
     */
    public JsonValue<?> get( final String key )
    {
        // A key set to null holds JsonNull, so this returns JsonNull for it, not null.
        return values.get( key );
    }
    
    /**
     * A JsonValue is stored as is; null becomes JsonNull, a Boolean, Number or String is wrapped,
     * and any other object is stored as the string of its toString.
     */
    public void set( final String key, final Object value )
    {
        // Replacing an existing key keeps the key's original position.
        values.put( key, wrap( value ) );
    }
    
    private static JsonValue<?> wrap( final Object value )
    {
        if ( value instanceof JsonValue )
        {
            // Stored by reference, so later changes to it show in this object.
            return (JsonValue<?>) value;
        }
        if ( value == null )
        {
            return JsonNull.get();
        }
        if ( value instanceof Boolean )
        {
            return new JsonBoolean( (Boolean) value );
        }
        if ( value instanceof Number )
        {
            return new JsonNumber<>( (Number) value );
        }
        // For example, a Character or an enum constant is stored as its toString text.
        return new JsonString( value.toString() );
    }
    
    @Override
    public Iterator<JsonEntry<?>> iterator()
    {
        // Entries are fresh wrappers. The iterator has no remove, so calling it throws
        // UnsupportedOperationException.
        return values.entrySet().stream().<JsonEntry<?>> map( entry -> new JsonEntry<>( entry.getKey(), entry.getValue() ) )
            .iterator();
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        writer.beginObject();
        for ( final Map.Entry<String, JsonValue<?>> entry : values.entrySet() )
        {
            // The JsonWriter escapes the key.
            writer.name( entry.getKey() );
            entry.getValue().write( writer );
        }
        writer.endObject();
    }
    
}
