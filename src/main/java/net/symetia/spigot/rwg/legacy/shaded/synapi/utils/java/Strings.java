package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class Strings
{
    
    /**
     * \d matches only 0-9 here, so digits of other scripts are rejected.
     */
    private static final Pattern INTEGER = Pattern.compile( "[+-]?\\d+" );
    /**
     * Accepts "7.", ".5" and "7"; a lone "." or an exponent like "1e3" does not match.
     */
    private static final Pattern DECIMAL = Pattern.compile( "[+-]?(\\d+\\.?\\d*|\\.\\d+)" );
    
    private Strings()
    {}
    
    /**
     * True for whole numbers with an optional sign, e.g. "-3"; the value may exceed the int range.
     */
    public static boolean isNumeric( final String text )
    {
        return INTEGER.matcher( text ).matches();
    }
    
    /**
     * True for plain decimal numbers such as "2.5", ".5" or "7", with an optional sign.
     */
    public static boolean isDecimal( final String text )
    {
        return DECIMAL.matcher( text ).matches();
    }
    
    /**
     * "DIAMOND" gives "Diamond": first letter upper case, the rest lower case.
     */
    public static String firstLetterToUpperCase( final String text )
    {
        // Empty text returns as it is, since charAt(0) would throw.
        if ( text.isEmpty() )
        {
            return text;
        }
        return Character.toUpperCase( text.charAt( 0 ) ) + text.substring( 1 ).toLowerCase();
    }
    
}
