/*
 * Ordered parser registry behind BlockAccessImpl.dataOf(String) for non-vanilla text. New parsers
 * go to the front, and parse asks, newest first, only those whose namespace equals the compound's,
 * returning the first non-null result. A parser that throws a RuntimeException is logged and
 * skipped.
 */
package net.symetia.spigot.rwg.legacy.api.block.impl;

import java.util.concurrent.CopyOnWriteArrayList;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataParser;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataParserManager;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

/**
 * Parser list, newest first; only parsers of the compound's namespace are asked. A parser that
 * fails is logged and skipped.
 */
public class BlockDataParserManagerImpl implements IBlockDataParserManager
{
    
    private final ILogger logger;
    private final IBlockAccess access;
    
    private final CopyOnWriteArrayList<BlockDataParser> parsers = new CopyOnWriteArrayList<>();
    
    public BlockDataParserManagerImpl( final ILogger logger, final IBlockAccess access )
    {
        this.logger = logger;
        this.access = access;
    }
    
    @Override
    public synchronized boolean register( final BlockDataParser parser )
    {
        // Same id rule as the other managers: one instance per plug-in and parser class.
        if ( parsers.stream().anyMatch( other -> other.getId() == parser.getId() ) )
        {
            return false;
        }
        parsers.add( 0, parser );
        return true;
    }
    
    @Override
    public boolean unregister( final long id )
    {
        return parsers.removeIf( parser -> parser.getId() == id );
    }
    
    @Override
    public IBlockData parse( final NbtCompound compound )
    {
        // The match is exact and case-sensitive; text input arrives with its namespace lowercased
        // by BlockStateEditor, so a parser registered as "MyPlugin" never matches it, and a
        // missing namespace matches nothing because equals of null is false.
        final String namespace = compound.getString( "namespace" );
        for ( final BlockDataParser parser : parsers )
        {
            if ( !parser.getNamespace().equals( namespace ) )
            {
                continue;
            }
            try
            {
                // Every matching parser gets the same compound object, so changes one makes are
                // seen by the next.
                final IBlockData data = parser.parse( access, compound );
                if ( data != null )
                {
                    return data;
                }
            }
            catch ( final RuntimeException exception )
            {
                logger.log( LogTypeId.WARNING, "BlockDataParser of '" + namespace + "' failed to parse '" + compound.getString( "id" ) + "'" );
                logger.log( LogTypeId.WARNING, exception );
            }
        }
        // Null makes dataOf(String) return null for text no parser reads.
        return null;
    }
    
}
