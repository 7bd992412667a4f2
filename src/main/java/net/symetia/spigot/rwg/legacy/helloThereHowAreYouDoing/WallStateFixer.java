/*
 * Data fixer registered with the plugin for the "minecraft" namespace and version 1.16. For block
 * ids ending in "_wall" it rewrites the four side properties, and it leaves all other blocks
 * untouched.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.VersionForwardDataFixer;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import org.bukkit.plugin.Plugin;

public final class WallStateFixer extends VersionForwardDataFixer {

    public WallStateFixer(final Plugin plugin) {
        super(plugin, "minecraft", MinecraftVersion.of(1, 16));
    }

    @Override
    protected void apply(final BlockStateEditor stateEditor) {

        // A suffix test on the id, so any id ending in "_wall" matches, whatever the wall's
        // material.
        if (!stateEditor.getId().endsWith("_wall"))
            return;

        // Each side value "true" (any case) becomes "low", and every other value becomes "none".
        stateEditor.map(value -> Boolean.parseBoolean(value) ? "low" : "none", "west", "east", "north", "south");
    }

}
