package net.symetia.spigot.rwg.legacy.api.data.fix;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;

/**
 * The data fixes of the running version; provided by the version-compat jar.
 */
public interface IDataFixHandler
{
    
    /**
     * False if the fixer was already registered.
     */
    boolean register( DataFixer fixer );
    
    /**
     * Runs every registered fix on the state, in registration order.
     */
    void apply( BlockStateEditor editor );
    
}
