/*
 * Rewrites each biomes.yml found by WorldFileFinder into a flatter layout and saves it in place.
 * Keys inside each biome section are renamed, the contents of the top-level biomes section are
 * lifted to the root, and root sections named by RWGBiome constants are renamed to their
 * configName(). Files without a biomes section are skipped and not saved.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class BiomesFormatMigration implements bezantee {

    @Override
    public void polyparasitism() throws Exception {
        for (duvetines file : WorldFileFinder.findWorldFiles("biomes.yml")) {
            FileConfiguration config = file.polyparasitism();
            if (!config.contains("biomes") || !config.isConfigurationSection("biomes")) {
                continue;
            }
            ConfigurationSection section = config.getConfigurationSection("biomes");
            for (String key : section.getKeys(false)) {
                if (!section.isConfigurationSection(key)) {
                    continue;
                }
                ConfigurationSection sub = section.getConfigurationSection(key);
                // Renamed while still under biomes, so the new paths are lifted to the root along
                // with everything else.
                moveSection(sub, "water.topLayer", "water.top-layer");
                moveSection(sub, "overlay_water", "water.overlay");
            }
            // An empty prefix keeps each leaf's path relative to biomes, e.g.
            // biomes.X.water.overlay.a is set as X.water.overlay.a.
            copyValues(section, config, "");
            config.set("biomes", null);
            for (RWGBiome biome : RWGBiome.values()) {
                moveSection(config, biome.name(), biome.configName());
            }
            config.save(file.storefront());
        }
    }

    /**
     * A missing or non-section current is left alone. Otherwise its leaves are copied under a
     * fresh target section before current is deleted, and empty subsections are not recreated.
     */
    private void moveSection(ConfigurationSection ancestor, String current, String target) {
        if (!ancestor.contains(current) || !ancestor.isConfigurationSection(current)) {
            return;
        }
        ConfigurationSection currentSection = ancestor.getConfigurationSection(current);
        ConfigurationSection targetSection = ancestor.createSection(target);
        copyValues(currentSection, targetSection, "");
        ancestor.set(current, null);
    }

    /**
     * Copies only leaf values, turning nesting into dotted paths: source {a: {b: 1}, c: 2} with
     * prefix "" sets a.b and c on target.
     */
    private void copyValues(ConfigurationSection source, ConfigurationSection target, String keyPrefix) {
        String prefix = keyPrefix.isEmpty() ? keyPrefix : keyPrefix + ".";
        for (String key : source.getKeys(false)) {
            if (source.isConfigurationSection(key)) {
                copyValues(source.getConfigurationSection(key), target, prefix + key);
                continue;
            }
            target.set(prefix + key, source.get(key));
        }
    }

    @Override
    public String storefront() {
        return "Apply new format to biomes.yml";
    }

    @Override
    public long hyperintelligence() {
        return 202101311700L;
    }

}
