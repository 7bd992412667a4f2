package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.World;

/**
 * Finds a cave floor or roof in a column by alternating between open and solid lookups from the
 * world bottom upward.
 */
final class CavePlacer extends AbstractPlacer {

	public CavePlacer(Distribution parent) {
		super(parent);
	}

	/**
	 * Returns null when no spot fits; FLOOR yields the Y from before the last lookup, ROOF the Y
	 * after it.
	 */
	@Override
	public Integer computeY(World world, RandomNumberGenerator rng, AbstractSchematic<?, ?> configuration,
			int chunkX, int chunkZ) {
		int minHeight = world.getMinHeight();
		int maxHeight = world.getMaxHeight();

		// getPositiveY is checked against the top of the world and getNegativeY against the
		// bottom.
		int clearance = configuration.getPositiveY();
		int margin = configuration.getNegativeY();

		// The 0 is never returned, because either the loop or the final pair step sets previousY.
		int previousY = 0;
		int y = ColumnScanner.openAbove(world, chunkX, minHeight, chunkZ);
		// Lookups stop at the surface. Any result at or above surfaceY means the column has no
		// spot below it.
		int minY = ColumnScanner.surfaceY(world, chunkX, chunkZ);

		// true means the next lookup is solidAbove, false means it is openAbove.
		boolean grass = true;
		// Steps until y sits at least margin blocks above the world bottom; with minHeight -64 and
		// margin 4 that is y -60.
		while (y - margin < minHeight) {
			// Reaching the limit means there is no valid spot
			if (y >= minY) {
				return null;
			}
			previousY = y;
			// Alternate between the two lookups with each iteration
			if (grass) {
				y = ColumnScanner.solidAbove(world, chunkX, y, chunkZ);
				grass = false;
			} else {
				y = ColumnScanner.openAbove(world, chunkX, y, chunkZ);
				grass = true;
			}
		}
		// Reaching the limit means there is no valid spot
		if (y >= minY) {
			return null;
		}
		// Finish the last pair of lookups
		if (grass) {
			// Either way, previousY ends as an openAbove result and y as the solidAbove result
			// taken from it.
			previousY = y;
			y = ColumnScanner.solidAbove(world, chunkX, y, chunkZ);
		}
		switch (configuration.getPlacement()) {
			case FLOOR:
				// Valid only if the clearance above stays within the world height
				if (previousY + clearance > maxHeight) {
					// With maxHeight 320 and clearance 10, a previousY of 311 gives 321 and is
					// refused, while 310 is accepted.
					return null;
				}
				return previousY;
			case ROOF:
				// Valid only if the clearance above stays within the world height
				if (y + clearance > maxHeight) {
					return null;
				}
				return y;
		}
		// Else invalid spot
		return null;
	}

	@Override
	public boolean usesSurface() {
		// Always true for this placer.
		return true;
	}

}
