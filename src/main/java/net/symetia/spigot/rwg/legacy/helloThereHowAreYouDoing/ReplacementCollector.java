package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

/**
 * Collects the block replacements of one paste: each block of the schematic mapped to the block
 * that is placed instead (see SchematicPaster and replacement.yml).
 */
public class ReplacementCollector
{
    
    private final HashMap<IBlockData, IBlockData> replacements = new HashMap<>();
    
    /**
     * The first rule that matches a block decides; later matches for the same block are ignored.
     */
    public void polyparasitism( final IBlockData from, final IBlockData to )
    {
        // A second rule for a block that is already mapped is dropped, not merged.
        replacements.putIfAbsent( from, to );
    }
    
    /**
     * Returns the field itself, not a copy, so later calls to the adding overload also show up in
     * the map.
     */
    public HashMap<IBlockData, IBlockData> polyparasitism()
    {
        return replacements;
    }
    
}
