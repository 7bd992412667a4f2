package net.symetia.spigot.rwg.legacy.api.block;

import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * A block, vanilla or from another plug-in, identified by namespace and id, with extra properties
 * that its placer reads.
 */
public interface IBlockData
{
    
    String getNamespace();
    
    String getId();
    
    /**
     * {@code namespace:id}
     */
    default String getKey()
    {
        // Namespace "minecraft" and id "stone" give "minecraft:stone".
        return getNamespace() + ':' + getId();
    }
    
    default boolean isMinecraft()
    {
        // Exact match, so the namespace must already be lower-case, as BlockStateEditor makes it.
        return "minecraft".equals( getNamespace() );
    }
    
    IProperties getProperties();
    
    /**
     * Whether the block can be written as its plain Bukkit data, without a placer.
     */
    boolean isConversionPossible();
    
    IBlockData setConversionPossible( boolean possible );
    
    Material getMaterial();
    
    BlockData asBukkit();
    
    /**
     * Text form that {@link IBlockAccess#dataOf(String)} reads back.
     */
    String asString();
    
    /**
     * Same block in the same state; extra properties don't count.
     */
    default boolean isSame( final IBlockData other )
    {
        // Compares text forms, so the same properties listed in a different order count as
        // different states.
        return other != null && asString().equals( other.asString() );
    }
    
    default boolean isSame( final BlockData other )
    {
        return other != null && asString().equals( other.getAsString() );
    }
    
    default BlockStateEditor asEditor()
    {
        // Builds a new editor on each call; editing it leaves this data unchanged.
        return new BlockStateEditor( asString() );
    }
    
}
