/*
 * Holds one compatibility addon that links a source plugin to a target plugin under the id
 * "source-target", and creates the addon object when constructed. For each GeneratorPhase it
 * records the ids of components the addon registered, so that unregisterAll can remove each one
 * from the manager that accepted it. CompatibilityManagerImpl drives the lifecycle: it constructs
 * the entry, calls enable and disable as plugin states change, and calls unregisterAll last. A
 * null addon marks the entry as unregistered, either after teardown or because construction
 * produced no instance.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.EnumMap;
import java.util.HashSet;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataLoaderManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataParserManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityAddon;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.IPluginPackage;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicLoader;
import net.symetia.spigot.rwg.legacy.api.schematic.update.ISchematicUpdater;
import net.symetia.spigot.rwg.legacy.api.util.java.reflect.InstanceBuilder;

final class AddonEntry {

    private final String id;

    private final IPluginPackage source;
    private final IPluginPackage target;

    private final Class<? extends CompatibilityAddon> addonClass;
    /**
     * Holds one set per phase, all created in the constructor, so get(type) is non-null until
     * unregisterAll clears the whole map.
     */
    private final EnumMap<GeneratorPhase, HashSet<Long>> ids = new EnumMap<>(GeneratorPhase.class);

    /**
     * enabled is true only after addon.enable returned true; failed is set when enable or disable
     * returns false.
     */
    private boolean enabled = false;
    private boolean failed = false;

    private CompatibilityAddon addon;

    AddonEntry(final ICompatibilityManager compatibility, final IPluginPackage source, final IPluginPackage target, final Class<? extends CompatibilityAddon> added) {
        this.id = source.getName() + '-' + target.getName();
        this.source = source;
        this.target = target;
        this.addonClass = added;
        for (final GeneratorPhase type : GeneratorPhase.values()) {
            this.ids.put(type, new HashSet<>());
        }
        // The instance is built from the manager, the source plugin and the target package; if
        // this yields null, register sees isUnregistered() and rejects the entry.
        this.addon = InstanceBuilder.create(added, compatibility, source.getPlugin(), target);
    }

    public String id() {
        return id;
    }

    public IPluginPackage source() {
        return source;
    }

    public IPluginPackage target() {
        return target;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Class<? extends CompatibilityAddon> addonClass() {
        return addonClass;
    }

    public CompatibilityAddon addon() {
        return addon;
    }

    /**
     * Called by the manager's register overloads only after the matching manager accepted the
     * component; re-adding an id already in the set changes nothing.
     */
    public void addId(final GeneratorPhase type, final long id) {
        ids.get(type).add(id);
    }

    public void removeId(final GeneratorPhase type, final long id) {
        ids.get(type).remove(id);
    }

    public boolean hasId(final GeneratorPhase type, final long id) {
        return ids.get(type).contains(id);
    }

    HashSet<Long> idsOf(final GeneratorPhase type) {
        return ids.get(type);
    }

    /**
     * A second call while enabled is a no-op; when enable returns false the entry stays disabled
     * and failed becomes true, and updateAddon does not try again while failed is set.
     */
    void enable(final RealisticWorldGenerator rwg) {
        if (enabled) {
            return;
        }
        this.enabled = addon.enable(rwg);
        failed = !enabled;
    }

    /**
     * enabled is cleared before the addon is asked to disable, so the entry counts as disabled
     * even when disable reports failure through failed.
     */
    void disable(final RealisticWorldGenerator rwg) {
        if (!enabled) {
            return;
        }
        enabled = false;
        failed = !addon.disable(rwg);
    }

    /**
     * Clears addon first so isUnregistered() is true from here on, then removes every recorded id
     * phase by phase from the manager that owns that phase.
     */
    void unregisterAll(final CompatibilityManagerImpl manager) {
        this.addon = null;
        // Unregister placers
        final IBlockDataPlacerManager placerManager = manager.placerManager();
        final HashSet<Long> placerSet = ids.get(GeneratorPhase.PLACER);
        for (final Long id : placerSet) {
            placerManager.unregister(id);
        }
        placerSet.clear();
        // Unregister parsers
        final IBlockDataParserManager parserManager = manager.parserManager();
        final HashSet<Long> parserSet = ids.get(GeneratorPhase.PARSER);
        for (final Long id : parserSet) {
            parserManager.unregister(id);
        }
        parserSet.clear();
        // Unregister loaders
        final IBlockDataLoaderManager loaderManager = manager.loaderManager();
        final HashSet<Long> loaderSet = ids.get(GeneratorPhase.LOADER);
        for (final Long id : loaderSet) {
            loaderManager.unregister(id);
        }
        loaderSet.clear();
        // Unregister converters
        final ISchematicLoader loader = manager.schematicLoader();
        final HashSet<Long> converterSet = ids.get(GeneratorPhase.CONVERTER);
        for (final Long id : converterSet) {
            loader.unregister(id);
        }
        converterSet.clear();
        // Unregister updates
        final ISchematicUpdater updater = manager.schematicUpdater();
        final HashSet<Long> updateSet = ids.get(GeneratorPhase.UPDATE);
        for (final Long id : updateSet) {
            updater.unregister(id);
        }
        updateSet.clear();
        // Clean up
        ids.clear();
        // The two-argument remove deletes the key only while it still maps to this entry, so a
        // different entry stored under the same id is left alone.
        manager.addons.remove(id, this);
    }

    /*
     * Util methods
     */

    public boolean isUnregistered() {
        return addon == null;
    }

}
