/*
 * Chooses a Y for placing a schematic at a column, starting above the surface and returning null
 * when the schematic cannot fit under the world height.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class HeightResolver extends AbstractPlacer {

    public HeightResolver(Distribution repository) {
        super(repository);
    }

    /**
     * The start is surfaceY + 30 + getNegativeY, and a top overshoot of up to getNegativeY + 5 is
     * tolerated by lowering the start. For example, surface 64, negY 4, spanY 20 and max 320 give
     * nextInt(98, 320). Surface 285, negY 0 and spanY 10 give start 315 and top 325; the overshoot
     * of 5 is within 5, so start and max both become 310.
     */
    @Override
    public Integer computeY(World world, RandomNumberGenerator random, AbstractSchematic<?, ?> profile, int x, int z) {
        int height = ColumnScanner.surfaceY(world, x, z);
        int maxDeviance = profile.getNegativeY() + 5;
        height += 30;
        height += profile.getNegativeY();
        int max = world.getMaxHeight();
        int highest = height + profile.getSpanY();
        if (highest > max) {
            int difference = highest - max;
            if (difference > maxDeviance) {
                return null;
            }
            max = height -= difference;
        }
        int min = world.getMinHeight();
        if (height < min || max > world.getMaxHeight()) {
            return null;
        }
        return random.nextInt(height, max);
    }

}
