package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.compatibility.IPluginPackage;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.version.Version;

import org.bukkit.plugin.Plugin;

/**
 * Name is fixed at construction; update() refreshes state from a plugin with that name.
 */
class PluginPackage implements IPluginPackage {

    private final String name;

    private boolean enabled = false;

    private String versionString;
    private Version parsedVersion;

    private Plugin plugin;

    PluginPackage(final String name) {
        this.name = name;
    }

    void update(final Plugin plugin, final boolean enabled) {
        // A package is bound to one plugin name for its lifetime.
        if (!plugin.getName().equals(name)) {
            throw new IllegalStateException("Can't change plugin on runtime for package");
        }
        this.enabled = enabled;
        this.versionString = plugin.getDescription().getVersion();
        // Example: "1.2.3[dev]" is parsed as "1.2.3". The raw versionString is always replaced,
        // even when parsing fails; a version with no leading number parses to null.
        try {
            // Anything from the first '[' on is ignored when parsing
            this.parsedVersion = MinecraftVersion.fromString(versionString.contains("[") ? versionString.split("\\[", 2)[0] : versionString);
        } catch (Exception e) {
            this.parsedVersion = null; // A missing (null) version leaves no parsed version either
        }
        // The plugin reference is kept only while enabled; otherwise getPlugin() returns null.
        this.plugin = enabled ? plugin : null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Plugin getPlugin() {
        return plugin;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasParsedVersion() {
        return parsedVersion != null;
    }

    @Override
    public Version getParsedVersion() {
        return parsedVersion;
    }

    @Override
    public String getVersion() {
        return versionString;
    }

}
