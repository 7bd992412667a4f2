package net.symetia.spigot.rwg.legacy.api.block;

import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

/**
 * Reads block states of the world into {@link IBlockData}. Its id is made from the owning plug-in
 * and the class, so one plug-in registers each loader class once.
 */
public abstract class BlockDataLoader
{
    
    private final String name;
    private final long id;
    
    protected BlockDataLoader( final Plugin plugin, final String name )
    {
        this.name = name;
        // High 32 bits hold the plug-in name hash and low 32 bits hold the class name hash. The
        // mask stops a negative class hash from sign-extending over the plug-in half. The name is
        // not part of the id, so two loaders of one class in one plug-in share an id.
        this.id = ( (long) plugin.getName().hashCode() << 32 ) | ( getClass().getName().hashCode() & 0xFFFFFFFFL );
    }
    
    public final String getName()
    {
        return name;
    }
    
    public final long getId()
    {
        return id;
    }
    
    /**
     * The data of the state, or null if this loader doesn't take it.
     */
    public abstract IBlockData load( IBlockAccess access, BlockState state, BlockData data );
    
}
