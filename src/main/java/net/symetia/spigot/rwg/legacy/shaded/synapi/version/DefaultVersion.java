/*
 * Holds an immutable major.minor.patch triple and the shared parser that builds one from text such
 * as a server version string. The parser finds the first digit run, takes up to two further
 * dot-separated numbers, and part fills missing ones with zero. Ordering comes from the Version
 * defaults.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain major.minor.patch version, with the analyzer that reads such versions from text.
 */
public class DefaultVersion implements Version
{
    
    /**
     * Only group 1 is required; groups 2 and 3 are optional, so "1" and "1.17" match as well.
     */
    private static final Pattern NUMBERS = Pattern.compile( "(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?" );
    
    /**
     * Reads the first run of dot-separated numbers, e.g. "1.16.5-R0.1-SNAPSHOT" gives 1.16.5 and
     * "1.17" gives 1.17.0; text without a number gives 0.0.0.
     */
    private static final VersionAnalyzer ANALYZER = text ->
    {
        final Matcher matcher = NUMBERS.matcher( text );
        // Text with no digits at all falls back to 0.0.0 rather than null.
        if ( !matcher.find() )
        {
            return new DefaultVersion();
        }
        return new DefaultVersion( part( matcher, 1 ), part( matcher, 2 ), part( matcher, 3 ) );
    };
    
    private final int major;
    private final int minor;
    private final int patch;
    
    public DefaultVersion()
    {
        this( 0, 0, 0 );
    }
    
    public DefaultVersion( final int major, final int minor, final int patch )
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
    
    private static int part( final Matcher matcher, final int group )
    {
        // A group that did not take part is null; for "1.17", group 3 is null, which gives patch
        // 0. A digit run beyond the int range makes parseInt throw NumberFormatException.
        return matcher.group( group ) == null ? 0 : Integer.parseInt( matcher.group( group ) );
    }
    
    public VersionAnalyzer getAnalyzer()
    {
        return ANALYZER;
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
    
}
