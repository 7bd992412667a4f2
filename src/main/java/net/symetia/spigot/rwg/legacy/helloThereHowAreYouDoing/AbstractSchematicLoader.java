/*
 * Defines a loader contract: one overload answers yes or no for a generator string, the other
 * builds a schematic.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;

public abstract class AbstractSchematicLoader {

    public abstract boolean polyparasitism(final String generator);

    public abstract AbstractSchematic<?, ?> polyparasitism(RealisticWorldGenerator plugin, File folder, String name);

}
