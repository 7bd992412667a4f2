/*
 * Keeps track of compatibility addons that other plugins register, together with a package record
 * for every plugin name it has seen. register builds an AddonEntry keyed "source-target". The
 * component register overloads pass each component to the matching block or schematic manager and
 * record its id on the owning entry. Each plugin enable or disable event updates that plugin's
 * package and then re-checks every addon through updateAddon, which enables, disables or
 * unregisters entries to match their plugins' states. The constructor reads all manager references
 * before calling initialize, because the first refresh can already reach unregisterAll, and
 * unregisterAll uses them.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataLoaderManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataParserManager;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.AddonInitializationException;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityAddon;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityBlockLoader;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityBlockParser;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityBlockPlacer;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilitySchematicConverter;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilitySchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.IPluginPackage;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicLoader;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematicStorage;
import net.symetia.spigot.rwg.legacy.api.schematic.update.ISchematicUpdater;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.Plugin;

public class CompatibilityManagerImpl implements ICompatibilityManager, Listener {

    private final Plugin plugin;
    private final Logger logger;
    private final LegacyRealisticWorldGenerator settings;

    /**
     * Packages are created on demand by name, so a package can exist for a plugin that is not
     * loaded.
     */
    private final ConcurrentHashMap<String, PluginPackage> packages = new ConcurrentHashMap<>();
    /**
     * Package-private so AddonEntry.unregisterAll can remove its own entry.
     */
    final ConcurrentHashMap<String, AddonEntry> addons = new ConcurrentHashMap<>();

    private final IBlockDataLoaderManager loaderManagerField;
    private final IBlockDataParserManager parserManagerField;
    private final IBlockDataPlacerManager placerManagerField;

    private final ISchematicUpdater schematicUpdaterField;
    private final ISchematicLoader schematicLoaderField;

    public CompatibilityManagerImpl(final Plugin plugin, final LegacyRealisticWorldGenerator settings) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
        this.logger = plugin.getLogger();
        this.settings = settings;

        IBlockAccess blockAccess = settings.getBlockAccess();
        this.loaderManagerField = blockAccess.getLoaderManager();
        this.parserManagerField = blockAccess.getParserManager();
        this.placerManagerField = blockAccess.getPlacerManager();

        ISchematicStorage schematicUtil = settings.getServices();
        this.schematicUpdaterField = schematicUtil.getUpdater();
        this.schematicLoaderField = schematicUtil.getLoader();

        initialize();
    }

    /*
     * Internal use
     */

    IBlockDataLoaderManager loaderManager() {
        return loaderManagerField;
    }

    IBlockDataParserManager parserManager() {
        return parserManagerField;
    }

    IBlockDataPlacerManager placerManager() {
        return placerManagerField;
    }

    ISchematicUpdater schematicUpdater() {
        return schematicUpdaterField;
    }

    ISchematicLoader schematicLoader() {
        return schematicLoaderField;
    }

    @Override
    public boolean isExternal(final Plugin caller) {
        // Compares by identity with the plugin that created this manager.
        return this.plugin != caller;
    }

    public PluginPackage packageFor(final String name) {
        // computeIfAbsent keeps exactly one package per name, even under concurrent calls.
        return packages.computeIfAbsent(name, PluginPackage::new);
    }

    public PluginPackage packageFor(final Plugin pl) {
        if (pl == null) {
            return null;
        }
        // Also copies the plugin's current enabled state into the package.
        final PluginPackage pack = this.packageFor(pl.getName());
        pack.update(pl, pl.isEnabled());
        return pack;
    }

    @Override
    public boolean register(final Plugin source, final Class<? extends CompatibilityAddon> addon, final String target) {
        Objects.requireNonNull(addon, "Class<? extends CompatibilityAddon> can't be null!");
        Objects.requireNonNull(source, "Plugin can't be null!");
        Objects.requireNonNull(target, "Target plugin name can't be null!");
        Preconditions.checkArgument(!target.isBlank(), "Target plugin name can't be blank!");
        // Uses the same format as AddonEntry.id, e.g. source "Foo" and target "Bar" give
        // "Foo-Bar", so component lookups by addon id find this entry.
        final String id = source.getName() + '-' + target;
        logger.log(Level.INFO, "Registering RWG addon ''{0}''...", id);
        if (addons.containsKey(id)) {
            logger.log(Level.WARNING, "RWG addon ''{0}'' is already registered!", id);
            return false;
        }
        final PluginPackage sourcePackage = packageFor(source);
        // The target is looked up by name only, so an addon can be registered before its target
        // plugin is loaded.
        final PluginPackage targetPackage = packageFor(target);
        logger.log(Level.INFO, "Initializing RWG addon ''{0}''...", id);
        try {
            final AddonEntry entry = new AddonEntry(this, sourcePackage, targetPackage, addon);
            if (entry.isUnregistered()) {
                throw new AddonInitializationException("Couldn't initialize addon");
            }
            addons.put(id, entry);
            logger.log(Level.INFO, "Successfully registered RWG addon ''{0}''!", id);
            // Brings the new entry to its proper state right away, enabling it when both source
            // and target packages are enabled.
            updateAddon(entry);
            return true;
        } catch (Throwable ex) {
            throw new AddonInitializationException("Couldn't initialize addon", ex);
        }
    }

    @Override
    public boolean register(final CompatibilityBlockPlacer placer) {
        // The component's addon id must match a registered entry; false means no such entry or the
        // manager refused it, and the id is recorded only after the manager accepts it. The other
        // component overloads follow the same pattern.
        final String id = placer.getAddon().getId();
        final AddonEntry entry = addons.get(id);
        if (entry != null && placerManagerField.register(placer)) {
            entry.addId(GeneratorPhase.PLACER, placer.getId());
            return true;
        }
        return false;
    }

    @Override
    public boolean register(final CompatibilityBlockParser parser) {
        final String id = parser.getAddon().getId();
        final AddonEntry entry = addons.get(id);
        if (entry != null && parserManagerField.register(parser)) {
            entry.addId(GeneratorPhase.PARSER, parser.getId());
            return true;
        }
        return false;
    }

    @Override
    public boolean register(final CompatibilityBlockLoader loader) {
        final String id = loader.getAddon().getId();
        final AddonEntry entry = addons.get(id);
        if (entry != null && loaderManagerField.register(loader)) {
            entry.addId(GeneratorPhase.LOADER, loader.getId());
            return true;
        }
        return false;
    }

    @Override
    public boolean register(CompatibilitySchematicUpdate<?> update) {
        String id = update.getAddon().getId();
        AddonEntry entry = addons.get(id);
        if (entry != null && schematicUpdaterField.register(update)) {
            entry.addId(GeneratorPhase.UPDATE, update.getId());
            return true;
        }
        return false;
    }

    @Override
    public boolean register(CompatibilitySchematicConverter converter) {
        String id = converter.getAddon().getId();
        AddonEntry entry = addons.get(id);
        if (entry != null && schematicLoaderField.register(converter)) {
            entry.addId(GeneratorPhase.CONVERTER, converter.getId());
            return true;
        }
        return false;
    }

    /*
     * Updating
     */

    private void refreshAddons() {
        // Copies the values first, because updateAddon can remove entries from addons through
        // unregisterAll while the loop runs.
        AddonEntry[] entries = addons.values().toArray(AddonEntry[]::new);
        for (AddonEntry entry : entries) {
            updateAddon(entry);
        }
    }

    /**
     * Checks run in order: an unregistered entry is cleaned up; a disabled source disables the
     * addon and removes the entry entirely; a disabled target only disables it and keeps the
     * entry; otherwise the addon is enabled. If the target is disabled and later enabled again,
     * the entry goes back through the enable branch.
     */
    private void updateAddon(AddonEntry entry) {
        if (entry.isUnregistered()) {
            entry.unregisterAll(this);
            return;
        }

        if (!entry.source().isEnabled()) {
            if (entry.isEnabled()) {
                logger.log(Level.INFO, "Disabling addon '" + entry.id() + "'...");
                entry.disable(settings);
                if (!entry.isFailed()) {
                    logger.log(Level.INFO, "Successfully disabled addon '" + entry.id() + "'!");
                }
            }
            logger.log(Level.INFO, "Unregistering addon " + entry.id() + "'...");
            // Once removed, the entry is gone from addons, and only a new register call brings the
            // addon back.
            entry.unregisterAll(this);
            logger.log(Level.INFO, "Successfully unregistered addon " + entry.id() + "'!");
            return;
        }

        if (!entry.target().isEnabled()) {
            if (entry.isEnabled() || entry.isFailed()) {
                logger.log(Level.INFO, "Disabling addon '" + entry.id() + "'...");
                entry.disable(settings);
                if (!entry.isFailed()) {
                    logger.log(Level.INFO, "Successfully disabled addon '" + entry.id() + "'!");
                }
            }
            return;
        }

        // An entry marked failed is not enabled again here.
        if (!entry.isEnabled() && !entry.isFailed()) {
            logger.log(Level.INFO, "Enabling addon '" + entry.id() + "'...");
            entry.enable(settings);
            if (!entry.isFailed()) {
                logger.log(Level.INFO, "Successfully enabled addon '" + entry.id() + "'!");
            }
        }
    }

    /*
     * Events
     */

    private void initialize() {
        // Loads every plugin's current state into the packages before the first refresh, so
        // updateAddon sees the correct enabled flags.
        for (final Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            this.packageFor(plugin.getName()).update(plugin, plugin.isEnabled());
        }
        // Simulate a plugin update
        refreshAddons();
    }

    private void updatePlugin(final Plugin plugin, final boolean enabled) {
        this.packageFor(plugin.getName()).update(plugin, enabled);
        refreshAddons();
    }

    /**
     * MONITOR priority means this runs after handlers of other priorities have seen the event;
     * ignoreCancelled skips cancelled events.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEnable(final PluginEnableEvent event) {
        updatePlugin(event.getPlugin(), true);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDisable(final PluginDisableEvent event) {
        updatePlugin(event.getPlugin(), false);
    }

	@Override
	public IPluginPackage getPackage(Plugin plugin) {
		// Returns null for a null plugin.
		return packageFor(plugin);
	}

	@Override
	public IPluginPackage getPackage(String plugin) {
		return packageFor(plugin);
	}

}
