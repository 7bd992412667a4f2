/*
 * Loads and saves the BaseSection tree as one JSON object in a file. load parses with Gson, turns
 * the result into plain maps, lists, strings, booleans, Long and Double through toValue, and hands
 * the top-level map to read, which turns nested maps into sections. save writes the toMap result
 * back. IOExceptions are rethrown unchecked, as BaseConfig expects.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.config.json;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

/**
 * A config kept in a JSON file (UTF-8, pretty printed) holding one object; whole numbers are read
 * as Long, others as Double.
 */
public class JsonConfig extends BaseSection implements BaseConfig
{
    
    /**
     * Gson instances can be shared across threads, so one pretty-printing instance serves every
     * config.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    /**
     * An empty file clears the values.
     */
    @Override
    public void load( final File file )
    {
        if ( !file.exists() )
        {
            return;
        }
        try ( Reader reader = Files.newBufferedReader( file.toPath(), StandardCharsets.UTF_8 ) )
        {
            final JsonElement document = new JsonParser().parse( reader );
            // The top-level value must be an object, since an array or scalar makes this cast
            // throw ClassCastException. A JSON null document reads as an empty map, so read still
            // clears the old values.
            read( document.isJsonNull() ? Map.of() : (Map<?, ?>) toValue( document ) );
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }
    
    /**
     * Creates the file's missing parent folders.
     */
    @Override
    public void save( final File file )
    {
        try
        {
            // The absolute path keeps getParentFile non-null for a bare name such as config.json;
            // createDirectories does nothing when the folders already exist.
            Files.createDirectories( file.getAbsoluteFile().getParentFile().toPath() );
            try ( Writer writer = Files.newBufferedWriter( file.toPath(), StandardCharsets.UTF_8 ) )
            {
                GSON.toJson( toMap(), writer );
            }
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }
    
    private static Object toValue( final JsonElement element )
    {
        if ( element.isJsonObject() )
        {
            final Map<String, Object> map = new LinkedHashMap<>();
            // A member holding null is kept as a null entry, which BaseSection treats the same as
            // an absent key.
            element.getAsJsonObject().entrySet().forEach( entry -> map.put( entry.getKey(), toValue( entry.getValue() ) ) );
            return map;
        }
        if ( element.isJsonArray() )
        {
            final List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach( item -> list.add( toValue( item ) ) );
            return list;
        }
        if ( element.isJsonNull() )
        {
            return null;
        }
        final JsonPrimitive primitive = element.getAsJsonPrimitive();
        if ( !primitive.isNumber() )
        {
            return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.getAsString();
        }
        try
        {
            // Whole numbers within long range become Long, e.g. 42 gives 42L. Text such as 2.5,
            // 1e3 or a whole number past the long range fails here and becomes Double (2.5,
            // 1000.0).
            return Long.parseLong( primitive.getAsString() );
        }
        catch ( NumberFormatException e )
        {
            return Double.parseDouble( primitive.getAsString() );
        }
    }
    
}
