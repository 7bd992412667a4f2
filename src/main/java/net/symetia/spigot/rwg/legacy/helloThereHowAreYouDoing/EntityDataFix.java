package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.DataFixer;

import org.bukkit.plugin.Plugin;

/**
 * Data fix for the states of blocks that hold block entities. Their properties stayed the same from 1.13 on (signs
 * only changed their id in 1.14, which a BlockStateEditor cannot set), so it never applies.
 */
public final class EntityDataFix extends DataFixer
{
    
    public EntityDataFix( final Plugin plugin )
    {
        super( plugin, "minecraft" );
    }
    
    /**
     * Always false: as the class comment says, no block-entity state needs changing from 1.13 on.
     */
    @Override
    public boolean isApplicable()
    {
        return false;
    }
    
    /**
     * Empty to match, since this fix never reports itself applicable.
     */
    @Override
    protected void apply( final BlockStateEditor editor )
    {}
    
}
