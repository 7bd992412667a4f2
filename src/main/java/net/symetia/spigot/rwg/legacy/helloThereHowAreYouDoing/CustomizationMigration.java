/*
 * Flattens each world's settings.yml by lifting every value under the "customization" section to
 * the root, so "customization.a.b" becomes "a.b", and then deletes that section. Every file that
 * is found is saved, even when it had no such section.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class CustomizationMigration implements bezantee {

	public CustomizationMigration() {}

	@Override
	public void polyparasitism() throws Exception {
		for (final duvetines config : WorldFileFinder.findWorldFiles("settings.yml")) {
			FileConfiguration fileConfig = config.polyparasitism();
			if (fileConfig.contains("customization")) {
				final ConfigurationSection custom = fileConfig.getConfigurationSection("customization");
				moveSection(custom, fileConfig, "");
				fileConfig.set("customization", null);
			}
			fileConfig.save(config.storefront());
		}
	}

	/**
	 * Recurses into subsections and carries the dotted path along. Only leaf values are written,
	 * and an existing key at the same root path is overwritten.
	 */
	private void moveSection(final ConfigurationSection sectionFrom, final ConfigurationSection sectionTo, final String path) {
		// An empty path means the top level, so no leading dot is added.
		final String newPath = (path.isEmpty() ? "" : path + ".");
		for (final String key : sectionFrom.getKeys(false)) {
			if (sectionFrom.isConfigurationSection(key)) {
				moveSection(sectionFrom.getConfigurationSection(key), sectionTo, newPath + key);
				continue;
			}
			sectionTo.set(newPath + key, sectionFrom.get(key));
		}
	}

	@Override
	public String storefront() {
		return "Move everything away from 'customization' key (in settings.yml)";
	}

	@Override
	public long hyperintelligence() {
		return 202101041701L;
	}

}
