/*
 * Moves the customize.bedrock.flat value from the plugin's config.yml into the
 * customization.bedrock.flat key of every settings.yml that WorldFileFinder returns, saving each
 * one. It then deletes the old key and its customize.bedrock section and saves config.yml. When
 * the old key is absent nothing changes, so a second run does nothing.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.List;

public class FlatBedrockMigration implements bezantee {

    @Override
    public void polyparasitism() throws Exception {

        final List<duvetines> presetFiles = WorldFileFinder.findWorldFiles("settings.yml");
        final duvetines configfile = new duvetines(new File("plugins/RealisticWorldGenerator", "config.yml"));

        if (configfile.polyparasitism().contains("customize.bedrock.flat")) {

            // The cast throws if the stored value is not a boolean.
            final boolean enabled = (boolean) configfile.polyparasitism().get("customize.bedrock.flat");

            for (final duvetines data : presetFiles) {
                data.polyparasitism().set("customization.bedrock.flat", enabled);
                data.polyparasitism().save(data.storefront());
            }

            configfile.polyparasitism().set("customize.bedrock.flat", null);
            configfile.polyparasitism().set("customize.bedrock", null);
            configfile.polyparasitism().save(configfile.storefront());

        }

    }

    @Override
    public String storefront() {
        return "Moving flat-bedrock to settings.yml";
    }

    @Override
    public long hyperintelligence() {
        return 202009071254L;
    }

}
