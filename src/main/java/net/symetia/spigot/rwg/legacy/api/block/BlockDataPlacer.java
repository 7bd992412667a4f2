package net.symetia.spigot.rwg.legacy.api.block;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

/**
 * Writes block data of one namespace into the world. Its id is made from the owning plug-in and
 * the class.
 */
public abstract class BlockDataPlacer
{
    
    private final String namespace;
    private final long id;
    
    protected BlockDataPlacer( final Plugin plugin, final String namespace )
    {
        this.namespace = namespace;
        // High 32 bits come from the plug-in name hash, low 32 bits from the masked class name
        // hash. The namespace does not count, so one class registers once per plug-in.
        this.id = ( (long) plugin.getName().hashCode() << 32 ) | ( getClass().getName().hashCode() & 0xFFFFFFFFL );
    }
    
    public final String getNamespace()
    {
        return namespace;
    }
    
    public final long getId()
    {
        return id;
    }
    
    /**
     * Whether this placer is the one to write the data.
     */
    public boolean owns( final IBlockData data )
    {
        // Exact, case-sensitive match. Subclasses can narrow ownership further but are still asked
        // first by namespace.
        return namespace.equals( data.getNamespace() );
    }
    
    /**
     * Writes the data at the block; false if it was not (fully) written.
     */
    public abstract boolean placeBlock( Location location, Block block, IBlockData data, RandomNumberGenerator random, MinecraftVersion minecraft,
        ServerVersion server );
    
}
