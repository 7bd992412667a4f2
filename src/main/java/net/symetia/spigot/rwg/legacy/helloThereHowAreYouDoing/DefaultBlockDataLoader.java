package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataLoader;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

/**
 * Loader for every block the special loaders leave: a structure block that names a structure
 * ("namespace:path") becomes that structure with its rotation, any other block its plain data.
 */
public class DefaultBlockDataLoader extends BlockDataLoader
{
    
    public DefaultBlockDataLoader( final Plugin plugin )
    {
        super( plugin, "Default" );
    }
    
    @Override
    public IBlockData load( final IBlockAccess access, final BlockState state, final BlockData data )
    {
        final IBlockData structure = BlockStateConverter.structureData( access, state );
        // A structure result wins; only a null from structureData falls back to the block's plain
        // data.
        return structure == null ? access.dataOf( data ) : structure;
    }
    
}
