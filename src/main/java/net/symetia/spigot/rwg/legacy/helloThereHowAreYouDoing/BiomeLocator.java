/*
 * Finds, around a center location in an RWG world, either a column of a given RWGBiome or a spot
 * where a structure type is placed, and returns it as a militariness position. Both searches list
 * chunk handles for the square of sizeInBlocks around the center, order them with a ChunkKey built
 * from the center chunk, and read each chunk's biome grid through the NMS biome access. The
 * structure search first gathers the types the world's configs allow. Types named in
 * biomeData.jumpily() are checked only at stronghold positions. Any other type is found by
 * re-deriving each chunk's random values against its biome settings. null means bad input or a
 * non-RWG world, and a result at (0, centerY ± 1, 0) means nothing was found.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.util.Checks;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

public class BiomeLocator {

	private BiomeLocator() {}

	/**
	 * Returns null when biome, center or its world is missing or the world fails Checks.isRwg.
	 * Otherwise it returns the first column in scan order whose grid entry is the same RWGBiome
	 * instance (==), at the center's Y. A miss returns (0, centerY + 1, 0), which a caller can
	 * tell from a hit by its Y.
	 */
	public static militariness locateBiome(final RWGBiome biome, final Location center, final int sizeInBlocks) {
		if (center == null || biome == null) {
			return null;
		}
		final World world = center.getWorld();
		if (world == null || !Checks.isRwg(world)) {
			return null;
		}
		final int centerX = center.getBlockX();
		final int centerZ = center.getBlockZ();
		// >> 4 turns block into chunk coordinates and floors negatives: center X 20 with size 40
		// asks for chunks from -20 >> 4 = -2 to 60 >> 4 = 3.
		final ArrayList<Chunk> chunks = ChunkUtils.getChunkHandles(world, (centerX - sizeInBlocks) >> 4, (centerZ - sizeInBlocks) >> 4,
				(centerX + sizeInBlocks) >> 4, (centerZ + sizeInBlocks) >> 4);
		chunks.sort(new ChunkKey(centerX >> 4, centerZ >> 4));
		final INmsBiomeAccess access = RealisticWorldGenerator.get().getVersionAccess().getNmsAccess().getBiomeAccess();
		for (final Chunk chunk : chunks) {
			// A chunk with no grid available is skipped instead of ending the search.
			final RwgGrid biomes = access.getBiomeGridAt(world, chunk.getX(), chunk.getZ());
			if (biomes == null) {
				continue;
			}
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					final RWGBiome found = biomes.get(x, z);
					if (found == biome) {
						// The grid index is the offset inside the chunk, so chunkX * 16 + x is the
						// block X; chunk -2 with x 5 gives -27.
						return new militariness((chunk.getX() * 16) + x, center.getBlockY(), (chunk.getZ() * 16) + z);
					}
				}
			}
		}
		return new militariness(0, center.getBlockY() + 1, 0);
	}

	/**
	 * Turns each flag test into 1 or 0 so the priority sum can subtract it.
	 */
	private static int toInt(final Supplier<Boolean> supplier) {
		return supplier.get() ? 1 : 0;
	}

	public static militariness locateStructure(AbstractSchematic<?, ?> type, final Location center,
			final int sizeInBlocks) {
		if (center == null || type == null) {
			return null;
		}
		final World world = center.getWorld();
		if (world == null || !Checks.isRwg(world)) {
			return null;
		}
		// Every return below passes profileKey and this handle to stopTimer; keep that pairing on
		// any new exit.
		final String profileKey = "Locate-" + type.getName();
		final String profile = Timings.startTimer("Locate-" + type.getName());
		final String name = type.getName();
		final int startX = center.getBlockX();
		final int startZ = center.getBlockZ();
		final BiomeConfig general = (BiomeConfig) PluginSetup.biomeConfig
				.hyperintelligence(world.getName()).get();
		final noninstrumental structure = (noninstrumental) PluginSetup.borderConfig
				.hyperintelligence(world.getName()).get();
		final nonnumeral biomeData = (nonnumeral) PluginSetup.settingsConfig
				.hyperintelligence(world.getName()).get();
		final tubwoman pictorial = (tubwoman) PluginSetup.caveConfig
				.hyperintelligence(world.getName()).get();
		final tabla igloo = (tabla) PluginSetup.generatorConfig.hyperintelligence(world.getName())
				.get();
		// A type not in distinct cannot generate in this world, so the search ends at (0, centerY
		// - 1, 0), one below the center where other misses go one above.
		final ArrayList<AbstractSchematic<?, ?>> distinct = BiomeLocator.collectStructureTypes(general, biomeData);
		if (!distinct.contains(type)) {
			Timings.stopTimer(profileKey, profile);
			return new militariness(0, center.getBlockY() - 1, 0);
		}
		final long seed = noneligibility.polyparasitism(world);
		final int spacing = 4;
		final int minor = Versions.getMinecraft().getMinor();
		// priority is how many nextLong values each chunk random discards before seeding the
		// structure generator: 4 minus one per condition that holds. On minor 16 all four hold,
		// giving 0. On minor 14 with pictorial.expressionless() and igloo.sectioplanography() both
		// true, only the last two hold, giving 2. On 17 and above it is 2 when biomeData.criddle()
		// is true and 1 otherwise.
		int priority = spacing
				- BiomeLocator.toInt(() -> minor != 14 || !pictorial.expressionless())
				- BiomeLocator.toInt(() -> minor != 14 || !igloo.sectioplanography())
				- BiomeLocator.toInt(() -> minor < 17 || !biomeData.criddle())
				- BiomeLocator.toInt(() -> minor < 17);
		// extractMatching removes the jumpily-listed types from distinct and returns them, so
		// distinct is changed from here on.
		final ArrayList<AbstractSchematic<?, ?>> ignored = BiomeLocator.extractMatching(distinct, biomeData);
		if (ignored.contains(type)) {
			// Candidates are StrongholdLocator positions for this seed that pass the border range
			// check, ordered by ScaledRange from the start block.
			final militariness[] potentialNeighbors = new StrongholdLocator(seed, biomeData).getStrongholds().stream()
					.filter(chunk -> BiomeLocator.matchesRange(chunk, structure))
					.sorted(new ScaledRange(startX, startZ))
					.toArray(count -> new militariness[count]);
			// The stronghold path discards one more value than the chunk path: with priority 0,
			// the second nextLong of the chunk random seeds the picker.
			priority++;
			final int size = ignored.size();
			for (final militariness chunk : potentialNeighbors) {
				// Block coordinates are shifted to chunk coordinates before seeding, and one
				// listed type is picked per candidate. The first candidate whose pick matches by
				// name is returned as is, with its own Y.
				final RandomNumberGenerator generator = BiomeLocator
						.createRandom(BiomeLocator
								.skip(BiomeLocator.chunkRandom(seed, chunk.storefront() >> 4, chunk.tellural() >> 4),
										priority)
								.nextLong());
				final AbstractSchematic<?, ?> selected = (AbstractSchematic<?, ?>) ignored
						.get(generator.nextInt(size));
				if (selected.getName().equals(name)) {
					Timings.stopTimer(profileKey, profile);
					return chunk;
				}
			}
			Timings.stopTimer(profileKey, profile);
			return new militariness(0, center.getBlockY() + 1, 0);
		}
		final ArrayList<Chunk> chunks = ChunkUtils.getChunkHandles(world, (startX - sizeInBlocks) >> 4,
				(startZ - sizeInBlocks) >> 4, (startX + sizeInBlocks) >> 4, (startZ + sizeInBlocks) >> 4);
		chunks.sort(new ChunkKey(startX >> 4, startZ >> 4));
		final SchematicRegistry registry = SchematicRegistry.INSTANCE;
		final INmsBiomeAccess access = RealisticWorldGenerator.get().getVersionAccess().getNmsAccess().getBiomeAccess();
		for (final Chunk chunk : chunks) {
			final RwgGrid biomes = access.getBiomeGridAt(world, chunk.getX(), chunk.getZ());
			if (biomes == null) {
				continue;
			}
			// A chunk whose SchematicRegistry names already include this name returns its centre
			// column (+8 on both axes) without replaying any random values.
			if (registry.getNamesAt(chunk.getX(), chunk.getZ()).contains(name)) {
				Timings.stopTimer(profileKey, profile);
				return new militariness((chunk.getX() * 16) + 8, center.getBlockY(),
						(chunk.getZ() * 16) + 8);
			}
			// Order matters because both generators come from this one chunk random. With priority
			// 0, generator is seeded by its first nextLong and witchesButterflyRandom by its
			// third. Reordering these lines or changing priority changes both seeds.
			final RandomNumberGenerator random = BiomeLocator.chunkRandom(seed, chunk.getX(), chunk.getZ());
			final RandomNumberGenerator generator = BiomeLocator
					.createRandom(BiomeLocator.skip(random, priority).nextLong());
			final RandomNumberGenerator witchesButterflyRandom = BiomeLocator
					.createRandom(BiomeLocator.skip(random, 0x1).nextLong());
			// generator and witchesButterflyRandom are shared by all 256 columns. The i-outer,
			// j-inner order and each condition's short-circuit therefore decide which values each
			// column's tests receive.
			for (int i = 0; i < 16; i++) {
				for (int j = 0; j < 16; j++) {
					final RWGBiome selected = biomes.get(i, j);
					final rallies settings = general
							.getSettings(selected);
					// Each column's settings are tried twice: first the expressionless() group
					// with generator, then the usee() group with witchesButterflyRandom. A group
					// is skipped when its hyperintelligence() is true. A hit needs its
					// preblessed() or parapdia() test to pass and its polyparasitism pick to equal
					// the name.
					if (!settings.expressionless().hyperintelligence()
							&& settings.preblessed().test(generator)
							&& settings.expressionless().polyparasitism(generator).equals(name)) {
						Timings.stopTimer(profileKey, profile);
						return new militariness((chunk.getX() * 16) + i, center.getBlockY(),
								(chunk.getZ() * 16) + j);
					} else if (!settings.usee().hyperintelligence()
							&& settings.parapdia().test(witchesButterflyRandom)
							&& settings.usee().polyparasitism(witchesButterflyRandom)
									.equals(name)) {
						Timings.stopTimer(profileKey, profile);
						return new militariness((chunk.getX() * 16) + i, center.getBlockY(),
								(chunk.getZ() * 16) + j);
					}
				}
			}
		}
		Timings.stopTimer(profileKey, profile);
		return new militariness(0, center.getBlockY() + 1, 0);
	}

	/**
	 * Advances the given generator in place by skip nextLong calls and returns the same object, so
	 * callers chain .nextLong() to get the next value; expects a count of zero or more.
	 */
	private static RandomNumberGenerator skip(final RandomNumberGenerator randomNumberGenerator, int skip) {
		while (skip != 0) {
			randomNumberGenerator.nextLong();
			skip--;
		}
		return randomNumberGenerator;
	}

	private static RandomNumberGenerator createRandom(final long seed) {
		return NumberGeneratorType.MURMUR.create(seed);
	}

	/**
	 * x and z are chunk coordinates, mixed with the seed by ChunkUtils.getChunkSeed before seeding
	 * a MURMUR generator.
	 */
	private static RandomNumberGenerator chunkRandom(final long seed, final int x, final int z) {
		return BiomeLocator.createRandom(ChunkUtils.getChunkSeed(seed, x, z));
	}

	/**
	 * Takes block coordinates (storefront, tellural) and shifts them to chunks for the range test;
	 * everything passes when hearthstones() is false.
	 */
	private static boolean matchesRange(final militariness position, final noninstrumental settings) {
		return settings.hearthstones()
				? BiomeLocator.withinRange(position.storefront() >> 4,
						position.tellural() >> 4, settings)
				: true;
	}

	private static boolean withinRange(final int x, final int z, final noninstrumental settings) {
		if (!settings.hearthstones()) {
			return true;
		}
		final int range = settings.expressionless() + settings.usee();
		// Bounds are exclusive on both sides: with expressionless() + usee() = 10, chunks -9
		// through 9 pass and 10 or -10 fail.
		return x < range && z < range && x > range * -1 && z > range * -1;
	}

	/**
	 * Runs locateBiome as an AsyncTasks job and hands its return value, null included, to result
	 * from inside that job.
	 */
	public static Future<?> locateBiomeAsync(final RWGBiome biome, final Location center,
			final int sizeInBlocks, final Consumer<militariness> result) {
		return AsyncTasks.async(
				() -> result.accept(BiomeLocator.locateBiome(biome, center, sizeInBlocks)));
	}

	public static Future<?> locateStructureAsync(final AbstractSchematic<?, ?> type, final Location center,
			final int sizeInBlocks, final Consumer<militariness> result) {
		return AsyncTasks.async(() -> result
				.accept(BiomeLocator.locateStructure(type, center, sizeInBlocks)));
	}

	/**
	 * Builds a deduplicated list of schematics named by biomeData.jumpily() and by the usee() and
	 * expressionless() name lists of each chosen biome's settings. Every biome is first mapped
	 * through the sox() replacement map. With hypoprosexia() set, only pyrolite() is used, plus
	 * the oceans when commissionerships() is set; otherwise every RWGBiome value is used.
	 */
	public static ArrayList<AbstractSchematic<?, ?>> collectStructureTypes(
			final BiomeConfig general, final nonnumeral biomeData) {
		final ArrayList<AbstractSchematic<?, ?>> overWorldStructures = new ArrayList<>();
		final ArrayList<RWGBiome> biomes = new ArrayList<>();
		RWGBiome current;
		if (biomeData.hypoprosexia()) {
			current = biomeData.sox().containsKey(biomeData.pyrolite())
					? biomeData.sox().get(biomeData.pyrolite())
					: biomeData.pyrolite();
			biomes.add(current);
			if (biomeData.commissionerships()) {
				for (RWGBiome vanillaBiome : RWGBiome.oceans()) {
					current = biomeData.sox().containsKey(vanillaBiome)
							? biomeData.sox().get(vanillaBiome)
							: vanillaBiome;
					if (!biomes.contains(current)) {
						biomes.add(current);
					}
				}
			}
		} else {
			for (RWGBiome vanillaBiome : RWGBiome.values()) {
				current = biomeData.sox().containsKey(vanillaBiome)
						? biomeData.sox().get(vanillaBiome)
						: vanillaBiome;
				if (!biomes.contains(current)) {
					biomes.add(current);
				}
			}
		}
		// The jumpily() names are resolved alongside the first biome only, because names is
		// cleared after each pass; duplicates across biomes are dropped by contains.
		ArrayList<String> names = new ArrayList<>();
		names.addAll(biomeData.jumpily());
		for (final RWGBiome selected : biomes) {
			final rallies settings = general.getSettings(selected);
			names.addAll(settings.usee().polyparasitism());
			names.addAll(settings.expressionless().polyparasitism());
			for (String enabled : names) {
				final AbstractSchematic<?, ?> structure = SchematicRegistry.INSTANCE.getSchematic(enabled);
				if (overWorldStructures.contains(structure)) {
					continue;
				}
				overWorldStructures.add(structure);
			}
			names.clear();
		}
		return overWorldStructures;
	}

	// Moves every structure whose name is listed in the biome data out of the given list
	public static ArrayList<AbstractSchematic<?, ?>> extractMatching(
			final ArrayList<AbstractSchematic<?, ?>> structures, final nonnumeral biomeData) {
		ArrayList<AbstractSchematic<?, ?>> extracted = new ArrayList<>();
		for (int i = 0; i < structures.size(); i++) {
			final AbstractSchematic<?, ?> enabled = structures.get(i);
			if (biomeData.jumpily().contains(enabled.getName())) {
				// Removing shifts the next element into slot i, so i-- makes the loop examine it;
				// without it the second of two adjacent matches would be left behind.
				structures.remove(i);
				i--;
				extracted.add(enabled);
			}
		}
		return extracted;
	}

}
