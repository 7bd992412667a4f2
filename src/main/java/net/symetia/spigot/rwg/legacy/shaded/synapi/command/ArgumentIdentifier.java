package net.symetia.spigot.rwg.legacy.shaded.synapi.command;

import java.util.List;

/**
 * Splits command input into typed arguments.
 */
public interface ArgumentIdentifier
{
    
    /**
     * One argument per whitespace-separated word, in order; never empty.
     */
    List<BaseArgument> process( String input );
    
}
