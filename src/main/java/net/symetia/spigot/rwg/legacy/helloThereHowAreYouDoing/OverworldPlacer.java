/*
 * Picks a feature's height as the surface height at its origin column, or returns null when the
 * feature would not fit vertically.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class OverworldPlacer extends AbstractPlacer {

    public OverworldPlacer(final Distribution settings) {
        super(settings);
    }

    @Override
    public Integer computeY(final World world, final RandomNumberGenerator random, final AbstractSchematic<?, ?> feature,
        final int originX, final int originZ) {
        int height = ColumnScanner.surfaceY(world, originX, originZ);
        // For example, surface 70, negativeY 8, positiveY 20 and limits 0 and 256 give 62 and 90,
        // both in range, so 70 is used.
        if (height - feature.getNegativeY() < world.getMinHeight() || height + feature.getPositiveY() > world.getMaxHeight()) {
            return null;
        }
        return height;
    }

}
