/*
 * Stand-in for Bukkit's org.bukkit.util.noise.SimplexOctaveGenerator: a stack of independently
 * seeded simplex noises summed as octaves.
 */
package org.bukkit.util.noise;

import java.util.Random;

/**
 * A fixed number of simplex octaves, each with its own permutation drawn from one seeded random.
 * Coordinates are multiplied by the scale before sampling.
 */
public class SimplexOctaveGenerator
{

    private final SimplexNoiseGenerator[] octaves;
    private double scale = 1;

    public SimplexOctaveGenerator( final Random random, final int octaves )
    {
        this.octaves = new SimplexNoiseGenerator[octaves];
        for ( int i = 0; i < octaves; i++ )
        {
            this.octaves[i] = new SimplexNoiseGenerator( random );
        }
    }

    public void setScale( final double scale )
    {
        this.scale = scale;
    }

    /**
     * Sum over the octaves of 3D simplex noise: octave n samples at frequency^n times the scaled
     * point and is weighted by amplitude^n.
     */
    public double noise( final double x, final double y, final double z, final double frequency, final double amplitude )
    {
        double result = 0;
        double freq = 1;
        double amp = 1;
        for ( final SimplexNoiseGenerator octave : octaves )
        {
            result += octave.noise( x * freq * scale, y * freq * scale, z * freq * scale ) * amp;
            freq *= frequency;
            amp *= amplitude;
        }
        return result;
    }

}
