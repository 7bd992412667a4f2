package net.symetia.spigot.rwg.legacy.shaded.synapi.logging;

/**
 * The standard log levels; each names the log type registered under its lower-case name.
 */
public enum LogTypeId
{
    
    INFO,
    WARNING,
    ERROR,
    DEBUG;
    
    /**
     * Must equal the name the matching LogType is registered under, e.g. DEBUG gives "debug".
     */
    private final String id = name().toLowerCase();
    
    public String id()
    {
        return id;
    }
    
}
