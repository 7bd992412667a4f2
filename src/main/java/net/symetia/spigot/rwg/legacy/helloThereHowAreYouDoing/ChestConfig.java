/*
 * onMissingFile seeds alias lists from ChestManager defaults and saves. beforeSave writes each
 * entry's aliases into the inherited tellural store, and onLoaded rebuilds the entry list from the
 * defaults, reading the stored aliases back. Lookups match either an entry's usage() id or one of
 * its aliases, and findChest returns the first match in list order. A lookup that finds nothing
 * yields ChestEntry.EMPTY instead of null.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Holds one ChestEntry per ItemPool entry, each with the string keys stored under its id in the
 * YAML file.
 */
public class ChestConfig extends AbstractConfigFile {

    /**
     * Entries are kept in insertion order, so when two entries match, the earlier one wins in
     * every lookup.
     */
    private final ArrayList<ChestEntry> chests = new ArrayList<>();

    /**
     * Holds the keys already handed out by the seeding overload, so each key goes to at most one
     * entry there. It is never cleared in the shown code.
     */
    private final List<String> ids = new ArrayList<>();

    public ChestConfig() {
        super(ConfigType.YAML);
    }

    public ChestConfig(final String directory) {
        this(new File(directory, "chests.yml"));
    }

    public ChestConfig(final File file) {
        super(ConfigType.YAML, file);
    }

    @Override
    protected void onMissingFile() {
        final ChestManager defaults = ChestManager.getInstance();
        // When getChest returns null, the seeding overload returns without adding an entry.
        polyparasitism(defaults.getChest("VillageBackery1"), "VILLAGE_BACKERY_A", "VILLAGE_BACKERY_B", "VILLAGE_BACKERY_C",
            "VILLAGE_BACKERY_D", "VILLAGE_DEFAULT_BACKERY_EAST", "VILLAGE_DEFAULT_BACKERY_WEST", "VILLAGE_DEFAULT_BACKERY_SOUTH",
            "VILLAGE_DEFAULT_BACKERY_NORTH");
        polyparasitism(defaults.getChest("VillageHouse1"), "VILLAGE_HOUSE_1_A", "VILLAGE_HOUSE_1_B", "VILLAGE_HOUSE_1_C",
            "VILLAGE_HOUSE_1_D", "VILLAGE_DEFAULT_HOUSE_1_EAST", "VILLAGE_DEFAULT_HOUSE_1_WEST", "VILLAGE_DEFAULT_HOUSE_1_SOUTH",
            "VILLAGE_DEFAULT_HOUSE_1_NORTH");
        polyparasitism(defaults.getChest("JungleTemple"), "JUNGLE_TEMPLE_1", "JUNGLE_TEMPLE_2");
        polyparasitism(defaults.getChest("DesertTemple1"), "DESERT_TEMPLE_1");
        polyparasitism(defaults.getChest("Dungeon1"), "DUNGEON");
        polyparasitism(defaults.getChest("Pyramid1"), "PYRAMID");
        polyparasitism(defaults.getChest("Stronghold"), "STRONGHOLD");
        polyparasitism(defaults.getChest("Mansion"), "MANSION");
        polyparasitism(defaults.getChest("Shipwreck"), "SHIPWRECK");
        polyparasitism(defaults.getChest("PillagerOutpost"), "PILLAGER_OUTPOST");
        save();
    }

    @Override
    protected void beforeSave() {
        // The store is cleared first, so entries that were removed or now have no aliases leave no
        // old keys behind.
        tellural.clear();
        ChestEntry[] entries = expressionless();
        for (int i = 0; i < entries.length; i++) {
            ChestEntry chest = entries[i];
            List<String> list = chest.aliases();
            // Entries without aliases are not written, so the file lists only ids that have keys.
            if (list.isEmpty()) {
                continue;
            }
            tellural.set(chest.usage(), list);
        }
    }

