package net.symetia.spigot.rwg.legacy.api.compatibility;

import net.symetia.spigot.rwg.legacy.shaded.synapi.version.Version;

import org.bukkit.plugin.Plugin;

/**
 * What the generator knows of a plug-in by name, installed or not.
 */
public interface IPluginPackage
{
    
    String getName();
    
    /**
     * The plug-in while it is enabled, otherwise null.
     */
    Plugin getPlugin();
    
    boolean isEnabled();
    
    /**
     * The version as the plug-in states it.
     */
    String getVersion();
    
    /**
     * Whether getVersion could be read as a Version; check it before calling getParsedVersion.
     */
    boolean hasParsedVersion();
    
    Version getParsedVersion();
    
}
