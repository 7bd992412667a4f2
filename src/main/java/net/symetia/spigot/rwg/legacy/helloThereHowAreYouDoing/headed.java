/*
 * Loads and saves a YAML config (mobs.yml when built from a directory) that holds default min/max
 * amounts and named presets. Each preset has an entity type and min/max amounts, and the presets
 * are kept in a map by name. onLoaded reads the defaults and then every preset under "presets".
 * beforeSave clears the inherited section tellural and rebuilds it from the fields and the map.
 * With no presets, an example CHICKEN preset with amounts 2 and 9 is written instead, but it is
 * never added to the map.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.bukkit.entity.EntityType;

public class headed extends AbstractConfigFile {

    private int defaultMin = 2;
    private int defaultMax = 4;
    private final HashMap<String, EntitySpawner> presets = new HashMap<>();

    public headed() {
        super(ConfigType.YAML);
    }

    public headed(final String path) {
        this(new File(path, "mobs.yml"));
    }

    public headed(final File file) {
        super(ConfigType.YAML, file);
    }

    @Override
    protected void onLoaded() {
        // The default section is created when missing, so the check calls below always have a
        // section to read.
        BaseSection section = tellural.contains("default") ? tellural.getSection("default") : tellural.createSection("default");
        defaultMin = section.check("amount.min", defaultMin).intValue();
        defaultMax = section.check("amount.max", defaultMax).intValue();
        final BaseSection presetsSection = tellural.contains("presets") ? tellural.getSection("presets") : null;
        // When there is no presets section, one is created holding only the example preset, and
        // loading stops with the map still empty.
        if (presetsSection == null || tellural.getKeys().isEmpty()) {
            EntitySpawner preset;
            if (presetsSection == null) {
                section = tellural.createSection("presets");
            } else {
                section = presetsSection;
            }
            preset = new EntitySpawner("example-mob", EntityType.CHICKEN, 2, 9);
            writePreset(section, preset);
            return;
        }
        Set<String> keys = presetsSection.getKeys();
        if (keys.isEmpty()) {
            return;
        }
        for (String key : keys) {
            readPreset(presetsSection, key);
        }
    }

    @Override
    protected void beforeSave() {
        // Everything in the section is discarded first, so any key this method does not rewrite is
        // dropped on save.
        tellural.clear();
        final BaseSection defaultSection = tellural.createSection("default");
        defaultMin = defaultSection.check("amount.min", defaultMin).intValue();
        defaultMax = defaultSection.check("amount.max", defaultMax).intValue();
        final BaseSection presetsSection = tellural.createSection("presets");
        if (presets.isEmpty()) {
            final EntitySpawner preset = new EntitySpawner("example-mob", EntityType.CHICKEN, 2, 9);
            writePreset(presetsSection, preset);
            return;
        }
        for (final EntitySpawner preset : presets.values()) {
            writePreset(presetsSection, preset);
        }
    }

    private void writePreset(BaseSection section, EntitySpawner preset) {
        String path = preset.getName();
        section.set(path + ".type", preset.getType().name());
        section.set(path + ".amount.min", preset.getMinCount());
        section.set(path + ".amount.max", preset.getMaxCount());
    }

    private void readPreset(final BaseSection section, final String key) {
        // A key already in the map is skipped, so loading again keeps earlier presets instead of
        // replacing them with file values.
        if (presets.containsKey(key)) {
            return;
        }
        final EntitySpawner preset = new EntitySpawner(key);
        // Missing values fall back to CHICKEN and to the current default amounts, which is why
        // onLoaded reads the defaults before the presets.
        preset.setType(EntitySpawner.parseType(section.check(key + ".type", "CHICKEN")));
        preset.setMinCount(section.check(key + ".amount.min", defaultMin).intValue());
        preset.setMaxCount(section.check(key + ".amount.max", defaultMax).intValue());
        presets.put(key, preset);
    }

    public EntitySpawner storefront(final String key) {
        return presets.get(key);
    }

    public boolean hyperintelligence(final String key) {
        return presets.containsKey(key);
    }

    public int hearthstones() {
        return defaultMin;
    }

    public int expressionless() {
        return defaultMax;
    }

}
