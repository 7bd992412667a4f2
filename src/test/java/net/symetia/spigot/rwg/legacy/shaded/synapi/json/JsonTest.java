package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonParser;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonSyntaxException;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNumber;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;

/**
 * Parse, write and parse again: the JSON text must survive unchanged, with types and order kept.
 */
class JsonTest
{
    
    private final JsonParser parser = new JsonParser();
    
    @Test
    void roundTripKeepsNestingEscapesAndNumbers() throws Exception
    {
        final String text = "{\"s\":\"q\\\"b\\\\n\\n\\t\\u0001é\",\"i\":-7,\"l\":12345678901,\"big\":123456789012345678901234,"
            + "\"d\":1.5,\"e\":2.0E-5,\"t\":true,\"f\":false,\"n\":null,\"a\":[1,[],{},[\"x\",{\"k\":[null]}]],\"o\":{\"z\":{}}}";
        final JsonObject object = (JsonObject) parser.fromString( text );
        assertEquals( text, object.toString() );
        assertEquals( object.toString(), parser.fromString( object.toString() ).toString() );
        
        assertEquals( "q\"b\\n\n\t\u0001é", ( (JsonString) object.get( "s" ) ).getValue() );
        assertEquals( Integer.valueOf( -7 ), ( (JsonNumber<?>) object.get( "i" ) ).getValue() );
        assertEquals( Long.valueOf( 12345678901L ), ( (JsonNumber<?>) object.get( "l" ) ).getValue() );
        assertInstanceOf( BigInteger.class, object.get( "big" ).getValue() );
        assertEquals( Double.valueOf( 2.0E-5 ), object.get( "e" ).getValue() );
        assertEquals( "s i l big d e t f n a o ", keys( object ) );
        assertTrue( object.has( "t", ValueType.BOOLEAN ) && object.has( "n", ValueType.NULL ) );
        final JsonArray nested = (JsonArray) ( (JsonArray) object.get( "a" ) ).get( 3 );
        assertEquals( ValueType.ARRAY, ( (JsonObject) nested.get( 1 ) ).get( "k" ).getType() );
        
        final JsonObject built = new JsonObject();
        built.set( "flag", true );
        built.set( "x", 2 );
        built.set( "y", "a\"b" );
        built.set( "z", null );
        assertEquals( "{\"flag\":true,\"x\":2,\"y\":\"a\\\"b\",\"z\":null}", built.toString() );
        assertEquals( "\"top\"", parser.fromString( " \"top\" " ).toString() );
    }
    
    @Test
    void malformedTextThrowsSyntaxError()
    {
        for ( final String bad : new String[] { "", "{", "{\"a\":}", "[1,]", "{a:1}", "[1] 2", "nul", "{\"a\" 1}", "'x'" } )
        {
            assertThrows( JsonSyntaxException.class, () -> parser.fromString( bad ), bad );
        }
    }
    
    private static String keys( final JsonObject object )
    {
        final StringBuilder builder = new StringBuilder();
        for ( final JsonEntry<?> entry : object )
        {
            builder.append( entry.getKey() ).append( ' ' );
        }
        return builder.toString();
    }
    
}
