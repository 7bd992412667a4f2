/*
 * Places a chest or barrel whose "chest" property holds an ItemPool. Ownership depends on that
 * property's value, and placing first sets the block, then lets the pool fill the new block state
 * using the given random.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.MaterialRestrictedBlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

/**
 * Places chests and barrels that carry a loot chest of the chest store (the "chest" property a schematic paste sets)
 * and fills them from it.
 */
public class ChestBlockDataPlacer extends MaterialRestrictedBlockDataPlacer
{
    
    public ChestBlockDataPlacer( final Plugin plugin )
    {
        super( plugin, "minecraft" );
        // With whitelist set, the listed chest and barrel materials are the ones the placer
        // accepts.
        whitelist = true;
        materials.add( Material.CHEST );
        materials.add( Material.BARREL );
    }
    
    @Override
    protected boolean internalOwns( final IBlockData data )
    {
        return data.getProperties().find( "chest" ).getValue() instanceof ItemPool;
    }
    
    @Override
    protected boolean internalPlace( final Location location, final Block block, final IBlockData data, final RandomNumberGenerator random,
        final MinecraftVersion minecraft, final ServerVersion server )
    {
        // The block must become the chest or barrel before getState is read, or the state would
        // not be a container that fill can put items into; the true argument applies physics.
        block.setBlockData( data.asBukkit(), true );
        ( (ItemPool) data.getProperties().find( "chest" ).getValue() ).fill( block.getState(), random );
        return true;
    }
    
}
