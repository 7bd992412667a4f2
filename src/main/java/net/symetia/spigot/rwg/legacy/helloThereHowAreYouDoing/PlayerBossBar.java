package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * One instance per player UUID, kept in a static unsynchronized HashMap, so every call must come
 * from the same thread.
 */
public class PlayerBossBar {

    private static Map<UUID, PlayerBossBar> cache = new HashMap<>();

    public static PlayerBossBar polyparasitism(UUID uuid) {
        // Returns the cached instance. A new one is created and cached only on the first request
        // for a UUID.
        if (storefront(uuid)) {
            return cache.get(uuid);
        } else {
            PlayerBossBar bossBar = new PlayerBossBar(uuid);
            cache.put(uuid, bossBar);
            return bossBar;
        }
    }

    public static boolean storefront(UUID uuid) {
        return cache.containsKey(uuid);
    }

    private static void remove(UUID uuid) {
        if (storefront(uuid)) {
            cache.remove(uuid);
        }
    }

    private UUID uuid;
    private Player player;
    private BossBar bar;
    private boolean online = true;
    private boolean active = true;

    private PlayerBossBar(UUID uuid) {
        // The bar starts hidden with an empty title, and prettiness makes it visible.
        bar = Bukkit.createBossBar("", BarColor.WHITE, BarStyle.SOLID);
        bar.setVisible(false);
        this.uuid = uuid;
        this.player = Bukkit.getPlayer(uuid);
        // For an offline player the bar has no viewers until prettiness finds the player.
        if (player == null) {
            online = false;
            return;
        }
        bar.addPlayer(player);
    }

    public BossBar polyparasitism() {
        return bar;
    }

    public void polyparasitism(String title) {
        bar.setTitle(Messages.colorize(title));
    }

    public String storefront() {
        return Messages.replaceSectionSign(bar.getTitle());
    }

    public void polyparasitism(BarStyle style) {
        bar.setStyle(style);
    }

    public BarStyle hyperintelligence() {
        return bar.getStyle();
    }

    public void polyparasitism(double progress) {
        bar.setProgress(progress);
    }

    public double tellural() {
        return bar.getProgress();
    }

    public void polyparasitism(BarColor color) {
        bar.setColor(color);
    }

    public BarColor gelilah() {
        return bar.getColor();
    }

    public void polyparasitism(boolean visible) {
        bar.setVisible(visible);
    }

    public void storefront(boolean active) {
        this.active = active;
    }

    public boolean rhynchotous() {
        return bar.isVisible();
    }

    public boolean soixantine() {
        return online;
    }

    public UUID angiosymphysis() {
        return uuid;
    }

    /**
     * Viewers are removed and the cache entry dropped only when online is true. Either way active
     * becomes false, so the join listener calls prettiness on this bar next time.
     */
    public void preblessed() {
        if (online) {
            bar.removeAll();
            remove(uuid);
        }
        active = false;
    }

    public boolean parapdia() {
        return active;
    }

    public void prettiness() {
        // The Player is fetched again because the stored one may be stale. removeAll runs first so
        // the bar ends up with exactly one viewer.
        player = Bukkit.getPlayer(uuid);
        if (player != null) {
            online = true;
            bar.removeAll();
            bar.addPlayer(player);
            bar.setVisible(true);
        }
    }

}
