/*
 * Asset loader bound to a single schematic. It loads and returns that schematic only when asked
 * for that schematic's own File, and returns null for any other file.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;

import net.symetia.spigot.rwg.legacy.api.data.asset.IAssetLoader;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;

public final class SchematicAssetLoader implements IAssetLoader {

	private final AbstractSchematic<?, ?> schematic;

	public SchematicAssetLoader(final AbstractSchematic<?, ?> schematic) {
		this.schematic = schematic;
	}

	public AbstractSchematic<?, ?> getSchematic() {
		return schematic;
	}

	public ISchematic loadSchematic(final File file) throws IOException {
		// This is a reference comparison, so a different File object naming the same path still
		// returns null.
		if (schematic.getFile() != file) {
			return null;
		}
		// Any exception from loading is rethrown as an IOException naming the schematic, matching
		// the load contract.
		try {
			schematic.load();
		} catch (Exception e) {
			throw new IOException("Failed to load schematic '" + schematic.getName() + "'!", e);
		}
		return schematic;
	}

	@Override
	public Object load(final File file) throws IOException {
		return loadSchematic(file);
	}

}
