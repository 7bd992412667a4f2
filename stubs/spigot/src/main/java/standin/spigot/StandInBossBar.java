/*
 * Stand-in implementation of Bukkit's org.bukkit.boss.BossBar, kept in memory.
 */
package standin.spigot;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * A boss bar: title, colour, style, progress (full at first), visibility (visible at first) and
 * the players it is shown to, each at most once. While it is visible to players, a change of its
 * title or progress prints "bossbar &lt;players&gt;: &lt;title&gt; (&lt;progress&gt;%)", and
 * "bossbar &lt;players&gt;: removed" when they no longer see it.
 */
public class StandInBossBar implements BossBar
{

    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private BarStyle style;
    private double progress = 1.0;
    private boolean visible = true;
    private String shownTo;
    private String shown;

    public StandInBossBar( final String title, final BarColor color, final BarStyle style )
    {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public void setTitle( final String title )
    {
        this.title = title;
        print();
    }

    @Override
    public BarColor getColor()
    {
        return color;
    }

    @Override
    public void setColor( final BarColor color )
    {
        this.color = color;
    }

    @Override
    public BarStyle getStyle()
    {
        return style;
    }

    @Override
    public void setStyle( final BarStyle style )
    {
        this.style = style;
    }

    @Override
    public double getProgress()
    {
        return progress;
    }

    @Override
    public void setProgress( final double progress )
    {
        // Progress is stored without a range check, unlike Bukkit, which throws for a value below
        // 0 or above 1.
        this.progress = progress;
        print();
    }

    @Override
    public boolean isVisible()
    {
        return visible;
    }

    @Override
    public void setVisible( final boolean visible )
    {
        this.visible = visible;
        print();
    }

    @Override
    public void addPlayer( final Player player )
    {
        if ( !players.contains( player ) )
        {
            players.add( player );
        }
        print();
    }

    @Override
    public void removeAll()
    {
        players.clear();
        print();
    }

    /**
     * Prints what the players see of the bar when that changed.
     */
    private synchronized void print()
    {
        final String now = visible && !players.isEmpty() ? "bossbar " + players.stream().map( Player::getName ).collect( Collectors.joining( ", " ) )
            : null;
        final String line = now == null ? shownTo + ": removed"
            : String.format( Locale.ROOT, "%s: %s (%.1f%%)", now, ChatColor.stripColor( title ), progress * 100 );
        if ( ( now != null || shownTo != null ) && !line.equals( shown ) )
        {
            System.out.println( line );
        }
        shownTo = now;
        shown = now == null ? null : line;
    }

}
