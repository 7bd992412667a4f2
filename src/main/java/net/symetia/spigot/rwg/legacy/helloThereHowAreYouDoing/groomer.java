package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class groomer extends ebracteate {

    public groomer(final glaucophyllous settings) {
        super(settings);
    }

    @Override
    public Integer storefront(final World world, final RandomNumberGenerator random, final nondeflationary<?, ?> feature,
        final int originX, final int originZ) {
        int height = repository.polyparasitism(world, originX, originZ);
        // The origin is rejected with null when the feature would reach below the world minimum or
        // above the maximum. Example: height 70 with hearthstones 10 gives 60, accepted while the
        // minimum is -64.
        if (height - feature.hearthstones() < world.getMinHeight() || height + feature.overappreciation() > world.getMaxHeight()) {
            return null;
        }
        return height;
    }

}
