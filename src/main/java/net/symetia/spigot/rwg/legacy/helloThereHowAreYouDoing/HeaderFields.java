package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonString;

/**
 * Copies HTTP header fields into a JSON object.
 */
public final class HeaderFields
{
    
    private HeaderFields()
    {}
    
    /**
     * Names are stored lower-cased; the status line, which has no name, is left out. A header with
     * one value is stored as a string, one with several as an array of strings.
     */
    public static void polyparasitism( final JsonObject target, final Map<String, List<String>> headers )
    {
        for ( final Map.Entry<String, List<String>> entry : headers.entrySet() )
        {
            // HttpURLConnection reports the status line under a null key; names with no values are
            // skipped as well.
            if ( entry.getKey() == null || entry.getValue().isEmpty() )
            {
                continue;
            }
            if ( entry.getValue().size() == 1 )
            {
                // Names that differ only in case share one field, and the later entry overwrites
                // the earlier one.
                target.set( entry.getKey().toLowerCase(), entry.getValue().get( 0 ) );
                continue;
            }
            // Two Set-Cookie values a and b become ["a","b"] under set-cookie.
            final JsonArray values = new JsonArray();
            entry.getValue().forEach( value -> values.add( new JsonString( value ) ) );
            target.set( entry.getKey().toLowerCase(), values );
        }
    }
    
}
