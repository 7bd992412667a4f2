/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: the handler that runs the
 * registered data fixes.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import java.util.concurrent.CopyOnWriteArrayList;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.DataFixer;
import net.symetia.spigot.rwg.legacy.api.data.fix.IDataFixHandler;

/**
 * The data fixes in registration order, at most one of each class.
 */
final class DataFixHandlerImpl implements IDataFixHandler
{
    
    private final CopyOnWriteArrayList<DataFixer> fixers = new CopyOnWriteArrayList<>();
    
    @Override
    public synchronized boolean register( final DataFixer fixer )
    {
        if ( fixers.stream().anyMatch( other -> other.getClass() == fixer.getClass() ) )
        {
            return false;
        }
        return fixers.add( fixer );
    }
    
    @Override
    public void apply( final BlockStateEditor editor )
    {
        for ( final DataFixer fixer : fixers )
        {
            fixer.fix( editor );
        }
    }
    
}
