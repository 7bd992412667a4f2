/*
 * Searches vertical block columns of a Bukkit World. scan steps a Location by dy while a Material
 * predicate holds and Y stays within the world's height range. Each finder builds a start point
 * and a predicate, then returns the Y where scan stopped. There are also helpers that parse
 * "x/y/z" strings and split coordinates into multiples of 16 and remainders.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public final class ColumnScanner {

    private static final Predicate<Material> CLEARABLE = type -> tetrazin.storefront(type)
            || tetrazin.polyparasitism(type) || tetrazin.hyperintelligence(type);

    private static final Predicate<Material> NOT_SOLID = type -> !tetrazin.storefront(type);

    private static final Predicate<Material> SOLID = tetrazin::storefront;

    private ColumnScanner() {}

    /**
     * The first test only holds at or above the world's height limit. origin is read at every
     * test, and clearSurfaceY and clearAt scan the same Location they pass in, so the Y compared
     * is the scan's current Y, not the start's.
     */
    public static Predicate<Material> predicateFor(final Location origin) {
        final int max = heightLimit(origin.getWorld());
        return type -> (tetrazin.storefront(type) && origin.getBlockY() >= max)
                || tetrazin.polyparasitism(type) || tetrazin.tellural(type);
    }

    /**
     * Location.add mutates in place, so the caller's start Location ends where the scan stopped.
     * The start block itself is tested first, and the result is the first block that fails
     * keepGoing, or the first one past the world's heights.
     */
    public static Location scan(final Location start, final int dy, final Predicate<Material> keepGoing) {
        Location at = start;
        // The loop body is empty: moving and reading the next type happen in the update clause,
        // and the loop ends once the predicate fails or Y leaves [minHeight, maxHeight).
        for (Material t = at.getBlock().getType(); keepGoing.test(t) && at.getBlockY() >= at.getWorld().getMinHeight()
                && at.getBlockY() < at.getWorld().getMaxHeight(); t = at.add(0, dy, 0).getBlock().getType()) {
            ;
        }
        return at;
    }

    public static int surfaceY(final World world, final int x, final int z) {
        final Location top = world.getHighestBlockAt(x, z).getLocation();
        // Walks down from the highest block while CLEARABLE holds and returns the Y of the first
        // block that fails it.
        return scan(top, -1, CLEARABLE).getBlockY();
    }

    public static int openAboveBottom(final World world, final int x, final int z) {
        return openAbove(world, x, world.getMinHeight(), z);
    }

    public static int solidAbove(final World world, final int x, final int y, final int z) {
        // Starts one block above y and climbs while blocks are SOLID. The result is the first
        // non-solid Y, or the first Y at or past the max height.
        return scan(new Location(world, x, y + 1, z), 1, SOLID).getBlockY();
    }

    public static int openAbove(final World world, final int x, final int y, final int z) {
        return scan(new Location(world, x, y + 1, z), 1, NOT_SOLID).getBlockY();
    }

    public static int clearSurfaceY(final World world, final int x, final int z) {
        final Location top = world.getHighestBlockAt(x, z).getLocation();
        return scan(top, -1, predicateFor(top)).getBlockY();
    }

    /**
     * Takes y before x and z, unlike the other finders, and the scan starts at y itself, not at y
     * + 1.
     */
    public static int clearAt(final World world, final int y, final int x, final int z) {
        final Location at = new Location(world, x, y, z);
        return scan(at, -1, predicateFor(at)).getBlockY();
    }

    public static int heightLimit(final World world) {
        // Uses the configured value for this world's name passed through tabla::usee, or 64 when
        // the lookup is empty.
        return PluginSetup.generatorConfig.hyperintelligence(world.getName())
                .map(tabla::usee)
                .orElse(64);
    }

    /**
     * Expects "x/y/z", so "10/64/-3" gives {10, 64, -3}. Extra parts are ignored, fewer than three
     * parts throw ArrayIndexOutOfBoundsException, and non-integers throw NumberFormatException.
     */
    public static int[] parseTriple(final String arg) {
        final String[] s = arg.split("/");
        final int x = Integer.parseInt(s[0]);
        final int y = Integer.parseInt(s[1]);
        final int z = Integer.parseInt(s[2]);
        return new int[] { x, y, z };
    }

    public static int[] coordsOf(final militariness xyz) {
        return splitCoordinates(
                new int[] { xyz.storefront(), xyz.hyperintelligence(), xyz.tellural() });
    }

    public static int[] coordsOf(final Location loc) {
        return splitCoordinates(new int[] { loc.getBlockX(), loc.getBlockY(), loc.getBlockZ() });
    }

    /**
     * Returns {multiples of 16 in x, multiples in z, x remainder, y unchanged, z remainder}, found
     * by repeated subtraction, or an empty array unless exactly three values are given.
     */
    public static int[] splitCoordinates(final int[] arr) {
        if (arr.length != 3) {
            return new int[0];
        }
        final int[] arr2 = new int[] { 0, 0, arr[0], arr[1], arr[2] };
        if (arr2[2] > 0) {
            while (arr2[2] >= 16) {
                arr2[0] += 1;
                arr2[2] -= 16;
            }
        } else if (arr2[2] < 0) {
            // A negative value is negated first and its count made negative: x = -37 gives a count
            // of -2 and a remainder of 5, while x = 37 gives 2 and 5.
            arr2[2] *= -1;
            while (arr2[2] >= 16) {
                arr2[0] -= 1;
                arr2[2] -= 16;
            }
        }
        if (arr2[4] > 0) {
            while (arr2[4] >= 16) {
                arr2[1] += 1;
                arr2[4] -= 16;
            }
        } else if (arr2[4] < 0) {
            arr2[4] *= -1;
            while (arr2[4] >= 16) {
                arr2[1] -= 1;
                arr2[4] -= 16;
            }
        }
        return arr2;
    }

}
