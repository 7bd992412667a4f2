/*
 * Converts text, materials, Bukkit data and block states into IBlockData. The constructor builds
 * the loader, parser and placer managers from factories, handing them this access. Text is parsed
 * by BlockStateEditor; other namespaces go as a compound to the parser manager, while vanilla text
 * goes to Bukkit with one retry after data fixes. States go through the loaders first and fall
 * back to their plain Bukkit data.
 */
package net.symetia.spigot.rwg.legacy.api.block.impl;

import java.util.function.BiFunction;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataLoaderManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataParserManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.data.fix.IDataFixHandler;
import net.symetia.spigot.rwg.legacy.api.version.IConversionAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;

/**
 * The block access of the core. Vanilla text is read by Bukkit, after the data fixes when Bukkit
 * rejects it as written; text of other namespaces goes to the parsers in compound form.
 */
public final class BlockAccessImpl implements IBlockAccess
{
    
    private final IDataFixHandler dataFixHandler;
    
    private final IBlockDataLoaderManager loaderManager;
    private final IBlockDataParserManager parserManager;
    private final IBlockDataPlacerManager placerManager;
    
    /**
     * Each manager is built by its factory from the logger and this access.
     */
    public BlockAccessImpl( final ILogger logger, final IConversionAccess conversionAccess, final IDataFixHandler dataFixHandler,
        final BiFunction<ILogger, IBlockAccess, ? extends IBlockDataLoaderManager> loaders,
        final BiFunction<ILogger, IBlockAccess, ? extends IBlockDataParserManager> parsers,
        final BiFunction<ILogger, IBlockAccess, ? extends IBlockDataPlacerManager> placers )
    {
        this.dataFixHandler = dataFixHandler;
        // Managers are built in the order loaders, parsers, placers while this constructor still
        // runs, so a factory that calls back into this access sees the managers after it as null.
        this.loaderManager = loaders.apply( logger, this );
        this.parserManager = parsers.apply( logger, this );
        this.placerManager = placers.apply( logger, this );
    }
    
    @Override
    public IBlockDataLoaderManager getLoaderManager()
    {
        return loaderManager;
    }
    
    @Override
    public IBlockDataParserManager getParserManager()
    {
        return parserManager;
    }
    
    @Override
    public IBlockDataPlacerManager getPlacerManager()
    {
        return placerManager;
    }
    
    @Override
    public IBlockData dataOf( final String data )
    {
        if ( data == null )
        {
            return null;
        }
        // A malformed bracket makes the editor throw IllegalArgumentException, which reaches the
        // caller.
        final BlockStateEditor editor = new BlockStateEditor( data );
        if ( !"minecraft".equals( editor.getNamespace() ) )
        {
            // E.g. "myplugin:crate[size=2]" becomes {namespace: "myplugin", id: "crate",
            // properties: {size: "2"}}, with every value a string; the result is null if no parser
            // of that namespace reads it.
            final NbtCompound compound = new NbtCompound();
            compound.set( "namespace", editor.getNamespace() );
            compound.set( "id", editor.getId() );
            final NbtCompound properties = new NbtCompound();
            editor.getStates().forEach( properties::set );
            compound.set( "properties", properties );
            return parserManager.parse( compound );
        }
        try
        {
            // asBlockData writes the namespace back, so "stone" is sent to Bukkit as
            // "minecraft:stone".
            return dataOf( Bukkit.createBlockData( editor.asBlockData() ) );
        }
        catch ( final IllegalArgumentException invalid )
        {
            // Written for an older version: fix it forward and try once more
            dataFixHandler.apply( editor );
            // The retry can differ from the first try only through changes apply makes to the
            // editor, since the same editor is serialized again; if this still fails, the second
            // IllegalArgumentException goes to the caller.
            return dataOf( Bukkit.createBlockData( editor.asBlockData() ) );
        }
    }
    
    @Override
    public IBlockData dataOf( final Material material )
    {
        // Bukkit's default state of the material.
        return new BukkitBlockData( Bukkit.createBlockData( material ) );
    }
    
    @Override
    public IBlockData dataOf( final BlockData data )
    {
        return new BukkitBlockData( data );
    }
    
    @Override
    public IBlockData dataOf( final BlockState state )
    {
        final IBlockData data = loaderManager.load( state );
        // When no loader takes the state, only its plain block data is kept.
        return data == null ? dataOf( state.getBlockData() ) : data;
    }
    
}
