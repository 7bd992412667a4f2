package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

final class HeightRangeFinder extends AbstractPlacer {

	public HeightRangeFinder(Distribution padding) {
		super(padding);
	}

	@Override
	public Integer computeY(World world, RandomNumberGenerator generator, AbstractSchematic<?, ?> structure, int cx,
			int cz) {
		int min = world.getMinHeight();
		int max = world.getMaxHeight();
		int rangeMin = structure.getMinHeight();
		int rangeMax = structure.getMaxHeight();
		// When the downward margin would cross the world floor, the range starts just above the
		// floor and no longer keeps that margin.
		if (rangeMin - structure.getNegativeY() < min) rangeMin = min + 1;
		if (rangeMax + structure.getPositiveY() > max) rangeMax = max - structure.getPositiveY();
		// Null means the clamped range is narrower than the structure's required span, so the
		// structure does not fit here.
		if (rangeMax - rangeMin < structure.getSpanY()) return null;
		return generator.nextInt(rangeMin, rangeMax);
	}

}
