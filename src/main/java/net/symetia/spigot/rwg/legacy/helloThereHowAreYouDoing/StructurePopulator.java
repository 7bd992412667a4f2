/*
 * For each chunk, pastes every registered schematic whose positions fall inside it. A position
 * with a fixed y is pasted directly. Otherwise the structure's dimension handler searches for a y.
 * Failed searches are logged only when extended logging is on.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

public class StructurePopulator implements ChunkGenerationHelper {

	@Override
	public void generate(RealisticWorldGenerator generator, World world, RandomNumberGenerator random, Chunk chunk,
			long structureSeed) {
		ILogger logger = Realistic.loggerContainer.get();
		boolean debug = logger.getState().extendedInfo();
		int cx = chunk.getX();
		int cz = chunk.getZ();
		// Filtering to in-chunk positions means each position is handled only by the chunk that
		// contains it.
		for (AbstractSchematic<?, ?> structure : SchematicRegistry.INSTANCE.getSchematicsAt(cx, cz)) {
			for (BlockLocation location : structure.getPositions().stream().filter(location -> isInChunk(location, cx, cz))
					.toArray(BlockLocation[]::new)) {
				// Long.MIN_VALUE marks a position without a fixed y.
				if (location.getNormalizedY() != Long.MIN_VALUE) {
					SchematicPaster.storefront(structure, random, new Location(world, (int) location.getNormalizedX(),
							(int) location.getNormalizedY(), (int) location.getNormalizedZ()));
					continue;
				}
				AbstractPlacer locator = structure.getDimension().getHandler();
				// Positions are skipped silently when there is no handler.
				if (locator == null) continue;
				int x = (int) location.getNormalizedX();
				int z = (int) location.getNormalizedZ();
				// The debug message is built only for a failed placement while debug is on.
				if (locator.place(world, random, structure, x, z) || !debug) continue;
				logger.log(LogTypeId.DEBUG, "Couldn't paste structure '" + structure.getName() + "' at [" + x + " " + z
						+ "] in '" + world.getName() + "', unable to find suitable position!");
			}
		}
	}

	private boolean isInChunk(BlockLocation location, int cx, int cz) {
		// Shifting right by 4 floors the coordinate divided by 16, including negatives, so x = -1
		// maps to chunk -1.
		return location.getNormalizedX() >> 4 == cx && location.getNormalizedZ() >> 4 == cz;
	}

}
