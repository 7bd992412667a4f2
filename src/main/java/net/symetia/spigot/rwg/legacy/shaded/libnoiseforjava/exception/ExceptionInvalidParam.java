package net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.exception;

/**
 * Thrown when a noise module is given a parameter outside its allowed range.
 */
public class ExceptionInvalidParam extends Exception
{
    
    /**
     * Fixed so serialized instances stay readable across rebuilds.
     */
    private static final long serialVersionUID = 1L;
    
    public ExceptionInvalidParam( final String message )
    {
        super( message );
    }
    
}
