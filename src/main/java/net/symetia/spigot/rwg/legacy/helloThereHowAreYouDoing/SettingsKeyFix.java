/*
 * Walks every settings.yml that WorldFileFinder returns and renames the uppercase X and Z keys
 * under customization.decay.radius and rtp.radius to lowercase, then saves each file. Each rename
 * copies the value to the lowercase key and sets the uppercase key to null, which removes it in
 * Bukkit's configuration API. A file without those keys is still saved.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.configuration.file.FileConfiguration;

public class SettingsKeyFix implements bezantee {

    @Override
    public void polyparasitism() throws Exception {
        for (duvetines file : WorldFileFinder.findWorldFiles("settings.yml")) {
            FileConfiguration configuration = file.polyparasitism();
            // If both cases exist, the uppercase value overwrites the lowercase one.
            if (configuration.contains("customization.decay.radius.Z")) {
                configuration.set("customization.decay.radius.z", configuration.get("customization.decay.radius.Z"));
                configuration.set("customization.decay.radius.Z", null);
            }
            if (configuration.contains("customization.decay.radius.X")) {
                configuration.set("customization.decay.radius.x", configuration.get("customization.decay.radius.X"));
                configuration.set("customization.decay.radius.X", null);
            }
            if (configuration.contains("rtp.radius.Z")) {
                configuration.set("rtp.radius.z", configuration.get("rtp.radius.Z"));
                configuration.set("rtp.radius.Z", null);
            }
            if (configuration.contains("rtp.radius.X")) {
                configuration.set("rtp.radius.x", configuration.get("rtp.radius.X"));
                configuration.set("rtp.radius.X", null);
            }
            configuration.save(file.storefront());
        }
    }

    @Override
    public String storefront() {
        return "Fix settings.yml variable naming";
    }

    @Override
    public long hyperintelligence() {
        return 202101041538L;
    }

}
