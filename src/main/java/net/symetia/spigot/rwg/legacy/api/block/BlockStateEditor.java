/*
 * Parses block-state text into a namespace, an id and an ordered map of state values, lets callers
 * set or remap values, then writes the text back. All parsing happens in the constructor, which
 * throws IllegalArgumentException for an unclosed bracket or a state without '='. States keep the
 * order they were read in, and added keys follow them.
 */
package net.symetia.spigot.rwg.legacy.api.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Editable text form of a block state, {@code namespace:id[key=value,...]}. A state without a
 * namespace is in "minecraft".
 */
public final class BlockStateEditor
{
    
    private final String namespace;
    private final String id;
    /**
     * Insertion order drives the output order; put on an existing key changes its value but keeps
     * its first position.
     */
    private final LinkedHashMap<String, String> states = new LinkedHashMap<>();
    
    public BlockStateEditor( final String data )
    {
        // Trimming first lets the ']' check see the real last character.
        String name = data.trim();
        final int open = name.indexOf( '[' );
        if ( open != -1 )
        {
            if ( !name.endsWith( "]" ) )
            {
                throw new IllegalArgumentException( "Block state '" + data + "' misses its closing bracket!" );
            }
            // The text between the first '[' and the final ']' is split on commas, e.g.
            // "oak_log[axis=y, waterlogged=false]" gives axis→y and waterlogged→false after
            // trimming; blank pieces such as a trailing comma are skipped.
            for ( final String entry : name.substring( open + 1, name.length() - 1 ).split( "," ) )
            {
                if ( entry.isBlank() )
                {
                    continue;
                }
                // Only the first '=' splits, so a value may itself contain '='.
                final int split = entry.indexOf( '=' );
                if ( split == -1 )
                {
                    throw new IllegalArgumentException( "Block state '" + data + "' has a state without value!" );
                }
                states.put( entry.substring( 0, split ).trim(), entry.substring( split + 1 ).trim() );
            }
            // Cutting the states off here keeps the colon search below from finding a colon inside
            // a state value.
            name = name.substring( 0, open );
        }
        final int colon = name.indexOf( ':' );
        // Only the namespace is lowercased, so "Minecraft:Stone" gives namespace "minecraft" and
        // id "Stone"; without a colon, colon + 1 is 0 and the whole name becomes the id.
        this.namespace = colon == -1 ? "minecraft" : name.substring( 0, colon ).toLowerCase();
        this.id = name.substring( colon + 1 );
    }
    
    public String getNamespace()
    {
        return namespace;
    }
    
    public String getId()
    {
        return id;
    }
    
    public Map<String, String> getStates()
    {
        // The live map, so edits made through it show up in asBlockData.
        return states;
    }
    
    public BlockStateEditor put( final String key, final String value )
    {
        states.put( key, value );
        return this;
    }
    
    /**
     * Replaces the value of each given key that is present with the mapped value.
     */
    public BlockStateEditor map( final Function<String, String> mapper, final String... keys )
    {
        for ( final String key : keys )
        {
            // Absent keys are left out rather than added; if the mapper returns null,
            // computeIfPresent removes the key.
            states.computeIfPresent( key, ( name, value ) -> mapper.apply( value ) );
        }
        return this;
    }
    
    /**
     * The block data text of the edited state.
     */
    public String asBlockData()
    {
        final StringBuilder builder = new StringBuilder( namespace ).append( ':' ).append( id );
        if ( !states.isEmpty() )
        {
            builder.append( '[' );
            states.forEach( ( key, value ) -> builder.append( key ).append( '=' ).append( value ).append( ',' ) );
            // Every entry is followed by ',', and the last one is overwritten: {axis=y} gives
            // "minecraft:oak_log[axis=y]".
            builder.setCharAt( builder.length() - 1, ']' );
        }
        return builder.toString();
    }
    
    @Override
    public String toString()
    {
        return asBlockData();
    }
    
}
