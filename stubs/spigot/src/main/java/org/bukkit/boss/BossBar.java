/*
 * Stand-in for Bukkit's org.bukkit.boss.BossBar; standin.spigot.StandInBossBar keeps one in memory.
 */
package org.bukkit.boss;


import org.bukkit.entity.Player;

/**
 * A bar at the top of the screen, shown to the players added to it while it is visible.
 */
public interface BossBar
{

    String getTitle();

    void setTitle( String title );

    BarColor getColor();

    void setColor( BarColor color );

    BarStyle getStyle();

    void setStyle( BarStyle style );

    /** How full the bar is, from 0 to 1. */
    double getProgress();

    void setProgress( double progress );

    boolean isVisible();

    void setVisible( boolean visible );

    void addPlayer( Player player );

    void removeAll();

}
