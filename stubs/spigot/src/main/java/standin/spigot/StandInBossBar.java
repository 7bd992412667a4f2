/*
 * Stand-in implementation of Bukkit's org.bukkit.boss.BossBar, kept in memory.
 */
package standin.spigot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * A boss bar: title, colour, style, progress (full at first), visibility (visible at first) and
 * the players it is shown to, each at most once.
 */
public class StandInBossBar implements BossBar
{

    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private BarStyle style;
    private double progress = 1.0;
    private boolean visible = true;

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
        this.progress = progress;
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
    }

    @Override
    public void addPlayer( final Player player )
    {
        if ( !players.contains( player ) )
        {
            players.add( player );
        }
    }

    @Override
    public void removeAll()
    {
        players.clear();
    }

    @Override
    public List<Player> getPlayers()
    {
        return new ArrayList<>( players );
    }

}
