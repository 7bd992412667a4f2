package net.symetia.spigot.rwg.legacy.api.version;

import org.bukkit.TreeType;

/**
 * Conversions between names and server types that differ between Minecraft versions.
 */
public interface IConversionAccess
{
    
    /**
     * Returns null when the name matches no tree type of this version.
     */
    TreeType getTreeType( String name );
    
    /**
     * True for tree types that grow from a 2x2 of saplings.
     */
    boolean isGiantTree( TreeType type );
    
}
