/*
 * Narrows ownership in three short-circuited steps: the base class's namespace test, the material
 * filter, then the subclass's internalOwns. placeBlock repeats the material filter before
 * internalPlace. Both are final, so subclasses customize only through the two hooks.
 */
package net.symetia.spigot.rwg.legacy.api.block;

import java.util.HashSet;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

/**
 * Placer that owns only some materials of its namespace: with {@link #whitelist} set only those
 * in {@link #materials}, otherwise all but those.
 */
public abstract class MaterialRestrictedBlockDataPlacer extends BlockDataPlacer
{
    
    protected boolean whitelist = false;
    protected final HashSet<Material> materials = new HashSet<>();
    
    protected MaterialRestrictedBlockDataPlacer( final Plugin plugin, final String namespace )
    {
        super( plugin, namespace );
    }
    
    @Override
    public final boolean owns( final IBlockData data )
    {
        // internalOwns only sees data of this namespace whose material passed; for data using
        // CustomBlockData's getMaterial, the filter tests AIR.
        return super.owns( data ) && materials.contains( data.getMaterial() ) == whitelist && internalOwns( data );
    }
    
    @Override
    public final boolean placeBlock( final Location location, final Block block, final IBlockData data, final RandomNumberGenerator random,
        final MinecraftVersion minecraft, final ServerVersion server )
    {
        // Checked again so a direct call that skipped owns still respects the filter; a filtered
        // call returns false, just like a failed write, so the manager tries the next placer.
        return materials.contains( data.getMaterial() ) == whitelist && internalPlace( location, block, data, random, minecraft, server );
    }
    
    protected abstract boolean internalOwns( IBlockData data );
    
    protected abstract boolean internalPlace( Location location, Block block, IBlockData data, RandomNumberGenerator random,
        MinecraftVersion minecraft, ServerVersion server );
    
}
