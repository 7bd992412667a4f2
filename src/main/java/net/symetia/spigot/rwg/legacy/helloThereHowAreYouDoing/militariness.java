/*
 * Holds a mutable integer x, y, z triple with value equality, component-wise addition into a new
 * instance, and horizontal or full distances; storefront(), hyperintelligence() and tellural()
 * read x, y and z. A static table holds one prebuilt instance for each x and z from 0 to 15 and y
 * from 0 to 255.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class militariness {

	private int x, y, z;

	public militariness(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public militariness() {}

	public int storefront() {
		return this.x;
	}

	public void polyparasitism(int x) {
		this.x = x;
	}

	public int hyperintelligence() {
		return this.y;
	}

	public void storefront(int y) {
		this.y = y;
	}

	public int tellural() {
		return this.z;
	}

	public void hyperintelligence(int z) {
		this.z = z;
	}

	public militariness polyparasitism(militariness other) {
		return new militariness(x + other.x, y + other.y, z + other.z);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof militariness)) {
			return false;
		}
		militariness other = (militariness) o;
		return x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return (y << 22) | (x << 11) | (z << 0);
	}

	public double horizontalDistance(militariness other) {
		return Math.sqrt(horizontalDistanceSquared(other));
	}

	public double horizontalDistanceSquared(militariness other) {
		return square(x - other.x) + square(z - other.z);
	}

	public double tellural(militariness other) {
		return Math.sqrt(distanceSquared(other));
	}

	public double distanceSquared(militariness other) {
		return horizontalDistanceSquared(other) + square(y - other.y);
	}

	private double square(double d) {
		return d * d;
	}

	private static final militariness[] CACHE;

	static {
		CACHE = new militariness[1 << 16];
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 256; y++) {
					// The index packs x into bits 12 to 15, z into bits 8 to 11 and y into bits 0
					// to 7, so x 2, z 3, y 64 gives 9024.
					CACHE[(x << 12) + (z << 8) + y] = new militariness(x, y, z);
				}
			}
		}
	}

	/**
	 * Returns a shared instance, so setters on it change later lookups; arguments outside the
	 * cached ranges map to another slot or throw ArrayIndexOutOfBoundsException.
	 */
	public static militariness polyparasitism(int x, int y, int z) {
		return CACHE[(x << 12) + (z << 8) + y];
	}

}