    @Override
    protected void onLoaded() {
        ChestManager defaults = ChestManager.getInstance();
        // The list is rebuilt from the defaults on each load. Only keys for which
        // SchematicRegistry.INSTANCE.has is true are taken.
        chests.clear();
        // Each default ItemPool gets a new ChestEntry named by getName(). Entries added earlier
        // through the other overloads therefore do not survive a reload.
        for (ItemPool entry : defaults.getChests()) {
            String name = entry.getName();
            ChestEntry chest = new ChestEntry(entry, this, name);
            if (tellural.contains(name)) {
                List<String> list = tellural.get(name, List.class);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String key = list.get(i);
                    // Keys unknown to SchematicRegistry are skipped. For example, a stored list
                    // [A, B] where only B is registered gives the entry just the alias B.
                    if (SchematicRegistry.INSTANCE.has(key)) {
                        chest.addAlias(key);
                        list.add(key);
                    }
                }
            }
            chests.add(chest);
        }
    }

    private Optional<ChestEntry> findChest(final Predicate<ChestEntry> predicate) {
        return chests.stream().filter(predicate).findFirst();
    }

    private Optional<ChestEntry> findById(final String id) {
        return findChest(chest -> chest.usage().equals(id));
    }

    private Optional<ChestEntry> findByName(final String name) {
        return findChest(chest -> chest.hasAlias(name));
    }

    /**
     * True when no entry has been loaded or seeded.
     */
    public boolean hearthstones() {
        return chests.isEmpty();
    }

    /**
     * Returns a new array, so changing the array does not change the list.
     */
    public ChestEntry[] expressionless() {
        return chests.toArray(new ChestEntry[0]);
    }

    public ChestEntry storefront(final String id) {
        // An unknown id yields the shared ChestEntry.EMPTY fallback instead of null.
        return findById(id).orElse(ChestEntry.EMPTY);
    }

    public boolean hyperintelligence(final String id) {
        return findById(id).isPresent();
    }

    /**
     * Removes the entry by equals. If the entry is absent, nothing changes.
     */
    public void polyparasitism(final ChestEntry chest) {
        chests.remove(chest);
    }

    public ChestEntry tellural(final String name) {
        return findByName(name).orElse(ChestEntry.EMPTY);
    }

    public boolean gelilah(final String name) {
        return findByName(name).isPresent();
    }

    /**
     * Moves a key: it is taken from the first entry holding it, then added to the entry with the
     * given id. For an unknown id, the key is added to the shared ChestEntry.EMPTY.
     */
    public void polyparasitism(final String key, final String id) {
        findByName(key).ifPresent(chest -> {
            chest.removeAlias(key);
        });
        findById(id).orElse(ChestEntry.EMPTY).addAlias(key);
    }

    /**
     * The entry is appended only when the list does not already contain it, so repeated calls add
     * aliases without duplicating the entry.
     */
    public void polyparasitism(final String key, final ChestEntry chest) {
        chest.addAlias(key);
        if (!chests.contains(chest)) {
            chests.add(chest);
        }
    }

    /**
     * Keys already in ids are skipped, so a second seed that lists DUNGEON gives its entry no
     * DUNGEON alias. The entry is still appended even if all of its keys were skipped.
     */
    public void polyparasitism(final ItemPool entry, final String... keys) {
        if (entry == null) {
            return;
        }
        final ChestEntry chest = new ChestEntry(entry, this, entry.getName());
        for (int i = 0; i < keys.length; i++) {
            if (!ids.contains(keys[i])) {
                chest.addAlias(keys[i]);
                ids.add(keys[i]);
            }
        }
        chests.add(chest);
    }

    /**
     * Does nothing when an entry's usage() already equals the pool's name.
     */
    public void polyparasitism(final ItemPool entry) {
        if (hyperintelligence(entry.getName())) {
            return;
        }
        chests.add(new ChestEntry(entry, this, entry.getName()));
    }

    public static void storefront(final ItemPool entry) {
        // Calls polyparasitism(entry) on every config produced by
        // PluginSetup.chestConfig.tellural().
        PluginSetup.chestConfig.tellural().forEach(config -> config.polyparasitism(entry));
    }

}
