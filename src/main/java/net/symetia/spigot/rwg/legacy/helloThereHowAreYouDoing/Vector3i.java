package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class Vector3i {

	private int x, y, z;

	public Vector3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3i() {}

	public int getX() {
		return this.x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return this.y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getZ() {
		return this.z;
	}

	public void setZ(int z) {
		this.z = z;
	}

	/**
	 * Returns a new instance and leaves both operands unchanged.
	 */
	public Vector3i add(Vector3i other) {
		return new Vector3i(x + other.x, y + other.y, z + other.z);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof Vector3i)) {
			return false;
		}
		Vector3i other = (Vector3i) o;
		return x == other.x && y == other.y && z == other.z;
	}

	/**
	 * Distinct for x and z in 0..2047 and y in 0..1023. Outside that range, or for negative
	 * values, the ORed bits can overlap and positions can share a hash; equals still tells them
	 * apart.
	 */
	@Override
	public int hashCode() {
		return (y << 22) | (x << 11) | (z << 0);
	}

	public double horizontalDistance(Vector3i other) {
		return Math.sqrt(horizontalDistanceSquared(other));
	}

	public double horizontalDistanceSquared(Vector3i other) {
		return square(x - other.x) + square(z - other.z);
	}

	public double distance(Vector3i other) {
		return Math.sqrt(distanceSquared(other));
	}

	public double distanceSquared(Vector3i other) {
		return horizontalDistanceSquared(other) + square(y - other.y);
	}

	private double square(double d) {
		return d * d;
	}

	/**
	 * Only covers x and z in 0..15 and y in 0..255, which gives 65536 entries.
	 */
	private static final Vector3i[] CACHE;

	static {
		CACHE = new Vector3i[1 << 16];
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 256; y++) {
					CACHE[(x << 12) + (z << 8) + y] = new Vector3i(x, y, z);
				}
			}
		}
	}

	/**
	 * Index example: of(1, 2, 3) gives 4096 + 768 + 2 = 4866. Out-of-range arguments either throw
	 * ArrayIndexOutOfBoundsException or land on another position, e.g. y = 256 hits z + 1. The
	 * returned instances are shared, so calling a setter on one changes it for every caller.
	 */
	public static Vector3i of(int x, int y, int z) {
		return CACHE[(x << 12) + (z << 8) + y];
	}

}
