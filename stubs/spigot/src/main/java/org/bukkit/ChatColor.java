/*
 * Stand-in for Bukkit's org.bukkit.ChatColor: Minecraft's section-sign formatting codes.
 */
package org.bukkit;

import java.util.regex.Pattern;

/**
 * Minecraft's colour and format codes: the section sign followed by the code's character.
 */
public final class ChatColor
{

    private static final char COLOR_CHAR = '\u00a7';

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private static final Pattern STRIP = Pattern.compile( "(?i)" + COLOR_CHAR + "[0-9A-FK-OR]" );

    /**
     * Turns every altColorChar that is followed by a code character into a section sign, with the
     * code lower-cased, e.g. "&Cx" into "\u00a7cx". Other occurrences stay as they are.
     */
    public static String translateAlternateColorCodes( final char altColorChar, final String text )
    {
        final char[] chars = text.toCharArray();
        for ( int i = 0; i < chars.length - 1; i++ )
        {
            if ( chars[i] == altColorChar && CODES.indexOf( chars[i + 1] ) != -1 )
            {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase( chars[i + 1] );
            }
        }
        return new String( chars );
    }

    /** Removes every section-sign code. */
    public static String stripColor( final String text )
    {
        // Bukkit returns null for null text; this stub throws NullPointerException.
        return STRIP.matcher( text ).replaceAll( "" );
    }

}
