package net.symetia.spigot.rwg.legacy.api.block.impl;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * Block data backed by Bukkit's data; its properties are extras for placers, the block state
 * itself lives in the Bukkit data.
 */
final class BukkitBlockData extends CustomBlockData
{
    
    private final BlockData data;
    
    BukkitBlockData( final BlockData data )
    {
        // Reads getAsString once and parses that single text for namespace and id.
        this( data, data.getAsString() );
    }
    
    private BukkitBlockData( final BlockData data, final String text )
    {
        // "minecraft:oak_stairs[facing=north]" gives namespace "minecraft" and id "oak_stairs".
        // Conversion is always possible for this data.
        super( text.substring( 0, text.indexOf( ':' ) ), text.substring( text.indexOf( ':' ) + 1, text.indexOf( '[' ) == -1 ? text.length() : text.indexOf( '[' ) ),
            true );
        this.data = data;
    }
    
    @Override
    public Material getMaterial()
    {
        return data.getMaterial();
    }
    
    @Override
    public BlockData asBukkit()
    {
        return data;
    }
    
    @Override
    public String asString()
    {
        return data.getAsString();
    }
    
}
