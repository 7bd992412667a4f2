/*
 * Stand-in for the PlaceholderAPI plug-in's API: the base class of a placeholder expansion.
 */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

/**
 * Answers the placeholders "%identifier_params%" of one identifier once registered.
 */
public abstract class PlaceholderExpansion
{

    public abstract String getIdentifier();

    /**
     * The value of the placeholder with these params for the player, or null if it has none.
     */
    public abstract String onPlaceholderRequest( Player player, String params );

    /**
     * False if another expansion holds the identifier.
     */
    public boolean register()
    {
        return PlaceholderAPI.registerExpansion( this );
    }

    public boolean unregister()
    {
        return PlaceholderAPI.unregisterExpansion( this );
    }

}
