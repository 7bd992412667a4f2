/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: tree names of Minecraft 1.17.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import java.util.Locale;

import net.symetia.spigot.rwg.legacy.api.version.IConversionAccess;

import org.bukkit.TreeType;

/**
 * Tree types by their constant names, and the ones that grow from a 2x2 of saplings.
 */
final class ConversionAccessImpl implements IConversionAccess
{
    
    @Override
    public TreeType getTreeType( final String name )
    {
        try
        {
            return TreeType.valueOf( name.toUpperCase( Locale.ROOT ) );
        }
        catch ( final IllegalArgumentException unknown )
        {
            return null;
        }
    }
    
    @Override
    public boolean isGiantTree( final TreeType type )
    {
        return type == TreeType.MEGA_REDWOOD || type == TreeType.JUNGLE || type == TreeType.DARK_OAK;
    }
    
}
