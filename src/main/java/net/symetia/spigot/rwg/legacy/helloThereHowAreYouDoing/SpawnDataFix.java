package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.DataFixer;

import org.bukkit.plugin.Plugin;

/**
 * Data fix for spawner block states. Spawners have had no state properties since 1.13 and kept their id after it,
 * so no spawner state text needs fixing: it never applies.
 */
public final class SpawnDataFix extends DataFixer
{
    
    public SpawnDataFix( final Plugin plugin )
    {
        // Registered for the "minecraft" namespace.
        super( plugin, "minecraft" );
    }
    
    @Override
    public boolean isApplicable()
    {
        // Because this always returns false, apply below is never reached through the fixer.
        return false;
    }
    
    @Override
    protected void apply( final BlockStateEditor editor )
    {}
    
}
