/*
 * Stand-in for Bukkit's org.bukkit.boss.BarColor, the colours the plug-in gives its boss bars.
 */
package org.bukkit.boss;

/**
 * Colour of a boss bar.
 */
public enum BarColor
{
    /**
     * Bukkit also has BLUE, RED, GREEN, YELLOW and PURPLE.
     */
    PINK, WHITE;
}
