package net.symetia.spigot.rwg.legacy.shaded.synapi.command;

import java.math.BigDecimal;

/**
 * One parsed command argument: a number (any whole or decimal value) or plain text.
 */
public final class BaseArgument
{
    
    private final BigDecimal number;
    
    /**
     * Package-private and built by argument identifiers; a null number marks text.
     */
    BaseArgument( final BigDecimal number )
    {
        this.number = number;
    }
    
    public ArgumentSuperType getSuperType()
    {
        // Text arguments keep no content, only their kind.
        return number != null ? ArgumentSuperType.NUMBER : ArgumentSuperType.TEXT;
    }
    
    /**
     * This argument as a number; fails for text arguments.
     */
    public BaseArgument asNumeric()
    {
        if ( number == null )
        {
            throw new IllegalStateException( "Argument is not a number" );
        }
        return this;
    }
    
    /**
     * The value, e.g. 2.7 for "2.7" (whose intValue is 2).
     */
    public Number asNumber()
    {
        // Null for text arguments; call asNumeric first to fail early instead.
        return number;
    }
    
}
