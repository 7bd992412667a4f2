/*
 * Defines version order on the three getters alone, so versions from any two implementations
 * compare by major, then minor, then patch.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

/**
 * A major.minor.patch version. Versions are ordered by major, then minor, then patch.
 */
public interface Version
{
    
    int getMajor();
    
    int getMinor();
    
    int getPatch();
    
    default boolean isLower( final Version other )
    {
        return compare( this, other ) < 0;
    }
    
    default boolean isHigher( final Version other )
    {
        return compare( this, other ) > 0;
    }
    
    private static int compare( final Version a, final Version b )
    {
        // Earlier parts decide first: 2.0.0 is higher than 1.99.99 because the majors differ.
        // Equal versions give 0, so isLower and isHigher are both false.
        if ( a.getMajor() != b.getMajor() )
        {
            return Integer.compare( a.getMajor(), b.getMajor() );
        }
        if ( a.getMinor() != b.getMinor() )
        {
            return Integer.compare( a.getMinor(), b.getMinor() );
        }
        return Integer.compare( a.getPatch(), b.getPatch() );
    }
    
}
