/*
 * Holds one shared VersionBuild built from the EMPTY string through the string constructor; the
 * private constructor blocks instances.
 */
package net.symetia.spigot.rwg.legacy;

public final class VersionConstants
{
    
    private final static String EMPTY = "";
    
    private VersionConstants()
    {}
    
    public static final VersionBuild EMPTY_VERSION = new VersionBuild( EMPTY );
    
}
