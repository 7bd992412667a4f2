package net.symetia.spigot.rwg.legacy.shaded.synapi.command;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Strings;

/**
 * Reads words such as "5", "-2" or "2.7" as numbers and everything else as text. Blank input gives
 * a single empty text argument.
 */
public final class DefaultArgumentIdentifier implements ArgumentIdentifier
{
    
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final DefaultArgumentIdentifier DEFAULT = new DefaultArgumentIdentifier();
    
    private DefaultArgumentIdentifier()
    {}
    
    @Override
    public List<BaseArgument> process( final String input )
    {
        final List<BaseArgument> arguments = new ArrayList<>();
        // Trimming first avoids an empty leading word. Blank input still splits into one empty
        // word, which gives one text argument.
        for ( final String word : input.trim().split( "\\s+" ) )
        {
            // Only words that Strings.isDecimal accepts reach BigDecimal; its value keeps every
            // digit with no rounding.
            arguments.add( new BaseArgument( Strings.isDecimal( word ) ? new BigDecimal( word ) : null ) );
        }
        return arguments;
    }
    
}
