/*
 * Stand-in for Bukkit's org.bukkit.ChatColor: Minecraft's section-sign formatting codes.
 */
package org.bukkit;

import java.util.regex.Pattern;

/**
 * A colour or format code. Its string form is the section sign followed by the code's character,
 * e.g. "\u00a7c" for RED.
 */
public enum ChatColor
{
    BLACK( '0' ), DARK_BLUE( '1' ), DARK_GREEN( '2' ), DARK_AQUA( '3' ), DARK_RED( '4' ), DARK_PURPLE( '5' ),
    GOLD( '6' ), GRAY( '7' ), DARK_GRAY( '8' ), BLUE( '9' ), GREEN( 'a' ), AQUA( 'b' ), RED( 'c' ),
    LIGHT_PURPLE( 'd' ), YELLOW( 'e' ), WHITE( 'f' ), MAGIC( 'k' ), BOLD( 'l' ), STRIKETHROUGH( 'm' ),
    UNDERLINE( 'n' ), ITALIC( 'o' ), RESET( 'r' );

    public static final char COLOR_CHAR = '\u00a7';

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private static final Pattern STRIP = Pattern.compile( "(?i)" + COLOR_CHAR + "[0-9A-FK-OR]" );

    private final char code;

    ChatColor( final char code )
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return new String( new char[] { COLOR_CHAR, code } );
    }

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
        return STRIP.matcher( text ).replaceAll( "" );
    }

}
