/*
 * Compares Bukkit Locations by horizontal block distance from the inherited distance(x, z),
 * optionally scaled by how far the block's Y lies from a fixed height.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.Location;

public class LocationDistanceComparator extends DistanceComparator<Location> {

    private boolean heightScaled = false;
    private int height;

    public LocationDistanceComparator(int seed, int radius) {
	super(seed, radius);
    }

    public LocationDistanceComparator(int seed, int h, int radius) {
	super(seed, radius);
	height = Math.abs(h);
	heightScaled = true;
    }

    @Override
    protected long measure(Location location) {
	// Example with height 100: a location at Y 75 at distance 40 gives floor(40 * 25 / 100) = 10,
	// and Y equal to height gives 0.
	return heightScaled ? (long) Math.floor(distance(location.getBlockX(), location.getBlockZ()) * ((double) Math.abs(height - Math.abs(location.getBlockY())) / (double) height)) : distance(location.getBlockX(), location.getBlockZ());
    }

}
