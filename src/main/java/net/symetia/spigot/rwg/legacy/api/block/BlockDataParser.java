package net.symetia.spigot.rwg.legacy.api.block;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

import org.bukkit.plugin.Plugin;

/**
 * Reads block data of one namespace from its compound form {@code {namespace, id, properties}}.
 * Its id is made from the owning plug-in and the class.
 */
public abstract class BlockDataParser
{
    
    private final String namespace;
    private final long id;
    
    protected BlockDataParser( final Plugin plugin, final String namespace )
    {
        this.namespace = namespace;
        // Same layout as the loader id. The namespace is not part of the id, so one parser class
        // counts as a single registration per plug-in, even for different namespaces.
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
     * The data of the compound, or null if this parser can't read it.
     */
    public abstract IBlockData parse( IBlockAccess access, NbtCompound compound );
    
}
