package net.symetia.spigot.rwg.legacy.api.data.fix;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.plugin.Plugin;

/**
 * Fix for a format change of a Minecraft version: applies on servers of that version or newer.
 */
public abstract class VersionForwardDataFixer extends DataFixer
{
    
    private final MinecraftVersion version;
    
    protected VersionForwardDataFixer( final Plugin plugin, final String namespace, final MinecraftVersion version )
    {
        super( plugin, namespace );
        this.version = version;
    }
    
    @Override
    public boolean isApplicable()
    {
        // Applies unless this version is higher than the server's, so an equal version applies
        // too.
        return !version.isHigher( Versions.getMinecraft() );
    }
    
}
