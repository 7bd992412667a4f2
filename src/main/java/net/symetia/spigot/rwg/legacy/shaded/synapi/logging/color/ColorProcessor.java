package net.symetia.spigot.rwg.legacy.shaded.synapi.logging.color;

/**
 * Turns a log type into the colour text put in front of its messages; stripped asks for the
 * uncoloured form.
 */
@FunctionalInterface
public interface ColorProcessor
{
    
    /**
     * SynLogger calls this twice per log call: stripped for the file tag, and following its
     * colored setting for the custom output.
     */
    String process( boolean stripped, LogType type );
    
}
