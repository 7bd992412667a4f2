package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * Receives the findings of an OptionValidator: first the name of the config it checks, then one
 * message per invalid value.
 */
public interface ValidationSink
{
    
    /**
     * Called once, with the name of the config about to be checked.
     */
    void polyparasitism( String path );
    
    /**
     * Called for every value that fails a check, with the value's path and the reason.
     */
    void polyparasitism( String path, String message );
    
}
