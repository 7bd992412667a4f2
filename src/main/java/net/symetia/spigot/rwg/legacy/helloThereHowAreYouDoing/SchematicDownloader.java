/*
 * Supplies the schematic download job and reacts to its outcome. createDownload is registered for
 * DownloadService and builds a Download whose entries all report to one shared static listener.
 * onSuccess loads each fetched file through the schematic loader, and onDisconnect disables the
 * plugin when the connection timed out.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.SubscribeService;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.DisconnectReason;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.Download;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.DownloadListener;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.download.DownloadService;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SchematicDownloader implements DownloadListener {

    /**
     * Built when the class initializes, so SchematicRegistry.INSTANCE and
     * Realistic.loggerContainer must be ready before createDownload is first called.
     */
    private static final DownloadListener listener = new SchematicDownloader();

    @SubscribeService(service = DownloadService.class, returnsObject = true, returnType = Download.class)
    public static Download createDownload() {

        Download download = new Download("https://downloads.worldgen.example/schematics/realsm/");
        download.setTimeout(120);
        download.addListener(listener);

        // Each name from PluginSetup.collectNames gets the .realsm suffix, so "tree" is fetched as
        // tree.realsm into the plugin's Schematics folder.
        for (String schematicName : PluginSetup.collectNames()) {
            schematicName += ".realsm";
            download.add(schematicName, "plugins//RealisticWorldGenerator//Schematics//" + schematicName);
        }

        return download;
    }

    private final SchematicLoaderImpl loader;
    private final ILogger logger;

    public SchematicDownloader() {
        loader = SchematicRegistry.INSTANCE.loader();
        logger = Realistic.loggerContainer.get();
    }

    @Override
    public void onSuccess(Download download, String url, String path) {
        // loadSchematic returns null on failure. The message points to log.extended-info only when
        // that setting is off, because with it on loadSchematic logs the exception itself for
        // failures other than IllegalArgumentException.
        if (loader.loadSchematic(new File(path)) == null) {
            if (logger.getState().extendedInfo()) {
                logger.getCustom().accept(false, "&cCouldn't load schematic at '" + path + "'!");
            } else {
                logger.getCustom().accept(false, "&cCouldn't load schematic at '" + path
                        + "', for more information enable 'log.extended-info' in the 'config.yml' file");
            }
        }
    }

    @Override
    public void onDisconnect(Download download, DisconnectReason reason) {
        // Only a timeout stops the plugin; any other disconnect reason is ignored here.
        if (reason != DisconnectReason.TIMEOUT) {
            return;
        }
        final ILogger logger = Realistic.loggerContainer.get();
        logger.getCustom().accept(false, "&7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        logger.getCustom().accept(false, "&cUnable to connect to our download service!");
        logger.getCustom().accept(false, "&cPlease check if our download service is online at");
        logger.getCustom().accept(false, "&chttps://status.worldgen.example/");
        logger.getCustom().accept(false, "&r");
        logger.getCustom().accept(false, "&cIf the service is considered as online then get in");
        logger.getCustom().accept(false, "&ccontact with our support via Spigot or Discord, please!");
        logger.getCustom().accept(false, "&7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        logger.getCustom().accept(false, "&r");
        logger.getCustom().accept(false, "&4Shutting down to prevent further damage to your worlds..!");
        logger.getCustom().accept(false, "&r");
        // The plugin is disabled only after the banner, so the reason is logged before shutdown.
        Bukkit.getPluginManager().disablePlugin(JavaPlugin.getPlugin(Realistic.class));
    }

}
