/*
 * Keeps one boss bar per player UUID in a static map, created on the first get and reused
 * afterwards. A bar made while its player is offline has no viewer until bind finds the player
 * through Bukkit.getPlayer. The online flag records whether the player was found. The active flag,
 * set by setFree and cleared by release, tells the join listener through isFree whether to call
 * bind.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class PlayerBossBar {

    /**
     * An entry stays cached until release runs while online is true.
     */
    private static Map<UUID, PlayerBossBar> cache = new HashMap<>();

    /**
     * The first call for a UUID creates and caches the bar, and later calls return that same
     * instance.
     */
    public static PlayerBossBar get(UUID uuid) {
        if (has(uuid)) {
            return cache.get(uuid);
        } else {
            PlayerBossBar bossBar = new PlayerBossBar(uuid);
            cache.put(uuid, bossBar);
            return bossBar;
        }
    }

    public static boolean has(UUID uuid) {
        return cache.containsKey(uuid);
    }

    /**
     * Private, so entries leave the cache only through release.
     */
    private static void remove(UUID uuid) {
        if (has(uuid)) {
            cache.remove(uuid);
        }
    }

    private UUID uuid;
    private Player player;
    private BossBar bar;
    /**
     * online starts true, and the constructor sets it to false when the player is not found.
     */
    private boolean online = true;
    private boolean active = true;

    private PlayerBossBar(UUID uuid) {
        // The bar starts hidden with an empty title, and bind makes it visible.
        bar = Bukkit.createBossBar("", BarColor.WHITE, BarStyle.SOLID);
        bar.setVisible(false);
        this.uuid = uuid;
        this.player = Bukkit.getPlayer(uuid);
        // For an offline player the bar has no viewers until bind finds the player.
        if (player == null) {
            online = false;
            return;
        }
        bar.addPlayer(player);
    }

    public BossBar getBar() {
        return bar;
    }

    public void setTitle(String title) {
        // Titles pass through Messages.colorize on the way in and Messages.replaceSectionSign on
        // the way out.
        bar.setTitle(Messages.colorize(title));
    }

    public String getTitle() {
        return Messages.replaceSectionSign(bar.getTitle());
    }

    public void setStyle(BarStyle style) {
        bar.setStyle(style);
    }

    public BarStyle getStyle() {
        return bar.getStyle();
    }

    public void setProgress(double progress) {
        bar.setProgress(progress);
    }

    public double getProgress() {
        return bar.getProgress();
    }

    public void setColor(BarColor color) {
        bar.setColor(color);
    }

    public BarColor getColor() {
        return bar.getColor();
    }

    public void setVisible(boolean visible) {
        bar.setVisible(visible);
    }

    /**
     * Only writes the flag that isFree returns. It does not touch the bar itself.
     */
    public void setFree(boolean active) {
        this.active = active;
    }

    public boolean isVisible() {
        return bar.isVisible();
    }

    public boolean isOnline() {
        return online;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Viewers are removed and the cache entry dropped only when online is true. Either way active
     * becomes false, so the join listener calls bind on this bar next time.
     */
    public void release() {
        if (online) {
            bar.removeAll();
            remove(uuid);
        }
        active = false;
    }

    public boolean isFree() {
        return active;
    }

    /**
     * Looks up the player again on each call, and does nothing while the player is still offline.
     * Calling removeAll before addPlayer leaves the found player as the only viewer, and the bar
     * is made visible even if it was hidden. The active flag is left unchanged.
     */
    public void bind() {
        player = Bukkit.getPlayer(uuid);
        if (player != null) {
            online = true;
            bar.removeAll();
            bar.addPlayer(player);
            bar.setVisible(true);
        }
    }

}
