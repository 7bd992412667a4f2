/*
 * Registers a schematic update tied to version 1.1.0 for SchematicData. updateInternal casts the
 * schematic, and updateFormat passes 0, 1, 0 to its format version's update.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import org.bukkit.plugin.Plugin;

public class SchematicFormatUpdate110 extends SchematicUpdate {

    public SchematicFormatUpdate110(final Plugin plugin) {
        super(plugin, MinecraftVersion.of(1, 1, 0), SchematicData.class, true);
    }

    protected void updateFormat(final RealisticWorldGenerator generator, final SchematicData schematic) {
        schematic.getFormatVersion().update(0, 1, 0);
    }

    @Override
    protected void updateInternal(RealisticWorldGenerator generator, ISchematic schematic) {
        // A schematic that is not SchematicData makes this cast throw ClassCastException.
        updateFormat(generator, (SchematicData) schematic);
    }

}
