/*
 * Turns JSON text into a tree of JsonObject, JsonArray and scalar values. fromString drives one
 * Gson JsonReader through read, which peeks the next token and recurses into objects and arrays.
 * toNumber picks the number type from the token text. Reader errors are rethrown as
 * JsonSyntaxException.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.json.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonBoolean;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNull;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNumber;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;

/**
 * Reads JSON text into {@link JsonValue} trees. Whole numbers become Integer, Long or BigInteger,
 * whichever is the smallest that holds them; numbers with a fraction or exponent become Double.
 */
public class JsonParser
{
    
    /**
     * Parses one JSON value; empty input, malformed text or data after the value throw
     * JsonSyntaxException.
     */
    public JsonValue<?> fromString( final String json ) throws IOException, JsonSyntaxException
    {
        try ( JsonReader reader = new JsonReader( new StringReader( json ) ) )
        {
            final JsonValue<?> value = read( reader );
            // The value has already been read, so this peek only checks what follows. Whitespace
            // gives END_DOCUMENT, while any further data makes the strict reader throw
            // MalformedJsonException.
            reader.peek();
            return value;
        }
        catch ( MalformedJsonException | EOFException | IllegalStateException exp )
        {
            // Empty input shows up as EOFException and an unexpected token as
            // IllegalStateException; both end up here with the reader's message.
            throw new JsonSyntaxException( exp.getMessage(), exp );
        }
    }
    
    private JsonValue<?> read( final JsonReader reader ) throws IOException
    {
        switch ( reader.peek() )
        {
            case BEGIN_OBJECT:
            {
                final JsonObject object = new JsonObject();
                reader.beginObject();
                while ( reader.hasNext() )
                {
                    // Java evaluates nextName before read, so the name is consumed before its
                    // value. A repeated key replaces the earlier value but keeps its first
                    // position in the object.
                    object.set( reader.nextName(), read( reader ) );
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY:
            {
                final JsonArray array = new JsonArray();
                reader.beginArray();
                while ( reader.hasNext() )
                {
                    array.add( read( reader ) );
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return new JsonString( reader.nextString() );
            case NUMBER:
                return new JsonNumber<>( toNumber( reader.nextString() ) );
            case BOOLEAN:
                return new JsonBoolean( reader.nextBoolean() );
            case NULL:
                // The null token must be consumed before returning so the reader moves on.
                reader.nextNull();
                return JsonNull.get();
            default:
                throw new IllegalStateException( "Unexpected " + reader.peek() + " at " + reader.getPath() );
        }
    }
    
    private Number toNumber( final String text )
    {
        // Any fraction point or exponent marks a Double, e.g. 1e3 gives 1000.0 and 2.0 stays 2.0
        // rather than becoming 2.
        if ( text.indexOf( '.' ) != -1 || text.indexOf( 'e' ) != -1 || text.indexOf( 'E' ) != -1 )
        {
            return Double.valueOf( text );
        }
        final BigInteger number = new BigInteger( text );
        // bitLength leaves out the sign, so 2147483647 and -2147483648 (31 bits) are Integer,
        // 2147483648 (32 bits) is Long, and 9223372036854775808 (64 bits) stays BigInteger.
        if ( number.bitLength() < 32 )
        {
            return number.intValue();
        }
        return number.bitLength() < 64 ? number.longValue() : number;
    }
    
}
