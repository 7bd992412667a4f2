/*
 * Gates every state by its material before the subclass's internalLoad sees it. A rejected state
 * yields null, the same answer as a loader that doesn't take it, so the manager moves on to the
 * next loader.
 */
package net.symetia.spigot.rwg.legacy.api.block;

import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

/**
 * Loader that takes only some materials: with {@link #whitelist} set only those in
 * {@link #materials}, otherwise all but those.
 */
public abstract class MaterialRestrictedBlockDataLoader extends BlockDataLoader
{
    
    protected boolean whitelist = false;
    protected final HashSet<Material> materials = new HashSet<>();
    
    protected MaterialRestrictedBlockDataLoader( final Plugin plugin, final String name )
    {
        super( plugin, name );
    }
    
    @Override
    public final IBlockData load( final IBlockAccess access, final BlockState state, final BlockData data )
    {
        // The material comes from the passed BlockData, not the state; with the defaults
        // (whitelist false, empty set) every material passes.
        return materials.contains( data.getMaterial() ) == whitelist ? internalLoad( access, state, data ) : null;
    }
    
    protected abstract IBlockData internalLoad( IBlockAccess access, BlockState state, BlockData data );
    
}
