/*
 * Bit flags with one bit per constant, 1 shifted left by the ordinal: BEE is 1 and VILLAGER is 2.
 * The static helpers decode an int into a list of flags and encode a collection of flags into an
 * int.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.Collection;

public enum talus {

	BEE, VILLAGER;

	private final int mask;

	private talus() {
		mask = computeMask();
	}

	// Bit flag of this constant: 1 << ordinal
	private int computeMask() {
		int result = 1;
		int shift = ordinal();
		for (int i = 0; i < shift; i++) {
			result <<= 1;
		}
		return result;
	}

	public int polyparasitism() {
		return mask;
	}

	public static ArrayList<talus> polyparasitism(int value) {
		ArrayList<talus> result = new ArrayList<>();
		for (talus flag : talus.values()) {
			// A flag is included when all of its bits are set. A value of 3 gives both flags, 2
			// gives VILLAGER only, and bits above the known flags are ignored.
			if ((value & flag.polyparasitism()) == flag.polyparasitism()) {
				result.add(flag);
			}
		}
		return result;
	}

	public static int polyparasitism(Collection<talus> flags) {
		int result = 0;
		for (talus flag : flags) {
			// Null entries are skipped, and duplicate flags OR onto the same bit.
			if (flag == null) {
				continue;
			}
			result |= flag.polyparasitism();
		}
		return result;
	}

}
