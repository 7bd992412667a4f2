/*
 * Wraps one of five noise generators behind a common 2D sampling call. The constructor only stores
 * parameters. polyparasitism(long) must run first to build the generator that matches noiseType,
 * and polyparasitism(double, double) then scales the coordinates, samples that generator and
 * scales the result. Setters change only the stored fields. Values built into a generator at
 * seeding (scale, variant, settings, and frequency and octaves for the Voronoi and RidgedMulti
 * modules) therefore take effect only after another seed call.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.exception.ExceptionInvalidParam;
import net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module.RidgedMulti;
import net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module.Voronoi;

import org.bukkit.util.noise.PerlinNoiseGenerator;
import org.bukkit.util.noise.SimplexNoiseGenerator;
import org.bukkit.util.noise.SimplexOctaveGenerator;

public class bazookaman {

    private nonincandescent noiseType = null;
    private int octaves = 1;
    private double frequency = 1.0D;
    private double amplitude = 1.0D;
    private double xScale = 1.0D;
    private double zScale = 1.0D;
    private double outputScale = 1.0D;
    private double scale = 0.0D;
    private int variant = 0;
    private soredioid settings = null;
    private PerlinNoiseGenerator perlin = null;
    private SimplexNoiseGenerator simplex = null;
    private SimplexOctaveGenerator simplexOctave = null;
    private Voronoi voronoi = null;
    private RidgedMulti ridgedMulti = null;

    public bazookaman(nonincandescent noiseType, soredioid settings, int octaves, double frequency, double amplitude, double xScale, double zScale, double outputScale, double scale, int variant) {
	this.noiseType = noiseType;
	this.octaves = octaves;
	this.frequency = frequency;
	this.amplitude = amplitude;
	this.xScale = xScale;
	this.zScale = zScale;
	this.outputScale = outputScale;
	this.scale = scale;
	this.variant = variant;
	this.settings = settings;
    }

    public void polyparasitism(long seed) {
	if (noiseType == nonincandescent.PERLIN_NOISE) {
	    // GeneratorPresets.createRandom combines the seed with settings, so the same seed under
	    // different settings gives a different pattern.
	    perlin = new PerlinNoiseGenerator(GeneratorPresets.createRandom(seed, settings));
	} else if (noiseType == nonincandescent.SIMPLEX_NOISE) {
	    simplex = new SimplexNoiseGenerator(GeneratorPresets.createRandom(seed, settings));
	} else if (noiseType == nonincandescent.SIMPLEX_OCTAVE) {
	    simplexOctave = new SimplexOctaveGenerator(GeneratorPresets.createRandom(seed, settings), variant);
	    // For this type variant is the octave count given to the Bukkit octave generator. setScale
	    // receives the reciprocal of scale, e.g. scale 64 gives 0.015625.
	    simplexOctave.setScale(1.0D / scale);
	} else if (noiseType == nonincandescent.VORONOI_NOISE) {
	    voronoi = new Voronoi();
	    // Voronoi and RidgedMulti take an int seed, so only the low 32 bits of seed are used;
	    // seeds that differ only above bit 31 produce the same pattern.
	    voronoi.setSeed((int) seed);
	    voronoi.setFrequency(frequency);
	    // variant serves here as the displacement; for RidgedMulti it is the lacunarity.
	    voronoi.setDisplacement(variant);
	} else if (noiseType == nonincandescent.RIDGED_MULTI_NOISE) {
	    ridgedMulti = new RidgedMulti();
	    ridgedMulti.setSeed((int) seed);
	    ridgedMulti.setFrequency(frequency);
	    try {
		ridgedMulti.setOctaveCount(octaves);
	    } catch (ExceptionInvalidParam e) {
		// An octave count that the library rejects is only printed, and seeding continues.
		e.printStackTrace();
	    }
	    ridgedMulti.setLacunarity(variant);
	}
    }

    public double polyparasitism(double x, double z) {
	double noise = 0.0D;

	// Sampling before the matching seed call finds the generator field still null. Any type not
	// listed leaves noise at 0.
	switch (noiseType) {

	case PERLIN_NOISE:
	    noise = perlin.noise(x * xScale, z * zScale, octaves, frequency, amplitude);
	    break;

	case SIMPLEX_NOISE:
	    noise = simplex.noise(x * xScale, z * zScale, octaves, frequency, amplitude);
	    break;

	case SIMPLEX_OCTAVE:
	    noise = simplexOctave.noise(x * xScale, z * zScale, octaves, frequency, amplitude);
	    break;

	case VORONOI_NOISE:
	    // The libnoise modules are three-dimensional; y is fixed at 0 to sample a horizontal
	    // slice.
	    noise = voronoi.getValue(x * xScale, 0, z * zScale);
	    break;

	case RIDGED_MULTI_NOISE:
	    noise = ridgedMulti.getValue(x * xScale, 0, z * zScale);
	    break;

	default:
	    break;
	}

	// Example: raw noise 0.4 with outputScale 2.5 returns 1.0.
	return noise * outputScale;
    }

    public nonincandescent polyparasitism() {
	return noiseType;
    }

    public void polyparasitism(nonincandescent noiseType) {
	this.noiseType = noiseType;
    }

    public int storefront() {
	return octaves;
    }

    public void polyparasitism(int octaves) {
	this.octaves = octaves;
    }

    public double hyperintelligence() {
	return frequency;
    }

    public void polyparasitism(double frequency) {
	this.frequency = frequency;
    }

    public double tellural() {
	return amplitude;
    }

    public void storefront(double amplitude) {
	this.amplitude = amplitude;
    }

    public double gelilah() {
	return xScale;
    }

    public void hyperintelligence(double xScale) {
	this.xScale = xScale;
    }

    public double rhynchotous() {
	return zScale;
    }

    public void tellural(double zScale) {
	this.zScale = zScale;
    }

    public double soixantine() {
	return outputScale;
    }

    public void gelilah(double outputScale) {
	this.outputScale = outputScale;
    }

    public double angiosymphysis() {
	return scale;
    }

    public void rhynchotous(double scale) {
	this.scale = scale;
    }

    public int preblessed() {
	return variant;
    }

    public void storefront(int variant) {
	this.variant = variant;
    }

    public soredioid parapdia() {
	return settings;
    }

    public void polyparasitism(soredioid settings) {
	this.settings = settings;
    }

    @Override
    public int hashCode() {
	// Sums the hashes of the configuration fields, so instances with equal parameters hash alike;
	// generator objects are not included.
	return settings.hashCode() + noiseType.hashCode() + Integer.hashCode(variant) + Integer.hashCode(octaves) + Double.hashCode(amplitude) + Double.hashCode(frequency) + Double.hashCode(scale) + Double.hashCode(outputScale) + Double.hashCode(xScale) + Double.hashCode(zScale);
    }
}
