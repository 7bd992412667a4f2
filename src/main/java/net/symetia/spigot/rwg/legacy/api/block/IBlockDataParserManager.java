package net.symetia.spigot.rwg.legacy.api.block;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

/**
 * The parsers that read block data from its compound form {@code {namespace, id, properties}}.
 */
public interface IBlockDataParserManager
{
    
    /**
     * False if a parser with the same id is registered.
     */
    boolean register( BlockDataParser parser );
    
    /**
     * True if a parser with that id was found and removed.
     */
    boolean unregister( long id );
    
    /**
     * The data of the first parser of the compound's namespace that reads it, or null.
     */
    IBlockData parse( NbtCompound compound );
    
}
