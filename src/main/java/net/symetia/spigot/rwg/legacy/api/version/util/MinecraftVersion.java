package net.symetia.spigot.rwg.legacy.api.version.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.symetia.spigot.rwg.legacy.shaded.synapi.version.Version;

/**
 * A major.minor.patch version, ordered part by part. 0.0.0 stands for an unknown version. Only
 * update changes a version once made.
 */
public final class MinecraftVersion implements Version, Comparable<MinecraftVersion>
{
    
    /**
     * Not final because update changes them in place: every holder of a shared instance sees the
     * change, and a version changed inside a sorted set leaves the set misordered.
     */
    private int major;
    private int minor;
    private int patch;
    
    /**
     * Gives 0.0.0, the unknown version, for which isValid is false.
     */
    public MinecraftVersion()
    {
        this( 0, 0, 0 );
    }
    
    private MinecraftVersion( int major, int minor, int patch )
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
    
    public static MinecraftVersion of( int major, int minor )
    {
        return of( major, minor, 0 );
    }
    
    public static MinecraftVersion of( int major, int minor, int patch )
    {
        return new MinecraftVersion( major, minor, patch );
    }
    
    /**
     * Reads the leading numbers, e.g. "1.16.5", "1.16" as 1.16.0 or "5.0.2-SNAPSHOT" as 5.0.2; a text
     * that starts with no number, null included, is unparseable and gives null.
     */
    public static MinecraftVersion fromString( String version )
    {
        final Matcher matcher = Pattern.compile( "(\\d{1,9})(?:\\.(\\d{1,9}))?(?:\\.(\\d{1,9}))?" ).matcher( version == null ? "" : version.trim() );
        if ( !matcher.lookingAt() )
        {
            return null;
        }
        return of( Integer.parseInt( matcher.group( 1 ) ), matcher.group( 2 ) == null ? 0 : Integer.parseInt( matcher.group( 2 ) ),
            matcher.group( 3 ) == null ? 0 : Integer.parseInt( matcher.group( 3 ) ) );
    }
    
    @Override
    public int getMajor()
    {
        return major;
    }
    
    @Override
    public int getMinor()
    {
        return minor;
    }
    
    @Override
    public int getPatch()
    {
        return patch;
    }
    
    /**
     * Raises this version in place by the given parts, e.g. 1.1.0 updated by 0, 0, 1 becomes 1.1.1.
     * Schematic format updates move a schematic's format version on this way.
     */
    public void update( int major, int minor, int patch )
    {
        // Parts are added, not set, with no carry: minor 9 raised by 1 becomes 10, and the major
        // stays as it is. Negative parts lower the version.
        this.major += major;
        this.minor += minor;
        this.patch += patch;
    }
    
    /**
     * False only for the unknown version 0.0.0.
     */
    public boolean isValid()
    {
        return major != 0 || minor != 0 || patch != 0;
    }
    
    /**
     * True when major, minor and patch all match, whatever kind of version the other is.
     */
    public boolean isSimilar( Version version )
    {
        // The other version must not be null.
        return major == version.getMajor() && minor == version.getMinor() && patch == version.getPatch();
    }
    
    @Override
    public int compareTo( MinecraftVersion version )
    {
        // equals is not overridden, so two 1.16.0 instances compare as 0 yet are not equal: a
        // TreeSet keeps one, a HashSet both.
        if ( major != version.major )
        {
            return Integer.compare( major, version.major );
        }
        if ( minor != version.minor )
        {
            return Integer.compare( minor, version.minor );
        }
        return Integer.compare( patch, version.patch );
    }
    
    /**
     * Always three parts, e.g. "1.16.0".
     */
    @Override
    public String toString()
    {
        return major + "." + minor + "." + patch;
    }
    
}
