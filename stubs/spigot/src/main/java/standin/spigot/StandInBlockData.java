/*
 * Stand-in implementation of Bukkit's org.bukkit.block.data.BlockData: a block id the stand-in
 * knows (a block Material) with its state properties.
 */
package standin.spigot;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;

/**
 * A block state parsed from "namespace:id[key=value,...]"; the namespace defaults to minecraft
 * and the properties keep their order. Immutable, so one instance may be shared.
 */
public class StandInBlockData implements BlockData
{

    private static final Pattern FORMAT = Pattern.compile( "(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)(?:\\[(.*)])?" );
    private static final Pattern PROPERTY = Pattern.compile( "([a-z0-9_]+)=([a-z0-9_]+)" );

    /**
     * The highest "age" of the blocks that grow in stages.
     */
    private static final Map<String, Integer> MAX_AGE = Map.ofEntries( Map.entry( "wheat", 7 ), Map.entry( "carrots", 7 ),
        Map.entry( "potatoes", 7 ), Map.entry( "beetroots", 3 ), Map.entry( "nether_wart", 3 ), Map.entry( "sweet_berry_bush", 3 ),
        Map.entry( "cocoa", 2 ), Map.entry( "melon_stem", 7 ), Map.entry( "pumpkin_stem", 7 ), Map.entry( "cactus", 15 ),
        Map.entry( "sugar_cane", 15 ), Map.entry( "kelp", 25 ), Map.entry( "bamboo", 1 ), Map.entry( "chorus_flower", 5 ),
        Map.entry( "frosted_ice", 3 ), Map.entry( "fire", 15 ), Map.entry( "twisting_vines", 25 ), Map.entry( "weeping_vines", 25 ),
        Map.entry( "cave_vines", 25 ) );

    public static final StandInBlockData AIR = parse( "minecraft:air" );

    private final String namespace;
    private final String id;
    private final Map<String, String> properties;
    private final String asString;
    private final boolean air;

    private StandInBlockData( final String namespace, final String id, final Map<String, String> properties )
    {
        this.namespace = namespace;
        this.id = id;
        this.properties = properties;
        final StringBuilder text = new StringBuilder( namespace ).append( ':' ).append( id );
        if ( !properties.isEmpty() )
        {
            text.append( '[' );
            properties.forEach( ( key, value ) -> text.append( key ).append( '=' ).append( value ).append( ',' ) );
            text.setCharAt( text.length() - 1, ']' );
        }
        // Only the properties given are written; Bukkit's getAsString lists every property of the
        // state, defaults included.
        asString = text.toString();
        air = "minecraft".equals( namespace ) && id.matches( "(cave_|void_)?air" );
    }

    /**
     * Parses a block state string; IllegalArgumentException when it is malformed or its id is no
     * Material's, as the server refuses an id it does not know.
     */
    public static StandInBlockData parse( final String data )
    {
        final Matcher matcher = FORMAT.matcher( data.trim().toLowerCase( Locale.ROOT ) );
        if ( !matcher.matches() )
        {
            throw new IllegalArgumentException( "Could not parse data: " + data );
        }
        final Map<String, String> properties = new LinkedHashMap<>();
        if ( matcher.group( 3 ) != null && !matcher.group( 3 ).isEmpty() )
        {
            for ( final String pair : matcher.group( 3 ).split( "," ) )
            {
                final Matcher property = PROPERTY.matcher( pair.trim() );
                if ( !property.matches() )
                {
                    throw new IllegalArgumentException( "Could not parse data: " + data );
                }
                // Any key and value are kept; the server rejects properties the block does not
                // have.
                properties.put( property.group( 1 ), property.group( 2 ) );
            }
        }
        final String namespace = matcher.group( 1 ) == null ? "minecraft" : matcher.group( 1 );
        final String id = matcher.group( 2 );
        if ( !"minecraft".equals( namespace ) || Material.matchMaterial( id ) == null )
        {
            throw new IllegalArgumentException( "Unknown block id: " + data );
        }
        return "minecraft".equals( namespace ) && MAX_AGE.containsKey( id ) ? new AgeableData( namespace, id, properties )
            : new StandInBlockData( namespace, id, properties );
    }

    public static StandInBlockData of( final Material material )
    {
        return parse( material.getKey().toString() );
    }

    /**
     * The id without namespace and properties, e.g. "wheat".
     */
    public static String idOf( final BlockData data )
    {
        return ( (StandInBlockData) data ).id;
    }

    /**
     * The value of a state property, or null.
     */
    public static String propertyOf( final BlockData data, final String key )
    {
        return ( (StandInBlockData) data ).properties.get( key );
    }

    /**
     * True for air, cave air and void air.
     */
    public static boolean isAir( final BlockData data )
    {
        return ( (StandInBlockData) data ).air;
    }

    /**
     * Same namespaced id, whatever the properties.
     */
    public static boolean sameType( final BlockData one, final BlockData other )
    {
        final StandInBlockData a = (StandInBlockData) one;
        final StandInBlockData b = (StandInBlockData) other;
        return a.namespace.equals( b.namespace ) && a.id.equals( b.id );
    }

    @Override
    public Material getMaterial()
    {
        return "minecraft".equals( namespace ) ? Material.matchMaterial( id ) : null;
    }

    @Override
    public String getAsString()
    {
        return asString;
    }

    @Override
    public boolean equals( final Object other )
    {
        return other instanceof StandInBlockData && asString.equals( ( (StandInBlockData) other ).asString );
    }

    @Override
    public int hashCode()
    {
        return asString.hashCode();
    }

    /**
     * Block data of a block that grows in stages.
     */
    static final class AgeableData extends StandInBlockData implements Ageable
    {

        private AgeableData( final String namespace, final String id, final Map<String, String> properties )
        {
            super( namespace, id, properties );
        }

        @Override
        public int getMaximumAge()
        {
            return MAX_AGE.get( idOf( this ) );
        }

    }

}
