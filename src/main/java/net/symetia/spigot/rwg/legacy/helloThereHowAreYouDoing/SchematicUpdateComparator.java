/*
 * Orders schematic updates by the natural ordering of their getVersion() values. The private
 * constructor means callers share INSTANCE rather than creating their own.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Comparator;

import net.symetia.spigot.rwg.legacy.api.schematic.update.SchematicUpdate;

public final class SchematicUpdateComparator implements Comparator<SchematicUpdate<?>> {

	public static final SchematicUpdateComparator INSTANCE = new SchematicUpdateComparator();

	private SchematicUpdateComparator() {}

	public int compareVersions(SchematicUpdate<?> update1, SchematicUpdate<?> update2) {
		return update1.getVersion().compareTo(update2.getVersion());
	}

	@Override
	public int compare(SchematicUpdate<?> o1, SchematicUpdate<?> o2) {
		return compareVersions(o1, o2);
	}

}
