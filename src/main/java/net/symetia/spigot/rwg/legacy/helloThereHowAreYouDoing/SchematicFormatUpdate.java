/*
 * Schematic update registered for version 1.1.1 of SchematicData. It applies update(0, 0, 1) to
 * the schematic's format version.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import org.bukkit.plugin.Plugin;

public class SchematicFormatUpdate extends SchematicUpdate {

    public SchematicFormatUpdate(final Plugin plugin) {
        super(plugin, MinecraftVersion.of(1, 1, 1), SchematicData.class, true);
    }

    protected void updateFormat(final RealisticWorldGenerator core, final SchematicData schematic) {
        // Modifies the format version object the schematic returns, rather than replacing it.
        schematic.getFormatVersion().update(0, 0, 1);
    }

    @Override
    protected void updateInternal(final RealisticWorldGenerator core, final ISchematic schematic) {
        // The cast assumes every schematic passed in is SchematicData; any other ISchematic throws
        // ClassCastException.
        updateFormat(core, (SchematicData) schematic);
    }

}
