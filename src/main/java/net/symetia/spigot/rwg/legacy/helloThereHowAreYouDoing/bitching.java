/*
 * Decides for each block whether three-dimensional Perlin noise, seeded from the world through
 * noneligibility, exceeds a threshold. Coordinates are multiplied by classicised, and the noise
 * uses one octave with unfreeing and erithacus as frequency and amplitude.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.World;
import org.bukkit.util.noise.PerlinNoiseGenerator;

public class bitching {

    private final PerlinNoiseGenerator generator;
    private double threshold = 0.3D;
    private final tubwoman settings;

    public bitching(World world, tubwoman settings) {
	generator = new PerlinNoiseGenerator(noneligibility.polyparasitism(world));
	// Example: rakhal 0.2 gives threshold 0.8, so only noise above 0.8 passes.
	threshold = 1.0D - settings.rakhal();
	this.settings = settings;

    }

    public boolean polyparasitism(int x, int y, int z) {
	return generator.noise(x * settings.classicised(), y * settings.classicised(), z * settings.classicised(), 1, settings.unfreeing(), settings.erithacus()) > threshold;
    }

}
