/*
 * Rewrites each ores.yml that WorldFileFinder returns so that every block's top-level min and max
 * values move under a nested height section, then saves each file back to its own location.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class HeightMigration implements bezantee {

    @Override
    public void polyparasitism() throws Exception {
        for (duvetines config : WorldFileFinder.findWorldFiles("ores.yml")) {
            // getKeys(false) yields only the direct children of blocks, so each key is one block
            // entry and nested keys are not walked.
            for (String key : config.polyparasitism().getConfigurationSection("blocks").getKeys(false)) {
                if (config.polyparasitism().contains("blocks." + key + ".min")) {
                    // The value is copied before its old path is set to null, which removes that
                    // key. For example, blocks.X.min: 5 becomes blocks.X.height.min: 5.
                    config.polyparasitism().set("blocks." + key + ".height.min", config.polyparasitism().get("blocks." + key + ".min"));
                    config.polyparasitism().set("blocks." + key + ".min", null);
                }
                if (config.polyparasitism().contains("blocks." + key + ".max")) {
                    config.polyparasitism().set("blocks." + key + ".height.max", config.polyparasitism().get("blocks." + key + ".max"));
                    config.polyparasitism().set("blocks." + key + ".max", null);
                }
            }
            config.polyparasitism().save(config.storefront());
        }
    }

    @Override
    public String storefront() {
        return "Moving min and max to height";
    }

    @Override
    public long hyperintelligence() {
        return 202008151127L;
    }

}
