package net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color;

import java.awt.Color;

/**
 * A named kind of log message (info, warning, ...) and the colour its messages are shown in. The
 * short name tags its lines in the log file.
 */
public abstract class LogType
{
    
    private final String name;
    private final String shortName;
    
    public LogType( final String name )
    {
        // The short name defaults to the full name.
        this( name, name );
    }
    
    public LogType( final String name, final String shortName )
    {
        this.name = name;
        this.shortName = shortName;
    }
    
    /**
     * Final because SynLogger keys its type map, and its debug check, on this name.
     */
    public final String getName()
    {
        return name;
    }
    
    public final String getShortName()
    {
        return shortName;
    }
    
    public abstract ColorProcessor getColorProcessor();
    
    public abstract Color asColor();
    
    public abstract String asColorString();
    
    public abstract String asColorString( boolean stripped );
    
}
