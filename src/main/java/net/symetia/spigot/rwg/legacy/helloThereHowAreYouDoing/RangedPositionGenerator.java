/*
 * Picks a random Y for a schematic within the height range its mode computes for the column. It
 * returns null when the schematic does not fit there. It also reports that placement replaces
 * existing blocks.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class RangedPositionGenerator extends AbstractPlacer {

    public RangedPositionGenerator(final Distribution context) {
        super(context);
    }

    @Override
    public Integer computeY(final World world, final RandomNumberGenerator random, final AbstractSchematic<?, ?> feature, final int x, final int z) {
        int[] heights = feature.getMode().computeRange(world, x, z);
        // Leaves room below for the negative extent plus one and above for the positive extent.
        // For example, range [60,100] with negative 2 and positive 5 gives min 63 and max 95.
        int min = heights[0] + feature.getNegativeY() + 1;
        int max = heights[1] - feature.getPositiveY();
        // Returns null, meaning no position, if the remaining gap is smaller than the schematic's
        // Y span or max exceeds the world's height.
        if (max - min < feature.getSpanY() || max > world.getMaxHeight()) {
            return null;
        }
        return random.nextInt(min, max);
    }

    @Override
    public boolean isReplacing() {
        return true;
    }

}
