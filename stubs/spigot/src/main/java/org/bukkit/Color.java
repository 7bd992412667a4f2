/*
 * Stand-in for Bukkit's org.bukkit.Color, the RGB colour of dyed armour and potions.
 */
package org.bukkit;

/**
 * A colour; the plug-in only hands it on.
 */
public final class Color
{
}
