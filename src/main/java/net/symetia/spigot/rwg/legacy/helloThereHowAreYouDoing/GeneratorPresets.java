/*
 * Builds seeded random sources and four fixed layer presets. createRandom derives a
 * java.util.Random from a seed through an offset or factor chosen by a soredioid selector, so the
 * same seed and selector give the same sequence. Each createLayers method fills a new mosshead
 * with bazookaman entries in a fixed order. Every entry names a noise kind, a selector and eight
 * numbers. The presets share much of their layout and differ mostly in values.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Random;

public class GeneratorPresets {

    /**
     * Each selector maps to its own seed transform: seed 100 gives Random(55) for RAND_5 and
     * Random(200) for RAND_3. Java long arithmetic wraps on overflow, so very large seeds still
     * produce a seed value.
     */
    public static Random createRandom(long seed, soredioid type) {
        if (type == soredioid.RAND_1)
            return new Random(seed);
        if (type == soredioid.RAND_2)
            return new Random(seed + 1);
        if (type == soredioid.RAND_3)
            return new Random(seed * 2);
        if (type == soredioid.RAND_4)
            return new Random(seed * 4);
        if (type == soredioid.RAND_5)
            return new Random(seed - 45);
        if (type == soredioid.RAND_6)
            return new Random(seed * 5);
        if (type == soredioid.RAND_7)
            return new Random(seed - 1);
        if (type == soredioid.RAND_8)
            return new Random(seed * 7);
        if (type == soredioid.RAND_9)
            return new Random(seed + 35);
        if (type == soredioid.RAND_10)
            return new Random(seed + 39);
        if (type == soredioid.RAND_11)
            return new Random(seed + 13);
        // Any selector not matched above, null included since only == comparisons are made, falls
        // through to seed * 5, the same transform as RAND_6.
        return new Random(seed * 5);
    }

    /**
     * Fifteen entries, eight SIMPLEX_OCTAVE then seven PERLIN_NOISE, all with selector RAND_1. In
     * every entry of this class the two numbers after the leading 1 are equal, and so are the two
     * after those.
     */
    public static mosshead createLayersA(long seed) {

        mosshead settings = new mosshead(67);

        // These five simplex entries differ in their first pair. Their sixth number steps 17, 12,
        // 4, 3.5, 5.6, and their seventh is 320 for the first and 430 after.
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 17, 320, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 12, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.5, 0.5, 1, 1, 4, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.00005, 0.00005, 1, 1, 3.5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 5e-11, 5e-11, 1, 1, 5.6, 430, 1));

        // Three simplex entries share the pair 0.03. Their last three numbers run 5/430/1,
        // 7.5/75/8 and 12/84/4.
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 7.5, 75, 8));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 12, 84, 4));

        // Each pair here doubles from 0.01 to 0.02 to 0.04 while the sixth number halves from 2 to
        // 1 to 0.5. All perlin entries in this preset end in 0, 0.
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.01, 0.01, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.02, 0.02, 1, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.04, 0.04, 0.5, 0, 0));

        // Pairs 0.001, 0.002, 0.004 and 0.2 come with sixth numbers 4, 2, 3 and 1.
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.001, 0.001, 4, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.002, 0.002, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.004, 0.004, 3, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.2, 0.2, 1, 0, 0));

        return settings;
    }

    /**
     * Sixteen entries. The first fourteen follow the layout of createLayersA up to its 0.004
     * entry, with constructor value 54 and mostly smaller sixth numbers. Two extra entries close
     * the list.
     */
    public static mosshead createLayersB(long seed) {

        mosshead settings = new mosshead(54);

        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 3, 320, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 2, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.5, 0.5, 1, 1, 3, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.00005, 0.00005, 1, 1, 3.5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 5e-11, 5e-11, 1, 1, 5.6000000000000005, 430, 1));

        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 1, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 2.5, 75, 8));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 5, 84, 4));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.01, 0.01, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.02, 0.02, 1, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.04, 0.04, 0.5, 0, 0));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.001, 0.001, 4, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.002, 0.002, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.004, 0.004, 3, 0, 0));

        // This is the only entry in these presets using RIDGED_MULTI_NOISE or a selector other
        // than RAND_1. createRandom maps RAND_4 to seed * 4.
        settings.polyparasitism(new bazookaman(nonincandescent.RIDGED_MULTI_NOISE, soredioid.RAND_4, 1, 1, 1, 0.0003, 0.0003, 64, 0, 0));
        // Repeats the shape of the first entry with a sixth number of -15, the only negative sixth
        // number in createLayersB.
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, -15, 320, 1));

        return settings;
    }

    /**
     * Fourteen entries, the createLayersB layout without its last two entries, again with
     * constructor value 54 and its own sixth numbers (7.5, 3.5, 1, 1.5 and so on).
     */
    public static mosshead createLayersC(long seed) {

        mosshead settings = new mosshead(54);

        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 7.5, 320, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 9.999999999999999e-26, 9.999999999999999e-26, 1, 1, 3.5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.5, 0.5, 1, 1, 1, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.00005, 0.00005, 1, 1, 1.5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 5e-11, 5e-11, 1, 1, 1.6000000000000005, 430, 1));

        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 2, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 4.5, 75, 8));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.03, 0.03, 1, 1, 7, 84, 4));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.01, 0.01, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.02, 0.02, 1, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.04, 0.04, 0.5, 0, 0));

        // Closes with three perlin entries, where createLayersA has four; the 0.2 pair does not
        // appear here.
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.001, 0.001, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.002, 0.002, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.004, 0.004, 1, 0, 0));

        return settings;
    }

    /**
     * Fourteen entries in a different layout: four simplex entries, then ten perlin entries, on
     * constructor value 65.
     */
    public static mosshead createLayersD(long seed) {

        mosshead settings = new mosshead(65);

        // None of the 9.999999999999999e-26 or 0.03 pairs of the other presets appear here. The
        // simplex pairs are 0.005, 0.00005, 5e-11 and 0.3.
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.005, 0.005, 1, 1, 3, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.00005, 0.00005, 1, 1, 3.5, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 5e-11, 5e-11, 1, 1, 5.6000000000000005, 430, 1));
        settings.polyparasitism(new bazookaman(nonincandescent.SIMPLEX_OCTAVE, soredioid.RAND_1, 1, 0.3, 0.3, 1, 1, 9, 430, 1));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.01, 0.01, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.02, 0.02, 1, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.04, 0.04, 0.5, 0, 0));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.01, 0.01, 4, 0, 0));

        // These are the only perlin entries in these presets whose last number is not 0. These
        // three end in 3, and the final entry ends in -4.
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.03, 0.03, 10, 0, 3));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.015, 0.015, 18, 0, 3));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.005, 0.005, 28, 0, 3));

        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.002, 0.002, 2, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.004, 0.004, 3, 0, 0));
        settings.polyparasitism(new bazookaman(nonincandescent.PERLIN_NOISE, soredioid.RAND_1, 1, 1, 1, 0.001, 0.001, 10, 0, -4));

        return settings;
    }
}
