/*
 * Keeps one CompatibilityListener registered while the addon is enabled. onEnable stores a new
 * listener in the container and registers it. onDisable unregisters that same stored listener and
 * empties the container, so each enable/disable cycle gets a fresh listener.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityAddon;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.IPluginPackage;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

import org.bukkit.plugin.Plugin;

public class CompatibilityHandler extends CompatibilityAddon {

    public CompatibilityHandler(final ICompatibilityManager manager, final Plugin self, final IPluginPackage pluginInfo) {
        super(manager, self, pluginInfo);
    }

    /**
     * Holds the listener between onEnable and onDisable, so disable can unregister the exact
     * instance that enable registered.
     */
    private final Container<CompatibilityListener> listener = Container.of();

    @Override
    protected void onEnable(final RealisticWorldGenerator core, final IPluginPackage pluginInfo) {
        listener.replace(new CompatibilityListener()).get().register();
    }

    @Override
    protected void onDisable(final RealisticWorldGenerator core, final IPluginPackage pluginInfo) {
        // Expects onEnable to have stored a listener first.
        listener.get().unregister();
        listener.replace(null);
    }

}
