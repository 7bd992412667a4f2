/*
 * Stand-in for the PlaceholderAPI plug-in's API: the registry of expansions and the text they fill in.
 */
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * The registered expansions by identifier; fills "%identifier_params%" in texts with their answers.
 */
public final class PlaceholderAPI
{

    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile( "%([^%_]+)_([^%]+)%" );

    private PlaceholderAPI()
    {}

    /**
     * False if an expansion with that identifier is registered.
     */
    public static boolean registerExpansion( final PlaceholderExpansion expansion )
    {
        return EXPANSIONS.putIfAbsent( expansion.getIdentifier(), expansion ) == null;
    }

    /**
     * False if this expansion was not the registered one.
     */
    public static boolean unregisterExpansion( final PlaceholderExpansion expansion )
    {
        return EXPANSIONS.remove( expansion.getIdentifier(), expansion );
    }

    /**
     * The text with each placeholder replaced by its expansion's answer; placeholders of unknown
     * identifiers, or that their expansion does not answer (null), stay as they are.
     */
    public static String setPlaceholders( final Player player, final String text )
    {
        return PLACEHOLDER.matcher( text ).replaceAll( match ->
        {
            final PlaceholderExpansion expansion = EXPANSIONS.get( match.group( 1 ) );
            final String value = expansion == null ? null : expansion.onPlaceholderRequest( player, match.group( 2 ) );
            return Matcher.quoteReplacement( value == null ? match.group() : value );
        } );
    }

}
