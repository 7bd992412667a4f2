/*
 * Lists three placement values; polyparasitism reports, ignoring case, whether a string names one
 * of them.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum Alignment {

	FLOOR, WALL, ROOF;

	public static boolean polyparasitism(String string) {
		try {
			valueOf(string.toUpperCase());
			return true;
		} catch (IllegalArgumentException ex) {
			return false;
		}
	}

}
