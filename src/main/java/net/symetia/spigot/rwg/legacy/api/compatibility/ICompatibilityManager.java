package net.symetia.spigot.rwg.legacy.api.compatibility;

import org.bukkit.plugin.Plugin;

/**
 * Links addons to the plug-ins they serve and registers what addons add to the generator.
 */
public interface ICompatibilityManager
{
    
    /**
     * Whether the plug-in is another one than the generator itself.
     */
    boolean isExternal( Plugin plugin );
    
    IPluginPackage getPackage( Plugin plugin );
    
    IPluginPackage getPackage( String plugin );
    
    /**
     * Registers an addon of the source plug-in for the target plug-in; it is enabled while both are.
     * False if it is already registered.
     *
     * @throws AddonInitializationException if the addon can't be created
     */
    boolean register( Plugin source, Class<? extends CompatibilityAddon> addon, String target );
    
    /**
     * Each overload takes the part of an addon its type names. The part carries its addon through
     * getAddon.
     */
    boolean register( CompatibilityBlockLoader loader );
    
    boolean register( CompatibilityBlockParser parser );
    
    boolean register( CompatibilityBlockPlacer placer );
    
    boolean register( CompatibilitySchematicConverter converter );
    
    boolean register( CompatibilitySchematicUpdate<?> update );
    
}
