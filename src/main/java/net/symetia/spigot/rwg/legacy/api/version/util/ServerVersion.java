package net.symetia.spigot.rwg.legacy.api.version.util;

/**
 * The server's version line: Minecraft major and minor plus the server's revision, e.g. 1, 17 and
 * 0 for "1.17.1-R0.1-SNAPSHOT".
 */
public final class ServerVersion
{
    
    private final int major;
    private final int minor;
    private final int revision;
    
    public ServerVersion( int major, int minor, int revision )
    {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }
    
    /**
     * Reads a Bukkit version such as "1.17.1-R0.1-SNAPSHOT"; a missing or unreadable revision is 0.
     * Throws IllegalArgumentException when the text does not start with major.minor.
     */
    static ServerVersion fromBukkit( String version )
    {
        // "1.17.1-R0.1-SNAPSHOT" splits into "1.17.1", "R0.1" and "SNAPSHOT"; the patch number 1
        // is never read.
        final String[] parts = version.split( "-" );
        final String[] numbers = parts[0].split( "\\." );
        try
        {
            int revision = 0;
            // The revision is the number between R and the first dot: "R0.1" gives 0, "R12" gives
            // 12.
            if ( parts.length > 1 && parts[1].matches( "R\\d+(\\..*)?" ) )
            {
                revision = Integer.parseInt( parts[1].substring( 1 ).split( "\\.", 2 )[0] );
            }
            // "1" alone has no numbers[1], so it ends as an IllegalArgumentException; a null
            // version throws NullPointerException before the try.
            return new ServerVersion( Integer.parseInt( numbers[0] ), Integer.parseInt( numbers[1] ), revision );
        }
        catch ( NumberFormatException | ArrayIndexOutOfBoundsException e )
        {
            throw new IllegalArgumentException( "Unreadable server version '" + version + "'", e );
        }
    }
    
    public int getMajor()
    {
        return major;
    }
    
    public int getMinor()
    {
        return minor;
    }
    
    @Override
    public boolean equals( Object object )
    {
        if ( !( object instanceof ServerVersion ) )
        {
            return false;
        }
        final ServerVersion other = (ServerVersion) object;
        return major == other.major && minor == other.minor && revision == other.revision;
    }
    
    /**
     * Packs the three parts into one int.
     */
    @Override
    public int hashCode()
    {
        // 1.17 with revision 0 gives 65536 + 4352 = 69888. Parts above 255 overlap other parts'
        // bits, so different versions can share a hash; equals still tells them apart.
        return ( major << 16 ) | ( minor << 8 ) | revision;
    }
    
}
