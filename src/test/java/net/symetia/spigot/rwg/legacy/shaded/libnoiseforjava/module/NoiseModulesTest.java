/*
 * Builds RidgedMulti and Voronoi modules from factories that differ only in seed, then samples 200
 * points. Same seeds must give identical values, different seeds must give some different values,
 * and all outputs must stay in range.
 */
package net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.IntFunction;

import net.symetia.spigot.rwg.legacy.shaded.libnoiseforjava.exception.ExceptionInvalidParam;

import org.junit.jupiter.api.Test;

/**
 * The same seed gives the same terrain; another seed gives other terrain; values stay in range.
 */
class NoiseModulesTest
{
    
    @Test
    void seededModulesRepeat() throws Exception
    {
        final IntFunction<RidgedMulti> ridged = seed ->
        {
            final RidgedMulti module = new RidgedMulti();
            module.setSeed( seed );
            module.setFrequency( 0.01 );
            module.setLacunarity( 2 );
            return module;
        };
        final IntFunction<Voronoi> voronoi = seed ->
        {
            final Voronoi module = new Voronoi();
            module.setSeed( seed );
            module.setFrequency( 0.05 );
            module.setDisplacement( 3 );
            return module;
        };
        final RidgedMulti r1 = ridged.apply( 42 );
        // The octave count is set after the factory and is the same for all three ridged modules,
        // so only the seed differs between them.
        r1.setOctaveCount( 4 );
        final RidgedMulti r2 = ridged.apply( 42 );
        r2.setOctaveCount( 4 );
        final RidgedMulti r3 = ridged.apply( 43 );
        r3.setOctaveCount( 4 );
        final Voronoi v1 = voronoi.apply( 42 );
        final Voronoi v2 = voronoi.apply( 42 );
        final Voronoi v3 = voronoi.apply( 43 );
        double ridgedDiff = 0;
        double voronoiDiff = 0;
        for ( int i = 0; i < 200; i++ )
        {
            // Points lie along a line with non-integer steps, starting at x -900, z 250; for
            // example, i = 100 gives x 437 and z -541.
            final double x = i * 13.37 - 900;
            final double z = i * -7.91 + 250;
            final double r = r1.getValue( x, 0, z );
            final double v = v1.getValue( x, 0, z );
            assertEquals( r, r2.getValue( x, 0, z ) );
            assertEquals( v, v2.getValue( x, 0, z ) );
            assertTrue( r >= -1 && r <= 1, "ridged " + r );
            // The range checked for Voronoi matches the displacement of 3 set in its factory.
            assertTrue( v >= -3 && v <= 3, "voronoi " + v );
            ridgedDiff += Math.abs( r - r3.getValue( x, 0, z ) );
            voronoiDiff += Math.abs( v - v3.getValue( x, 0, z ) );
        }
        // A summed absolute difference above zero means seeds 42 and 43 disagree at some point;
        // they need not differ at every point.
        assertNotEquals( 0.0, ridgedDiff );
        assertNotEquals( 0.0, voronoiDiff );
        // An octave count of 0 must be rejected with ExceptionInvalidParam.
        assertThrows( ExceptionInvalidParam.class, () -> r1.setOctaveCount( 0 ) );
    }
    
}
