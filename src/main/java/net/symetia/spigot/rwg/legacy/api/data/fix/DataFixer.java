package net.symetia.spigot.rwg.legacy.api.data.fix;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;

import org.bukkit.plugin.Plugin;

/**
 * Rewrites block states of one namespace that were written in an older format.
 */
public abstract class DataFixer
{
    
    private final String namespace;
    
    protected DataFixer( final Plugin plugin, final String namespace )
    {
        this.namespace = namespace;
    }
    
    /**
     * Whether the fix applies on this server.
     */
    public abstract boolean isApplicable();
    
    /**
     * Fixes the state if it is of this namespace and the fix applies.
     */
    public final void fix( final BlockStateEditor editor )
    {
        // The namespace is checked first, so isApplicable runs only for matching states; a null
        // editor namespace simply doesn't match.
        if ( namespace.equals( editor.getNamespace() ) && isApplicable() )
        {
            apply( editor );
        }
    }
    
    protected abstract void apply( BlockStateEditor editor );
    
}
