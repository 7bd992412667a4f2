/*
 * Stand-in for Bukkit's org.bukkit.boss.BarStyle, the boss bar styles the plug-in uses.
 */
package org.bukkit.boss;

/**
 * How a boss bar is drawn: SOLID is one undivided bar.
 */
public enum BarStyle
{
    /**
     * Bukkit also has the SEGMENTED_ styles.
     */
    SOLID;
}
