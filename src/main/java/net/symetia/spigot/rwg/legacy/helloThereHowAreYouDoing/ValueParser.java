package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonParser;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonSyntaxException;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;

/**
 * Reads a URL-encoded form value as a JSON value.
 */
public final class ValueParser
{
    
    /**
     * Only exact JSON literals match: "01", "+1", "1." and "TRUE" stay strings.
     */
    private static final Pattern LITERAL = Pattern.compile( "true|false|null|-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?" );
    private static final UrlCodec CODEC = UrlCodec.of( StandardCharsets.UTF_8 );
    
    private ValueParser()
    {}
    
    /**
     * The value is decoded first. Numbers, true, false and null become those JSON values, e.g.
     * "12" a number and "a+b" the string "a b"; anything else stays a string.
     */
    public static JsonValue<?> parse( final String raw )
    {
        // Decoding comes first, so "%31" is read as the number 1 and a '+' as a space.
        final String text = CODEC.decode( raw );
        if ( !LITERAL.matcher( text ).matches() )
        {
            return new JsonString( text );
        }
        try
        {
            return new JsonParser().fromString( text );
        }
        catch ( IOException | JsonSyntaxException exception )
        {
            return new JsonString( text );
        }
    }
    
}
