package net.symetia.spigot.rwg.legacy.api.data.argument.exception;

/**
 * Collects the problems found while reading arguments, so they can be thrown together as one
 * exception with each problem attached as a suppressed cause.
 */
public final class ArgumentStack extends RuntimeException
{
    
    private static final long serialVersionUID = 1L;
    
    public ArgumentStack()
    {
        super( "Invalid arguments" );
    }
    
    public ArgumentStack push( final Throwable problem )
    {
        // Kept as suppressed exceptions, so each problem prints with its own trace under this one.
        addSuppressed( problem );
        return this;
    }
    
    /**
     * Throws this stack if any problem was pushed.
     */
    public void throwIfPresent()
    {
        // An empty stack stays silent, so callers can always call this after reading.
        if ( getSuppressed().length != 0 )
        {
            throw this;
        }
    }
    
}
