package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.DataFixer;

import org.bukkit.plugin.Plugin;

/**
 * Data fix for the chunk block states that 1.17 renamed (grass_path became dirt_path, filled cauldrons
 * water_cauldron). Both need a new block id, which a BlockStateEditor cannot set, so it never applies.
 */
public final class ChunkDataFix extends DataFixer
{
    
    public ChunkDataFix( final Plugin plugin )
    {
        // Registered for the "minecraft" namespace, which holds both renamed ids.
        super( plugin, "minecraft" );
    }
    
    @Override
    public boolean isApplicable()
    {
        // Fixed to false, whatever the server version.
        return false;
    }
    
    @Override
    protected void apply( final BlockStateEditor editor )
    {}
    
}
