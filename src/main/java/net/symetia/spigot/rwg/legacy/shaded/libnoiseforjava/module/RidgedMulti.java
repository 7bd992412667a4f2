package net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module;

import net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.exception.ExceptionInvalidParam;

/**
 * Ridged multifractal noise: octaves of gradient noise folded into sharp ridges (1 - |n|, squared),
 * each octave weighted by the one before so ridges get finer detail than valleys. Output is about
 * [-1, 1].
 */
public class RidgedMulti
{
    
    private static final int MAX_OCTAVES = 30;
    private static final double GAIN = 2.0;
    
    private int seed = 0;
    private double frequency = 1.0;
    private double lacunarity = 2.0;
    private int octaveCount = 6;
    
    public void setSeed( final int seed )
    {
        this.seed = seed;
    }
    
    public void setFrequency( final double frequency )
    {
        this.frequency = frequency;
    }
    
    /**
     * Frequency multiplier from one octave to the next.
     */
    public void setLacunarity( final double lacunarity )
    {
        this.lacunarity = lacunarity;
    }
    
    /**
     * Between 1 and 30 octaves.
     */
    public void setOctaveCount( final int octaveCount ) throws ExceptionInvalidParam
    {
        // Zero octaves would make maxSum 0 and getValue return NaN (0 / 0). The upper bound caps
        // the loop per call.
        if ( octaveCount < 1 || octaveCount > MAX_OCTAVES )
        {
            throw new ExceptionInvalidParam( "Octave count must be between 1 and " + MAX_OCTAVES + ", was " + octaveCount );
        }
        this.octaveCount = octaveCount;
    }
    
    public double getValue( double x, double y, double z )
    {
        x *= frequency;
        y *= frequency;
        z *= frequency;
        double sum = 0;
        double maxSum = 0;
        double weight = 1;
        double octaveFrequency = 1;
        for ( int octave = 0; octave < octaveCount; octave++ )
        {
            // Each octave gets its own seed offset, so octaves are not scaled copies of one
            // another.
            double signal = 1 - Math.abs( NoiseCore.gradient( x, y, z, seed + octave * 1013 ) );
            // Squares the ridge and scales it by the previous octave's weight; the first octave
            // has weight 1.
            signal *= signal * weight;
            // Clamped to [0, 1]. With GAIN 2, a signal of 0.5 or more passes full weight to the
            // next octave.
            weight = Math.max( 0, Math.min( 1, signal * GAIN ) );
            // Higher octaves count less: each weighs 1 / its frequency.
            final double spectral = 1 / octaveFrequency;
            sum += signal * spectral;
            maxSum += spectral;
            x *= lacunarity;
            y *= lacunarity;
            z *= lacunarity;
            octaveFrequency *= lacunarity;
        }
        // Divides by the sum of the octave weights, then maps [0, 1] to [-1, 1]. With lacunarity 2
        // and two octaves, maxSum is 1 + 0.5 = 1.5.
        return sum / maxSum * 2 - 1;
    }
    
}
