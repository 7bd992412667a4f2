package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.DataFixer;

import org.bukkit.plugin.Plugin;

/**
 * Data fix for biome-bound block states. Block state text names no biome, and no biome-bound block changed its
 * state properties from 1.13 on, so it never applies.
 */
public final class BiomeDataFix extends DataFixer
{
    
    public BiomeDataFix( final Plugin plugin )
    {
        // The fixer is registered under the "minecraft" namespace only.
        super( plugin, "minecraft" );
    }
    
    @Override
    public boolean isApplicable()
    {
        // Always false, so the empty apply below is never reached through this check.
        return false;
    }
    
    @Override
    protected void apply( final BlockStateEditor editor )
    {}
    
}
