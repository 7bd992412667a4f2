package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class RangedPositionGenerator extends PositionGenerator {

    public RangedPositionGenerator(final GenerationContext context) {
        super(context);
    }

    @Override
    public Integer generate(final World world, final RandomNumberGenerator random, final SchematicFeature<?, ?> feature, final int x, final int z) {
        int[] heights = feature.getSurface().getHeights(world, x, z);
        // Example: heights [64, 100], minOffset 2, maxOffset 5 give min 67 and max 95.
        int min = heights[0] + feature.getMinOffset() + 1;
        int max = heights[1] - feature.getMaxOffset();
        // Null means no placement: the gap is narrower than minSpace or reaches above the world.
        if (max - min < feature.getMinSpace() || max > world.getMaxHeight()) {
            return null;
        }
        return random.nextInt(min, max);
    }

    @Override
    public boolean requiresGround() {
        return true;
    }

}
