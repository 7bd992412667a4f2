/*
 * Holds an ordered list of JsonValues and writes them as a JSON array. JsonParser fills it through
 * add, and JsonValue's toString produces its text through write.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.stream.JsonWriter;

/**
 * A JSON array of values in insertion order.
 */
public class JsonArray extends JsonValue<List<JsonValue<?>>> implements Iterable<JsonValue<?>>
{
    
    private final ArrayList<JsonValue<?>> values = new ArrayList<>();
    
    /**
     * Returns the live list of this array.
     */
    @Override
    public List<JsonValue<?>> getValue()
    {
        // Changes made through this list show up in iteration and in write.
        return values;
    }
    
    @Override
    public ValueType getType()
    {
        return ValueType.ARRAY;
    }
    
    public JsonValue<?> get( final int index )
    {
        // Throws IndexOutOfBoundsException for an index outside 0 to size - 1.
        return values.get( index );
    }
    
    public void add( final JsonValue<?> value )
    {
        values.add( value );
    }
    
    @Override
    public Iterator<JsonValue<?>> iterator()
    {
        return values.iterator();
    }
    
    @Override
    protected void write( final JsonWriter writer ) throws IOException
    {
        writer.beginArray();
        for ( final JsonValue<?> value : values )
        {
            // Each element writes itself, so nested arrays and objects recurse.
            value.write( writer );
        }
        writer.endArray();
    }
    
}
