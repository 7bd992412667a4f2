package net.symetia.spigot.rwg.legacy.api.version;

/**
 * Thrown when something cannot run on the server's Minecraft version.
 */
public class UnsupportedVersionException extends RuntimeException
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Unchecked, so methods can throw it without declaring it.
     */
    public UnsupportedVersionException( String message )
    {
        super( message );
    }
    
}
