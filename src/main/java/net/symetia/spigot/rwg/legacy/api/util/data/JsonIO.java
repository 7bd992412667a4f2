/*
 * Holds stateless static helpers that move data between JSON text, the shaded JSON values, Gson
 * elements and NBT tags. Parsing runs through the shaded parser and reports bad input as null. NBT
 * takes a longer path: a recursive walk first builds a Gson tree, the shared Gson instance writes
 * that tree as text, and the shaded parser reads the text back. Shaded objects reach Gson through
 * their text form instead.
 */
package net.symetia.spigot.rwg.legacy.api.util.data;

import java.io.IOException;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonSyntaxException;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByte;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByteArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtDouble;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtFloat;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtInt;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtIntArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLong;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLongArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtShort;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;

/**
 * Reads JSON text into the shaded JSON values, turns NBT into JSON and hands JSON objects over to
 * Gson for writing.
 */
public final class JsonIO
{
    
    /**
     * Default-configured Gson, shared by fromNbt and toString; Gson instances keep no per-call
     * state, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();
    
    private JsonIO()
    {}
    
    /**
     * Returns null for text that is not valid JSON.
     */
    public static JsonValue<?> parse( String json )
    {
        // Only I/O and syntax failures are caught and both become null, so callers cannot tell
        // them apart; any other exception from the parser still propagates.
        try
        {
            return new net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonParser().fromString( json );
        }
        catch ( IOException | JsonSyntaxException e )
        {
            return null;
        }
    }
    
    /**
     * Compounds become objects, lists and arrays become arrays, numbers and strings stay what they
     * are.
     */
    public static JsonValue<?> fromNbt( NbtTag tag )
    {
        // A tag whose Gson text fails to reparse yields null. Exact NBT types are lost on the way:
        // a compound holding a byte 1 and a short 1 becomes {"a":1,"b":1}, and both values read
        // back as plain numbers.
        return parse( GSON.toJson( toElement( tag ) ) );
    }
    
    public static com.google.gson.JsonObject fromJson( JsonObject object )
    {
        // Gson's getAsJsonObject throws when the text parses to something other than an object, so
        // an unreadable text form surfaces as an exception rather than null.
        return new JsonParser().parse( object.toString() ).getAsJsonObject();
    }
    
    public static String toString( JsonElement element )
    {
        return GSON.toJson( element );
    }
    
    private static JsonElement toElement( NbtTag tag )
    {
        // Compounds and lists recurse into this method, so nesting depth is bounded only by the
        // stack; any tag type without a case below becomes JSON null.
        switch ( tag.getType() )
        {
            case COMPOUND:
            {
                final com.google.gson.JsonObject object = new com.google.gson.JsonObject();
                // Keys are added in the order the compound's map iterates them.
                for ( final Map.Entry<String, NbtTag> entry : ( (NbtCompound) tag ).getValue().entrySet() )
                {
                    object.add( entry.getKey(), toElement( entry.getValue() ) );
                }
                return object;
            }
            case LIST:
            {
                final JsonArray array = new JsonArray();
                // Elements keep their list order, and each one is converted by its own type, so a
                // list of compounds becomes an array of objects.
                for ( final NbtTag element : (NbtList<?>) tag )
                {
                    array.add( toElement( element ) );
                }
                return array;
            }
            case BYTE_ARRAY:
            {
                final JsonArray array = new JsonArray();
                // Bytes stay signed numbers, so the bytes 1 and -2 become the array [1,-2].
                for ( final byte value : ( (NbtByteArray) tag ).getValue() )
                {
                    array.add( value );
                }
                return array;
            }
            case INT_ARRAY:
            {
                final JsonArray array = new JsonArray();
                for ( final int value : ( (NbtIntArray) tag ).getValue() )
                {
                    array.add( value );
                }
                return array;
            }
            case LONG_ARRAY:
            {
                final JsonArray array = new JsonArray();
                for ( final long value : ( (NbtLongArray) tag ).getValue() )
                {
                    array.add( value );
                }
                return array;
            }
            case BYTE:
                return new JsonPrimitive( ( (NbtByte) tag ).getValue() );
            case SHORT:
                return new JsonPrimitive( ( (NbtShort) tag ).getValue() );
            case INT:
                return new JsonPrimitive( ( (NbtInt) tag ).getValue() );
            case LONG:
                return new JsonPrimitive( ( (NbtLong) tag ).getValue() );
            case FLOAT:
                return new JsonPrimitive( ( (NbtFloat) tag ).getValue() );
            case DOUBLE:
                return new JsonPrimitive( ( (NbtDouble) tag ).getValue() );
            case STRING:
                return new JsonPrimitive( ( (NbtString) tag ).getValue() );
            // Covers every tag type without its own case, such as an end tag.
            default:
                return JsonNull.INSTANCE;
        }
    }
    
}
