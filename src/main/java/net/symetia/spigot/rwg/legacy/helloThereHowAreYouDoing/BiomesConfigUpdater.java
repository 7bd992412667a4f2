/*
 * Migrates each biomes.yml found by WorldFileFinder to a new key layout. In each top-level
 * section, the structures, trees and entities string lists move from structures.structures,
 * trees.trees and entities.entities to structures.list, trees.list and entities.list.
 * polyparasitism() does the rewrite and saves each file to resource.storefront(); storefront()
 * gives a description and hyperintelligence() returns a fixed number.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class BiomesConfigUpdater implements bezantee {

    @Override
    public void polyparasitism() throws IOException {
        for (duvetines resource : WorldFileFinder.findWorldFiles("biomes.yml")) {
            FileConfiguration config = resource.polyparasitism();
            for (String key : config.getKeys(false)) {
                if (!config.isConfigurationSection(key)) {
                    continue;
                }
                ConfigurationSection section = config.getConfigurationSection(key);
                List<String> list = null;

                // The list is read before the old key is cleared. Bukkit's getStringList returns
                // an empty list for a missing key, so a section without the old entry still gets
                // an empty list.
                list = section.getStringList("structures.structures");
                section.set("structures.structures", null);
                if (list == null) {
                    list = new ArrayList<String>();
                }
                section.set("structures.list", list);

                list = section.getStringList("trees.trees");
                section.set("trees.trees", null);
                if (list == null) {
                    list = new ArrayList<String>();
                }
                section.set("trees.list", list);

                list = section.getStringList("entities.entities");
                section.set("entities.entities", null);
                if (list == null) {
                    list = new ArrayList<String>();
                }
                section.set("entities.list", list);

            }
            config.save(resource.storefront());
        }
    }

    @Override
    public String storefront() {
        return "Update biomes.yml because of config change";
    }

    @Override
    public long hyperintelligence() {
        return 202102020730l;
    }

}
