package net.symetia.spigot.rwg.legacy.shaded.synapi.logging;

/**
 * Where a logger writes: to its stream (the log file), to its custom console output, both or
 * neither, and whether debug messages (extended info) are written at all.
 */
public enum LoggerState
{
    
    // The order matters: byOptions picks by index (extended * 4 + custom * 2 + stream).
    NONE( false, false, false ),
    STREAM( true, false, false ),
    CUSTOM( false, true, false ),
    STREAM_CUSTOM( true, true, false ),
    EXTENDED_NONE( false, false, true ),
    EXTENDED_STREAM( true, false, true ),
    EXTENDED_CUSTOM( false, true, true ),
    EXTENDED_STREAM_CUSTOM( true, true, true );
    
    /**
     * Read directly by SynLogger for every line it writes.
     */
    final boolean stream;
    final boolean custom;
    private final boolean extendedInfo;
    
    private LoggerState( final boolean stream, final boolean custom, final boolean extendedInfo )
    {
        this.stream = stream;
        this.custom = custom;
        this.extendedInfo = extendedInfo;
    }
    
    public boolean extendedInfo()
    {
        return extendedInfo;
    }
    
    /**
     * Picks the state for the options "extended info", "log to file" and "log to console".
     */
    public static LoggerState byOptions( final boolean extendedInfo, final boolean toStream, final boolean toCustom )
    {
        // Example: extended info with console only gives 4 + 2 + 0 = 6, which is EXTENDED_CUSTOM.
        return values()[( extendedInfo ? 4 : 0 ) + ( toCustom ? 2 : 0 ) + ( toStream ? 1 : 0 )];
    }
    
}
