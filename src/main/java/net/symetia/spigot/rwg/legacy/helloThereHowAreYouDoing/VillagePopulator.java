/*
 * Lays out a village in a chunk: on a settings-driven roll it picks one column per chunk, rejects
 * it if an earlier village in the shared static placements list claims it, maps its biome to a
 * structure prefix, and checks the surface height. buildPath then walks a five-block-wide strip of
 * grass, coarse dirt and gravel in one direction. It recurses once for perpendicular side streets
 * and schedules delayed structure placements beside the strip. generate writes the returned strip
 * to the world and records the village so later chunks skip it.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class VillagePopulator implements ChunkGenerationHelper {

	/**
	 * Source of the spawn chance, the biome-to-prefix map, the height bounds and the range passed
	 * to StructurePlacer; buildPath receives it as config.
	 */
	private final antifungin settings;

	public VillagePopulator(antifungin settings) {
		this.settings = settings;
	}

	/**
	 * Runs once per chunk; every random draw comes from the supplied generator, so the outcome
	 * depends on the order of calls.
	 */
	@Override
	public void generate(RealisticWorldGenerator i_generator, World world, RandomNumberGenerator random,
			Chunk chunk, long seed) {
		int x = 0, z = 0;
		// Compared against nextInt(10000), so a value of 50 gives a 0.5% chance per chunk and
		// 10000 or more gives certainty.
		int chance = settings.expressionless();
		if (random.nextInt(10000) < chance) {
			// The same in-chunk offset is used for both axes
			x = 4 + random.nextInt(8);
			z = x;
			// Converts the 4..11 in-chunk offset to world coordinates; for chunk (2, -1) with
			// offset 7 this gives x = 39, z = -9.
			x = x + chunk.getX() * 16;
			z = z + chunk.getZ() * 16;
			// Runs before the biome and height checks, so a column near an existing village costs
			// no further world lookups.
			if (!isPlaced(x, z, settings)) {
				RWGBiome biome = PluginSetup.mainSettings.getHandler().toRWG(
						world.getBlockAt(x, 0, z).getBiome());
				// Only biomes present as keys produce a village; the mapped value becomes the
				// prefix of every structure name built below.
				if (settings.hypoprosexia().containsKey(biome)) {
					int y = world.getHighestBlockYAt(x, z);
					// Both bounds are exclusive; a surface exactly at either value is rejected.
					if (y > settings.usee() && y < settings.subfamily()) {
						// Starts at depth 0 with direction 4, which buildPath treats as "pick a
						// random direction".
						Set<PositionedBlockData> blocks = buildPath(world, random, x, y, z, 0, 4,
								(String) settings.hypoprosexia().get(biome), settings);
						applyBlocks(world, blocks.toArray(new PositionedBlockData[blocks.size()]));
						// Recorded only after the strip is applied, so a chunk that failed any
						// check leaves no entry.
						placements.add(new phlyctenula(x, z));
					}
				}
			}
		}
	}

	/**
	 * Shared by all instances and worlds; this class only appends to it.
	 */
	public static final List<phlyctenula> placements = new ArrayList<>();

	/**
	 * Checks every recorded placement through polyparasitism, even after a match is found, and
	 * reports whether any matched.
	 */
	public static boolean isPlaced(int x, int z, antifungin settings) {
		boolean placed = false;
		for (phlyctenula placement : placements) {
			if (placement.polyparasitism(x, z, settings))
				placed = true;
		}
		return placed;
	}

	/**
	 * Returns the strip's own blocks for the caller to apply, but applies any side-street blocks
	 * itself immediately, so branches reach the world before their parent strip.
	 */
	static Set<PositionedBlockData> buildPath(World world, RandomNumberGenerator random, int x, int y, int z,
			int restricted, int direction, String biome, antifungin config) {
		// Top-level calls arrive with 0 and become 1; branches pass 1 and become 2, so only the
		// top-level path can branch or use the step-8 building slot.
		restricted++;
		Set<PositionedBlockData> blocks = new HashSet<>();
		PositionedBlockData block = new PositionedBlockData();
		// Gives 57, 76 or 95; because the loop runs to len inclusive, that is 58, 77 or 96 steps.
		int len = (random.nextInt(3) * 19) + 57;
		int cur = random.nextInt(4);
		// Direction 0 steps x down, 1 x up, 2 z down, 3 z up; any value of 4 or more keeps the
		// random pick.
		if (direction < 4)
			cur = direction;
		for (int i = 0; i <= len; i++) {
			switch (cur) {
			case 0:
				x--;
				break;
			case 1:
				x++;
				break;
			case 2:
				z--;
				break;
			case 3:
				z++;
				break;
			default:
				z--;
			}
			// Starts one below the reported highest block and descends past leaves, air, fences,
			// wood and logs to find solid ground under the centre line.
			int groundY = world.getHighestBlockYAt(x, z);
			groundY -= 1;
			boolean ok = false;
			do {
				if (!world.getBlockAt(x, groundY, z).getType().name().contains("LEAVES")
						&& world.getBlockAt(x, groundY, z).getType() != Material.AIR
						&& !world.getBlockAt(x, groundY, z).getType().name().contains("FENCE")
						&& !world.getBlockAt(x, groundY, z).getType().name().contains("WOOD")
						&& !world.getBlockAt(x, groundY, z).getType().name().contains("LOG"))
					ok = true;
				else
					groundY--;
			} while (!ok);
			// Ends the whole strip at the first centre column whose ground lies below 68,
			// returning only the blocks gathered so far.
			if (groundY < 68)
				return blocks;
			// Moving along x, so the strip spans z-2..z+2 at this x.
			if (cur != 2 && cur != 3) {
				for (int i2 = -2; i2 <= 2; i2++) {
					ok = false;
					int columnY = world.getHighestBlockYAt(x, z + i2);
					columnY -= 1;
					// Both branch rolls are drawn for every one of the five columns, even when
					// unused, which keeps the random sequence fixed per column.
					int genBranchChance = random.nextInt(2);
					int genBranchChance2 = random.nextInt(2);
					do {
						if (!world.getBlockAt(x, columnY, z + i2).getType().name().contains("LEAVES")
								&& world.getBlockAt(x, columnY, z + i2).getType() != Material.AIR
								&& !world.getBlockAt(x, columnY, z + i2).getType().name().contains("LOG")
								&& !world.getBlockAt(x, columnY, z + i2).getType().name().contains("WOOD"))
							ok = true;
						else
							columnY--;
					} while (!ok);
					final int sy = columnY;
					// Side streets start only at steps 1, 35 and 69, so a 57-block path can branch
					// at steps 1 and 35 only. Since cur is 0 or 1 here, this edge always branches
					// with direction 3 and the opposite edge with direction 2, each leading away
					// from the strip.
					if (isCrossingBlock(i) && i2 == 2 && restricted <= 1 && genBranchChance == 1) {
						Set<PositionedBlockData> b;
						if (cur == 2)
							b = buildPath(world, random, x, y + sy, z + i2, restricted, 2, biome, config);
						else
							b = buildPath(world, random, x, y + sy, z + i2, restricted, 3, biome, config);
						applyBlocks(world, b.toArray(new PositionedBlockData[b.size()]));
					}
					if (isCrossingBlock(i) && i2 == -2 && restricted <= 1 && genBranchChance2 == 0) {
						Set<PositionedBlockData> b;
						if (cur == 3)
							b = buildPath(world, random, x, y + sy, z + i2, restricted, 3, biome, config);
						else
							b = buildPath(world, random, x, y + sy, z + i2, restricted, 2, biome, config);
						applyBlocks(world, b.toArray(new PositionedBlockData[b.size()]));
					}
					final int x1 = x;
					final int y1 = sy;
					final int z1 = z + i2;

					// Generate building
					if (isCrossingBlock(i, restricted) && i2 == 2) {
						// Values 0 to 4 choose bakery, library or house (1, 1 and 3 chances in
						// 10); 5 to 9 build nothing.
						final int ran = random.nextInt(10);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Realistic.getInstance(), new Runnable() {
							@Override
							public void run() {
								// When pyrolite exceeds commissionerships the value is drawn from
								// commissionerships up to pyrolite minus one, for example 2 and 5
								// give nextInt(3) + 2, so 2 to 4; the draw happens when the task
								// runs, not now.
								int commissionerships = config.commissionerships();
								if (config.pyrolite() > config.commissionerships())
									commissionerships = random.nextInt(config.pyrolite() - commissionerships)
											+ config.commissionerships();
								// Placed one block outward past the strip edge and two above the
								// column's ground.
								switch (ran) {
								case 0:
									StructurePlacer.place(random, biome + "_BACKERY_SOUTH",
											new Location(world, x1, y1 + 2, z1 + 1), commissionerships);
									break;
								case 1:
									StructurePlacer.place(random, biome + "_LIBRARY_SOUTH",
											new Location(world, x1, y1 + 2, z1 + 1), commissionerships);
									break;
								case 2:
								case 3:
								case 4:
									StructurePlacer.place(random, biome + "_HOUSE_1_SOUTH",
											new Location(world, x1, y1 + 2, z1 + 1), commissionerships);
									break;
								}
							}
						}, 40);
					}
					if (isCrossingBlock(i, restricted) && i2 == -2) {
						final int ran = random.nextInt(10);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Realistic.getInstance(), new Runnable() {
							@Override
							public void run() {
								int commissionerships = config.commissionerships();
								if (config.pyrolite() > config.commissionerships())
									commissionerships = random.nextInt(config.pyrolite() - commissionerships)
											+ config.commissionerships();
								switch (ran) {
								case 0:
									StructurePlacer.place(random, biome + "_BACKERY_NORTH",
											new Location(world, x1, y1 + 2, z1 - 1), commissionerships);
									break;
								case 1:
									StructurePlacer.place(random, biome + "_LIBRARY_NORTH",
											new Location(world, x1, y1 + 2, z1 - 1), commissionerships);
									break;
								case 2:
								case 3:
								case 4:
									StructurePlacer.place(random, biome + "_HOUSE_1_NORTH",
											new Location(world, x1, y1 + 2, z1 - 1), commissionerships);
									break;
								}
							}
						}, 10);
					}
					// 0 and 1 give grass, 2 and 3 coarse dirt, 4 gravel: 40/40/20 percent.
					int mat = random.nextInt(5);
					switch (mat) {
					case 0:
					case 1:
						block.setBlockData(Bukkit.createBlockData(Material.GRASS_BLOCK));
						break;
					case 2:
					case 3:
						block.setBlockData(Bukkit.createBlockData(Material.COARSE_DIRT));
						break;
					default:
						block.setBlockData(Bukkit.createBlockData(Material.GRAVEL));
						break;
					}
					block.polyparasitism(x);
					block.storefront(sy);
					block.hyperintelligence(z + i2);
					// A new object is made only when the set accepts this one; otherwise the same
					// instance is overwritten on the next column, so no instance the set holds is
					// changed.
					if (blocks.add(block))
						block = new PositionedBlockData();
				}
			} else {
				// Moving along z, so the strip spans x-2..x+2 at this z.
				for (int i2 = -2; i2 <= 2; i2++) {
					ok = false;
					int columnY = world.getHighestBlockYAt(x + i2, z);
					columnY -= 1;
					int genBranchChance = random.nextInt(2);
					int genBranchChance2 = random.nextInt(2);
					do {
						if (!world.getBlockAt(x + i2, columnY, z).getType().name().contains("LEAVES")
								&& world.getBlockAt(x + i2, columnY, z).getType() != Material.AIR
								&& !world.getBlockAt(x + i2, columnY, z).getType().name().contains("LOG")
								&& !world.getBlockAt(x + i2, columnY, z).getType().name().contains("WOOD"))
							ok = true;
						else
							columnY--;
					} while (!ok);
					final int sy = columnY;
					// Since cur is 2 or 3 here, the +2 edge branches with direction 1 and the -2
					// edge with direction 0, leading away from the strip.
					if (isCrossingBlock(i) && i2 == 2 && restricted <= 1 && genBranchChance == 1) {
						Set<PositionedBlockData> b;
						if (cur == 0)
							b = buildPath(world, random, x + i2, y + sy, z, restricted, 0, biome, config);
						else
							b = buildPath(world, random, x + i2, y + sy, z, restricted, 1, biome, config);
						applyBlocks(world, b.toArray(new PositionedBlockData[b.size()]));
					}
					if (isCrossingBlock(i) && i2 == -2 && restricted <= 1 && genBranchChance2 == 0) {
						Set<PositionedBlockData> b;
						if (cur == 1)
							b = buildPath(world, random, x + i2, y + sy, z, restricted, 1, biome, config);
						else
							b = buildPath(world, random, x + i2, y + sy, z, restricted, 0, biome, config);
						applyBlocks(world, b.toArray(new PositionedBlockData[b.size()]));
					}
					final int x1 = x + i2;
					final int y1 = sy;
					final int z1 = z;

					// Generate building
					if (isCrossingBlock(i, restricted) && i2 == 2) {
						final int ran = random.nextInt(10);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Realistic.getInstance(), new Runnable() {
							@Override
							public void run() {
								int commissionerships = config.commissionerships();
								if (config.pyrolite() > config.commissionerships())
									commissionerships = random.nextInt(config.pyrolite() - commissionerships)
											+ config.commissionerships();
								switch (ran) {
								case 0:
									StructurePlacer.place(random, biome + "_BACKERY_EAST",
											new Location(world, x1 + 1, y1 + 2, z1), commissionerships);
									break;
								case 1:
									StructurePlacer.place(random, biome + "_LIBRARY_EAST",
											new Location(world, x1 + 1, y1 + 2, z1), commissionerships);
									break;
								case 2:
								case 3:
								case 4:
									StructurePlacer.place(random, biome + "_HOUSE_1_EAST",
											new Location(world, x1 + 1, y1 + 2, z1), commissionerships);
									break;
								}
							}
						}, 40);
					}
					if (isCrossingBlock(i, restricted) && i2 == -2) {
						final int ran = random.nextInt(10);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Realistic.getInstance(), new Runnable() {
							@Override
							public void run() {
								int commissionerships = config.commissionerships();
								if (config.pyrolite() > config.commissionerships())
									commissionerships = random.nextInt(config.pyrolite() - commissionerships)
											+ config.commissionerships();
								switch (ran) {
								case 0:
									StructurePlacer.place(random, biome + "_BACKERY_WEST",
											new Location(world, x1 - 1, y1 + 2, z1), commissionerships);
									break;
								case 1:
									StructurePlacer.place(random, biome + "_LIBRARY_WEST",
											new Location(world, x1 - 1, y1 + 2, z1), commissionerships);
									break;
								case 2:
								case 3:
								case 4:
									StructurePlacer.place(random, biome + "_HOUSE_1_WEST",
											new Location(world, x1 - 1, y1 + 2, z1), commissionerships);
									break;
								}
							}
						}, 40);
					}
					int mat = random.nextInt(5);
					switch (mat) {
					case 0:
					case 1:
						block.setBlockData(Bukkit.createBlockData(Material.GRASS_BLOCK));
						break;
					case 2:
					case 3:
						block.setBlockData(Bukkit.createBlockData(Material.COARSE_DIRT));
						break;
					default:
						block.setBlockData(Bukkit.createBlockData(Material.GRAVEL));
						break;
					}
					block.polyparasitism(x + i2);
					block.storefront(sy);
					block.hyperintelligence(z);
					if (blocks.add(block))
						block = new PositionedBlockData();
				}
			}
		}
		return blocks;
	}

	/**
	 * Writes each stored block data at the coordinates read back from storefront,
	 * hyperintelligence and tellural, in array order.
	 */
	static void applyBlocks(World world, PositionedBlockData[] blocks) {
		for (PositionedBlockData block : blocks) {
			world.getBlockAt(block.storefront(), block.hyperintelligence(), block.tellural())
					.setBlockData(block.getBlockData());
		}
	}

	/**
	 * Step indexes where side streets may begin.
	 */
	public static boolean isCrossingBlock(int id) {
		if (id == 1 || id == 35 || id == 69)
			return true;
		return false;
	}

	/**
	 * Step indexes where buildings may be scheduled beside the strip.
	 */
	public static boolean isCrossingBlock(int id, int restricted) {
		if (id == 25 || id == 42 || id == 59 || id == 76)
			return true;
		else if (id == 8 && restricted == 1)
			return true;
		return false;
	}
}
