/*
 * Unchecked exception that ICompatibilityManager.register throws when an addon can't be created;
 * the two-argument constructor keeps the underlying cause in the stack trace.
 */
package net.symetia.spigot.rwg.legacy.api.compatibility;

/**
 * Thrown when a compatibility addon can't be created.
 */
public class AddonInitializationException extends RuntimeException
{
    
    private static final long serialVersionUID = 1L;
    
    public AddonInitializationException( final String message )
    {
        super( message );
    }
    
    public AddonInitializationException( final String message, final Throwable cause )
    {
        super( message, cause );
    }
    
}
