/*
 * Keeps schematic updates grouped by the schematic class they target, each group kept sorted, and
 * applies those newer than a schematic's format version. A class stays in the map only while it
 * has at least one update, which lets hasUpdates be a plain key check.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.ISchematicUpdater;
import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Collect;

public final class SchematicUpdateRegistry implements ISchematicUpdater {

	private final HashMap<Class<?>, ArrayList<SchematicUpdate<?>>> updatesByType = new HashMap<>();

	@Override
	public boolean register(final SchematicUpdate<?> update) {
		if (update == null) {
			return false;
		}
		final ArrayList<SchematicUpdate<?>> updates = updatesByType.computeIfAbsent(update.getType(), key -> new ArrayList<>());
		// An update is refused if it is already present or its version isSimilar to one in the
		// group. sort(null) uses the updates' natural order, which apply follows.
		if (updates.contains(update) || updates.stream().anyMatch(entry -> entry.getVersion().isSimilar(update.getVersion()))) {
			return false;
		}
		updates.add(update);
		updates.sort(null);
		return true;
	}

	@Override
	public boolean unregister(final long id) {
		if (updatesByType.isEmpty()) {
			return false;
		}
		// Ids are searched across all groups at once, and only the first match is removed.
		for (final SchematicUpdate<?> update : updatesByType.values().stream().collect(Collect.combineList())) {
			if (update.getId() == id) {
				return removeUpdate(update);
			}
		}
		return false;
	}

	public boolean removeUpdate(final SchematicUpdate<?> update) {
		if (update == null) {
			return false;
		}
		final ArrayList<SchematicUpdate<?>> updates = updatesByType.get(update.getType());
		if (updates == null) {
			return false;
		}
		updates.remove(update);
		if (updates.isEmpty()) {
			updatesByType.remove(update.getType());
		}
		return true;
	}

	@Override
	public boolean hasUpdates(final Class<?> type) {
		return updatesByType.containsKey(type);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends ISchematic> boolean apply(final T schematic, final boolean preLoad) {
		if (updatesByType.isEmpty() || schematic == null) {
			return false;
		}
		// Groups are found by the schematic's exact runtime class, so updates registered for a
		// supertype are not run.
		final ArrayList<SchematicUpdate<?>> updates = updatesByType.get(schematic.getClass());
		if (updates == null) {
			return false;
		}
		final MinecraftVersion version = schematic.getFormatVersion();
		final int length = updates.size();
		try {
			// Updates run in sorted order. The first one returning false stops the run with false,
			// leaving earlier ones applied. A ClassCastException from the raw call also yields
			// false.
			for (int i = 0; i < length; i++) {
				final SchematicUpdate<?> update = updates.get(i);
				if (update.getVersion().isHigher(version) && update.isPreLoad() == preLoad) {
					if (!((SchematicUpdate) update).update(null, schematic)) {
						return false;
					}
				}
			}
			return true;
		} catch (final ClassCastException exception) {
			return false;
		}

	}

}
