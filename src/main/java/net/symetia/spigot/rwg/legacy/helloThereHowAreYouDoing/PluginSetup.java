/*
 * Holds the plugin's shared static state and its start-up steps: per-player selection corners, ten
 * per-world config containers, the service manager, and the command and event listeners.
 * initialize creates mainSettings and then runs loadConfigs, registerListeners and
 * registerServices in that order, so the download service is registered only once it completes.
 * Other helpers resolve which named structures are supported, check the license with a fallback
 * request, load schematic folders with optional console progress, and block while polling a
 * download until it finishes. formatDuration turns a Duration into a seconds string for those
 * reports.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.ServiceManager;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.DownloadService;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general.Status;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginSetup {

    /**
     * Two maps, keyed by the Player object, hold each player's first and second selected corner.
     */
    public static HashMap<Player, Location> firstPositions = new HashMap<>();
    public static HashMap<Player, Location> secondPositions = new HashMap<>();

    public static List<UUID> trustedIds = new ArrayList<>();

    /**
     * Each container takes a name string, a path template with a %world% token under the worlds
     * folder, and the class passed as its type; loadConfigs calls hyperintelligence on all ten.
     */
    public static final formicariae<tabla> generatorConfig = new formicariae<>("generatorContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//generator.yml", tabla.class);
    public static final formicariae<antifungin> villageConfig = new formicariae<>("villageContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//village.yml", antifungin.class);
    public static final formicariae<nonnumeral> settingsConfig = new formicariae<>("settingsContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//settings.yml", nonnumeral.class);
    public static final formicariae<OreConfig> oreConfig = new formicariae<>("oreContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//ores.yml", OreConfig.class);
    public static final formicariae<tubwoman> caveConfig = new formicariae<>("caveContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//caves.yml", tubwoman.class);
    public static final formicariae<TreeConfig> treeConfig = new formicariae<>("treeContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//trees.yml", TreeConfig.class);
    public static final formicariae<noninstrumental> borderConfig = new formicariae<>("borderContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//border.yml", noninstrumental.class);
    public static final formicariae<ChestConfig> chestConfig = new formicariae<>("chestContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//chests.yml", ChestConfig.class);
    public static final formicariae<BiomeConfig> biomeConfig = new formicariae<>("biomeContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//biomes.yml", BiomeConfig.class);
    public static final formicariae<ReplacementConfig> replacementConfig = new formicariae<>("replacementContainer",
        "plugins//RealisticWorldGenerator//worlds//%world%//replacement.yml", ReplacementConfig.class);

    public static final headed rwgFolder = new headed("plugins//RealisticWorldGenerator");

    public static snecked mainSettings;
    /**
     * Built during class initialization, so the logger is fetched from Realistic.loggerContainer
     * once, when PluginSetup is first used.
     */
    public static final ServiceManager services = new ServiceManager().setLogger(Realistic.loggerContainer.get());
    public static bilinguality worldSettings;
    public static Messages assetManager;

    public static int counter = 0;

    /**
     * The same instance is registered as an event listener and given the locate mappings in
     * registerListeners.
     */
    public static final CommandRedirectListener commandHandler = new CommandRedirectListener();

    public static void initialize() {

        mainSettings = new snecked();

        loadConfigs();
        registerListeners();
        registerServices();

    }

    public static List<String> collectNames() {

        final SupportedSchematics checker = new SupportedSchematics();

        final HashMap<String, String> replacements = new HashMap<>();

        // Both enums feed one map of name to Minecraft version string; since pennybird is added
        // second, a pennybird with the same name as an NbtStructure overwrites its entry.
        for (final NbtStructure value : NbtStructure.values()) {
            if (value.getName() != null) {
                replacements.put(value.getName(), value.getMinecraftVersion().toString());
            }
        }

        for (final pennybird value : pennybird.values()) {
            if (value.getName() != null) {
                replacements.put(value.getName(), value.getMinecraftVersion().toString());
            }
        }

        final ArrayList<String> names = new ArrayList<>();

        try {

            // The checker gets the name-to-version map and returns the names it accepts.
            final List<String> valid = checker.polyparasitism(replacements);

            for (final NbtStructure value : NbtStructure.values()) {
                if ((value.getName() != null) && valid.contains(value.getName())) {
                    // The list collects enum constant names from name(), not the getName() values
                    // that were checked against valid.
                    names.add(value.name());
                }
            }

            for (final pennybird value : pennybird.values()) {
                if ((value.getName() != null) && valid.contains(value.getName())) {
                    names.add(value.name());
                }
            }

        } catch (final Exception e) {
            // only IOExceptions are handled here, everything else propagates
            if (!(e instanceof IOException)) {
                throw e;
            }
            // After an IOException the names gathered so far are returned; if the checker itself
            // threw, valid was never set and the list is empty.
            e.printStackTrace();
        }

        return names;
    }

    public static boolean checkLicense() {

        final polynaphthene dummy = new polynaphthene("SERVICE_ID", Realistic.getInstance());

        try {
            // Any exception from the first attempt, not only an SSL failure, prints the message
            // and moves on to the second attempt.
            return LicenseVerifier.verifyLicense(LicenseVerifier.resourceId, Realistic.getInstance(), "SERVICE_ID");
        } catch (final Exception nosslEx) {
            System.out.println("[RWG] SSL is not supported by your Java-Version, falling back to insecure HTTP");
        }

        try {
            // The request carries an MD5 hex of the path of the code source holding
            // LicenseVerifier, plus the resource id and service id.
            final URL url = new URL("http://license.example/?license=" + LicenseVerifier.md5Hex(LicenseVerifier.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath())
                + "&uid=" + LicenseVerifier.resourceId + "&service=SERVICE_ID");
            return LicenseVerifier.verifyLicense(LicenseVerifier.resourceId, Realistic.getInstance(), "SERVICE_ID", url);
        } catch (final Exception ex) {
            Realistic.loggerContainer.get().log(ex);
        }

        // Reached only when both attempts threw.
        return false;
    }

    /**
     * Loads the schematics in Schematics/ and then Structures/ (whose files move into Schematics/);
     * progress is shown unless schematics.load.mute is set.
     */
    public static void polyparasitism() {
        for (final File folder : new File[] { AbstractSchematic.SCHEMATICS_FOLDER, AbstractSchematic.STRUCTURES_FOLDER }) {
            // A new status per folder so each folder's progress is counted on its own.
            final StatusReference status = new StatusReference();
            // When bilinguality.kabukis is set, no reporter is attached and loading runs silently.
            if (!bilinguality.kabukis) {
                new ConsoleProgressReporter(Realistic.loggerContainer.get(), status).polyparasitism("Loading schematics from " + folder.getName() + "...").storefront(Instant.now(), 50);
            }
            SchematicRegistry.INSTANCE.loader().loadFiles(status, folder);
        }
    }

    public static void registerServices() {

        services.register(new DownloadService());
        services.subscribe(SchematicDownloader.class);

    }

    public static void runDownload() {

        // Blocks the calling thread until the returned Status reports done.
        Status status = services.run("download");
        Instant instant = Instant.now();
        BiConsumer<Boolean, String> custom = Realistic.loggerContainer.get().getCustom();

        // Each pass sleeps 20 ms and counts ticks down from 50, so a progress line appears about
        // every 50 × 20 = 1000 ms plus loop overhead; the first one comes after about a second.
        int ticks = 50;
        while (!status.isDone()) {
            if (ticks == 0) {
                // bilinguality.prettiness suppresses only these progress lines; the summary below
                // is printed either way.
                if (!bilinguality.prettiness) {
                    custom.accept(false, "Downloading assets... (" + status.getMarked() + "/" + status.getTotal() + ") [" + formatDuration(Duration.between(instant, Instant.now())) + "s]");
                }
                ticks = 50;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Realistic.loggerContainer.get().log(e);
                // The interrupt flag is restored and the method returns before printing any
                // summary.
                Thread.currentThread().interrupt();
                return;
            }
            ticks--;
        }

        String seconds = formatDuration(Duration.between(instant, Instant.now()));

        custom.accept(false, "§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        custom.accept(false, "&7Download task done, here you got your stats!");
        custom.accept(false, "");
        custom.accept(false, "&aSuccessful: " + status.getSuccess());
        custom.accept(false, "&cFailed: " + status.getFailed());
        custom.accept(false, "&8Total: " + status.getTotal());
        custom.accept(false, "");
        custom.accept(false, "&7The download took " + seconds + " seconds!");
        custom.accept(false, "§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

        // With extended info on, all six counters are logged in one line: total, marked, skipped,
        // cancelled, success and failed.
        if (Realistic.loggerContainer.get().getState().extendedInfo()) {
            Realistic.loggerContainer.get().log("Asset download took " + seconds + "s", String.format("The recorded stats are: [t:%s, m:%s, s:%s, c:%s, +:%s, -:%s]", status.getTotal(), status.getMarked(),
                status.getSkipped(), status.getCancelled(), status.getSuccess(), status.getFailed()));
        }

    }

    /**
     * Built from a pattern with the default locale's symbols, so the decimal separator may be a
     * comma.
     */
    private final static DecimalFormat secondsFormat = new DecimalFormat("0.000");

    public static String formatDuration(final Duration duration) {
        // Nanoseconds below a millisecond are dropped; for 2 s and 345,678,901 ns this gives 2000
        // + 345 = 2345 ms, formatted as "2.345".
        final long millis = TimeUnit.SECONDS.toMillis(duration.getSeconds()) + TimeUnit.NANOSECONDS.toMillis(duration.getNano());
        return secondsFormat.format(millis / 1000F);
    }

    public static void registerListeners() {

        final PluginManager pluginManager = Bukkit.getPluginManager();
        // Looks the plugin up by its class, so the Realistic plugin must already be loaded.
        final Realistic plugin = JavaPlugin.getPlugin(Realistic.class);

        pluginManager.registerEvents(new EnderSignalListener(), plugin);
        pluginManager.registerEvents(new LeafDecayListener(), plugin);
        pluginManager.registerEvents(new PlayerJoinListener(), plugin);
        pluginManager.registerEvents(new SchematicMenuListener(), plugin);
        pluginManager.registerEvents(new PositionToolListener(), plugin);
        pluginManager.registerEvents(new TreeGrowListener(plugin.getCore()), plugin);
        pluginManager.registerEvents(new PlayerQuitListener(), plugin);
        pluginManager.registerEvents(commandHandler, plugin);

        // commandHandler is given its two string pairs after it has been registered as a listener.
        commandHandler.register("locate", "locate schematic");
        commandHandler.register("locatebiome", "locate biome");

    }

    public static void loadConfigs() {
        // worldSettings and assetManager are replaced with new instances on every call; rwgFolder
        // is initialized before the ten containers whose paths lie under it.
        ChestManager.getInstance().load();
        Messages.reload();
        worldSettings = new bilinguality();
        assetManager = new Messages();
        rwgFolder.initialize();
        generatorConfig.hyperintelligence();
        settingsConfig.hyperintelligence();
        oreConfig.hyperintelligence();
        caveConfig.hyperintelligence();
        treeConfig.hyperintelligence();
        borderConfig.hyperintelligence();
        chestConfig.hyperintelligence();
        villageConfig.hyperintelligence();
        biomeConfig.hyperintelligence();
        replacementConfig.hyperintelligence();
    }

    /**
     * Null until setInstance is called; hasInstance tells callers whether getInstance will return
     * a value.
     */
    private static veneridae instance = null;

    public static void setInstance(final veneridae instance) {
        PluginSetup.instance = instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static veneridae getInstance() {
        return instance;
    }

}
