/*
 * Parses and compares versions written as major.minor.patch with an optional "/B<build>" or
 * "/<build>" suffix. The string constructor splits at the first slash, reads the build as a long
 * and passes the rest to a shared analyzer for the three numbers. isNewerThan, isOlderThan and
 * matches compare those three numbers with a Version field by field. compare and compareTo are
 * built on them. Instances never change after construction.
 */
package net.symetia.spigot.rwg.legacy;

import java.util.Objects;

import net.symetia.spigot.rwg.legacy.shaded.synapi.version.DefaultVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.version.Version;
import net.symetia.spigot.rwg.legacy.shaded.synapi.version.VersionAnalyzer;

/**
 * Holds major.minor.patch plus a build number. Ordering against a Version ignores the build, and equals
 * compares it only against another VersionBuild.
 */
public class VersionBuild implements Comparable
{
    
    /**
     * Shared by every instance and used only by the string constructor to read the version part.
     */
    private final static VersionAnalyzer analyzer = new DefaultVersion().getAnalyzer();
    
    private final int major;
    private final int minor;
    private final int patch;
    private final long build;
    
    public VersionBuild( String version )
    {
        
        // For "2.1.3/B45" the build is 45 and "2.1.3" is analyzed. "2.1.3/45" gives the same
        // values, and "2.1.3" with no slash gets build 0.
        final int i = version.indexOf( '/' );
        if ( i != -1 )
        {
            String sub = version.substring( i + 1 );
            version = version.substring( 0, i );
            if ( sub.startsWith( "B" ) )
            {
                sub = sub.substring( 1 );
            }
            long tempBuild = 0;
            try
            {
                // A suffix that is not a valid long, such as "2.1.3/Bx", leaves the build at 0
                // instead of failing.
                tempBuild = Long.parseLong( sub );
            }
            catch ( NumberFormatException t )
            {}
            build = tempBuild;
        }
        else
        {
            build = 0;
        }
        final Version parsed = analyzer.analyze( version );
        major = parsed.getMajor();
        minor = parsed.getMinor();
        patch = parsed.getPatch();
        
    }
    
    public VersionBuild()
    {
        this( 0, 0, 0, 0 );
    }
    
    public VersionBuild( int major, int minor, int patch, long build )
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }
    
    public int getMajor()
    {
        return major;
    }
    
    public int getMinor()
    {
        return minor;
    }
    
    public int getPatch()
    {
        return patch;
    }
    
    public long getBuild()
    {
        return build;
    }
    
    /**
     * Compares major, then minor, then patch, and decides at the first difference. Equal versions
     * return false, so for 1.2.3 against 1.2.3 both this and isOlderThan are false.
     */
    public boolean isNewerThan( Version version )
    {
        if ( major > version.getMajor() )
        {
            return true;
        }
        else if ( major < version.getMajor() )
        {
            return false;
        }
        if ( minor > version.getMinor() )
        {
            return true;
        }
        else if ( minor < version.getMinor() )
        {
            return false;
        }
        if ( patch > version.getPatch() )
        {
            return true;
        }
        return false;
    }
    
    public boolean matches( Version version )
    {
        return major == version.getMajor() && minor == version.getMinor() && patch == version.getPatch();
    }
    
    public boolean isOlderThan( Version version )
    {
        if ( major < version.getMajor() )
        {
            return true;
        }
        else if ( major > version.getMajor() )
        {
            return false;
        }
        if ( minor < version.getMinor() )
        {
            return true;
        }
        else if ( minor > version.getMinor() )
        {
            return false;
        }
        if ( patch < version.getPatch() )
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean equals( Object object )
    {
        if ( object instanceof Version )
        {
            return matches( (Version) object );
        }
        if ( object instanceof VersionBuild )
        {
            VersionBuild build = (VersionBuild) object;
            return build.major == major && build.minor == minor && build.patch == patch && build.build == this.build;
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Left without the build, so it also agrees with equals against a Version.
        return Objects.hash( major, minor, patch );
    }
    
    /**
     * Returns the same instance; every field is final, so it cannot change.
     */
    public VersionBuild copy()
    {
        return this;
    }
    
    /**
     * Trace: 1.3.0 against 1.2.9 is not older, but it is newer at minor, so the result is 1. Equal
     * versions fall through to 0.
     */
    public int compare( Version version )
    {
        if ( isOlderThan( version ) )
        {
            return -1;
        }
        else if ( isNewerThan( version ) )
        {
            return 1;
        }
        return 0;
    }
    
    @Override
    public String toString()
    {
        // Always prints the /B form, so "2.1.3/45" prints as 2.1.3/B45, and the constructor reads
        // that back to the same build.
        return major + "." + minor + "." + patch + "/B" + build;
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
    
    @Override
    public int compareTo( Object object )
    {
        // Another VersionBuild is ordered by version, then by build; other arguments must be a Version.
        if ( object instanceof VersionBuild )
        {
            final VersionBuild other = (VersionBuild) object;
            // For 1.2.3/B10 against 1.2.3/B7 the versions are equal, so the build decides and the
            // result is positive.
            final int order = major != other.major ? Integer.compare( major, other.major )
                : minor != other.minor ? Integer.compare( minor, other.minor ) : Integer.compare( patch, other.patch );
            return order != 0 ? order : Long.compare( build, other.build );
        }
        return compare( (Version) object );
    }
    
}
