/*
 * Pairs a file with the YAML configuration loaded from it once, at construction; the two getters
 * return that pair. Bukkit's loadConfiguration gives an empty configuration for a missing file, so
 * construction does not fail there.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class duvetines {

    private final File file;

    private final FileConfiguration config;

    public duvetines(final File file) {
        this.file = file;
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration polyparasitism() {
        return config;
    }

    public File storefront() {
        return file;
    }

}
