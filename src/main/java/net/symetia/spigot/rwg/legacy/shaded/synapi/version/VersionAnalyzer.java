package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

/**
 * Reads a version from its text form.
 */
@FunctionalInterface
public interface VersionAnalyzer
{
    
    /**
     * DefaultVersion's analyzer gives 0.0.0, not null, for text without numbers.
     */
    Version analyze( String version );
    
}
