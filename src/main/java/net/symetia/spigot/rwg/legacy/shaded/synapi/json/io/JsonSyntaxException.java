package net.symetia.spigot.rwg.legacy.shaded.synapi.json.io;

/**
 * Thrown by {@link JsonParser} when the text is not valid JSON.
 */
public class JsonSyntaxException extends Exception
{
    
    /**
     * Fixed so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * The cause is passed on to Exception, so its stack trace is printed after this message.
     */
    public JsonSyntaxException( final String message, final Throwable cause )
    {
        super( message, cause );
    }
    
}
