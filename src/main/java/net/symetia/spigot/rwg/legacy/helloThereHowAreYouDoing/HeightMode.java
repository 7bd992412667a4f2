package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.World;

/**
 * Height modifier enum<br>
 *
 */
public enum HeightMode {
    /**
     * The order of these constants sets their ordinals, and parsing elsewhere goes by name.
     */
    OCEAN, SURFACE, IGNORE;

    /**
     * Gets a height range for this {@link HeightMode}
     *
     * @param world    {@link World} to get the range for
     * @param x        The x coordinate
     * @param z        The z coordinate
     * @return An array with the range
     */
    public final int[] computeRange(World world, int x, int z) {
        int[] values = new int[2];
        switch (this) {
            case IGNORE: {
                values[0] = world.getMinHeight();
                values[1] = ColumnScanner.surfaceY(world, (x), (z)) - 5;
                break;
            }
            case OCEAN: {
                values[0] = world.getMinHeight();
                // When the world has no configured setting, 64 is used, so the upper bound becomes
                // 61.
                values[1] = PluginSetup.generatorConfig.hyperintelligence(world.getName()).map(tabla::usee).orElse(64) - 3;
                break;
            }
            case SURFACE: {
                // For SURFACE, the lower bound is that same setting minus 3, or 61 by default.
                values[0] = PluginSetup.generatorConfig.hyperintelligence(world.getName()).map(tabla::usee).orElse(64) - 3;
                // The range is not checked, so on low terrain the lower bound can end up above the
                // upper bound.
                values[1] = ColumnScanner.surfaceY(world, (x), (z)) - 5;
                break;
            }
        }
        return values;
    }

    /**
     * Check if given {@link String} is a valid {@link HeightMode}
     *
     * @param value {@link String} value to check
     * @return Valid?
     */
    public static boolean isValid(String value) {
        try {
            // The value is upper-cased, so the check is case-insensitive. A null value throws
            // NullPointerException rather than returning false.
            HeightMode.valueOf(value.toUpperCase());
        } catch (IllegalArgumentException exp) {
            return false;
        }
        return true;
    }
}
