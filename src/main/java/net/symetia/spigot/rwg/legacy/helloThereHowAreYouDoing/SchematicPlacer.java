/*
 * Pastes a schematic's blocks, entities and villagers, and now and then a bee nest, into a world
 * at an origin, or in analyze mode only records the BlockStates a paste would overwrite. The of
 * factories copy a schematic's data into the placer's fields. The caller must then provide an
 * origin and a random generator, because place reads both, and call pasteOrAnalyze. Each stored
 * position is an offset added to the origin's block coordinates. World access runs on the main
 * thread; a call from another thread schedules the work there and blocks until it ends.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.api.util.java.wait.Awaiter;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class SchematicPlacer {

	/**
	 * Maps schematic offsets to the data to place. replaceBlocks edits this map in place, and of
	 * fills it with a copy of the schematic's map.
	 */
	private HashMap<BlockLocation, IBlockData> blockMap;
	private HashMap<BlockLocation, EntityType> entityMap;
	private Location origin;

	private final String schematicName;
	private String lootTable;
	private PlacementSettings settings;
	private IBlockData surfaceData;
	private boolean fillBelow;
	/**
	 * When false, a block is only placed where the world currently holds air. Bedrock is kept
	 * either way.
	 */
	private boolean replaceAll = true;

	private boolean customSpawner = false;
	private List<EntityType> spawnerEntities = new ArrayList<EntityType>();
	private RandomNumberGenerator random;

	/**
	 * Villagers are only placed when this map and villagerSpawnPoints are both non-null and
	 * non-empty.
	 */
	private HashMap<BlockLocation, stop> villagerTemplates;
	private List<BlockLocation> villagerSpawnPoints;
	/**
	 * Only analyze fills this, so it stays null until an analyze run has finished.
	 */
	private ArrayList<BlockState> blockStates;
	/**
	 * The number of villagers place tries to add. On 1.14 and newer it can end with fewer; see the
	 * picking loop in place.
	 */
	private int villagerCount = 1;
	
	private boolean analyze = false;

	private List<BlockLocation> beeNestPositions = new ArrayList<BlockLocation>();
	/**
	 * A nest appears with odds of one in this value; zero turns nests off.
	 */
	private int beeNestChance = 0;

	private final RealisticWorldGenerator worldGenerator;
	
	/**
	 * Minor 14 switches villagers to template mode, and minor 15 allows bee nests.
	 */
	final MinecraftVersion minecraftVersion = Versions.getMinecraft();

	public SchematicPlacer(String schematicName) {
		this.schematicName = schematicName;
		// The shared holder is filled lazily and cleared by reset, so a placer built after reset
		// fetches the instance again. worldGenerator is captured once here.
		if (realisticHolder.isEmpty())
			realisticHolder.replace(Realistic.getInstance());
		this.worldGenerator = realisticHolder.get().getCore(); 
	}
	
	public void pasteOrAnalyze() {
		// While the plugin instance is disabled this does nothing: no timers start and no callback
		// runs.
		if (!realisticHolder.get().isEnabled())
			return;
		if (!analyze) {
			final String schematicCacheKey = "paste-" + schematicName;
			// Each call runs two timers, one keyed by schematic name and one shared by all
			// schematics. The callback stops both only after the world work, including any
			// main-thread hand-off, has finished.
			final String schematicCache = Timings.startTimer(schematicCacheKey);
			final String schematicPlacerCache = Timings.startTimer("paste-Schematic");
			place(() -> {
				Timings.stopTimer("paste-Schematic", schematicPlacerCache);
				Timings.stopTimer(schematicCacheKey, schematicCache);
			});
		} else {
			final String schematicCacheKey = "analyze-" + schematicName;
			final String schematicCache = Timings.startTimer(schematicCacheKey);
			final String schematicPlacerCache = Timings.startTimer("analyze-Schematic");
			analyze(() -> {
				Timings.stopTimer("analyze-Schematic", schematicPlacerCache);
				Timings.stopTimer(schematicCacheKey, schematicCache);
			});
		}
	}

	public void replaceBlocks(Function<Set<IBlockData>, HashMap<IBlockData, IBlockData>> adapter) {
		// Groups positions by their block data, so the adapter sees each distinct data once and
		// one replacement reaches every position that used it.
		HashMap<IBlockData, List<BlockLocation>> map = new HashMap<>();
		blockMap.entrySet().stream().forEach(entry -> {
			Optional<IBlockData> opt;
			if (!(opt = map.keySet().stream().filter(data -> data == entry.getValue()).findFirst()).isPresent()) {
				ArrayList<BlockLocation> locations = new ArrayList<>();
				locations.add(entry.getKey());
				map.put(entry.getValue(), locations);
				return;
			}
			map.get(opt.get()).add(entry.getKey());
		});
		// The adapter returns old-to-new pairs, and each key it returns must be one it was given,
		// since its positions are looked up in map. A new value of AIR deletes those positions
		// from blockMap, so nothing is pasted there. For example, data A at 3 positions mapped to
		// air removes all 3 entries. Keys the adapter leaves out keep their data.
		HashMap<IBlockData, IBlockData> replaceMap = adapter.apply(map.keySet());
		for (Map.Entry<IBlockData, IBlockData> entry : replaceMap.entrySet()) {
			if (entry.getValue().getMaterial() == Material.AIR) {
				for (BlockLocation location : map.get(entry.getKey())) {
					blockMap.remove(location);
				}
				continue;
			}
			for (BlockLocation location : map.get(entry.getKey())) {
				blockMap.put(location, entry.getValue());
			}
		}
	}

	private void place(Runnable callback) {
		// Maps world locations to the data to place. The main-thread placer later takes each entry
		// out once.
		HashMap<Location, IBlockData> copy = new HashMap<Location, IBlockData>();
		final IBlockAccess blockAccess = worldGenerator.getBlockAccess();
		final IBlockData air = blockAccess.dataOf(Material.AIR);
		int minY = 255;
		for (BlockLocation location : blockMap.keySet()) {
			Location loc = new Location(origin.getWorld(), origin.getBlockX() + location.getX(), origin.getBlockY() + location.getY(), origin.getBlockZ() + location.getZ());
			IBlockData blockData = blockMap.get(location);
			// STRUCTURE_VOID is pasted as air rather than skipped, so it clears whatever the world
			// has at that spot.
			if (blockData.getMaterial() == Material.STRUCTURE_VOID) {
				blockData = air;
			}
			copy.put(loc, blockData);
			// minY starts at 255 and is lowered whenever a block's world Y is below it, taking the
			// value from getNormalizedY. The resulting row is the one whose blocks get a column
			// filled below them.
			if (origin.getBlockY() + location.getY() < minY) {
				minY = origin.getBlockY() + (int) location.getNormalizedY();
			}
		}
		// All draws in this paste come from a fresh generator seeded with one nextLong of
		// this.random, so each paste advances the shared generator by exactly one call.
		final RandomNumberGenerator random = NumberGeneratorType.MURMUR.create(this.random.nextLong());
		// The conditions are checked left to right, so the random draw only happens on 1.15+ with
		// a positive chance and known positions. For example, a chance of 4 gives a 1 in 4 nest.
		// BEE_NEST is looked up by name only after the version check, and it overwrites the
		// schematic's data at the chosen spot.
		if (beeNestChance > 0 && beeNestPositions.size() > 0 && minecraftVersion.getMinor() >= 15 && random.nextInt(beeNestChance) == 0) {
			BlockLocation location = beeNestPositions.get(random.nextInt(beeNestPositions.size()));
			Location loc = new Location(origin.getWorld(), origin.getBlockX() + location.getX(), origin.getBlockY() + location.getY(), origin.getBlockZ() + location.getZ());
			copy.put(loc, blockAccess.dataOf(Material.valueOf("BEE_NEST")));
		}

		// A snapshot of the keys that the placer drains, while copy is emptied alongside it.
		ArrayList<Location> locations = new ArrayList<>(copy.keySet());
		ArrayList<stop.rusty> villagerLocations = new ArrayList<stop.rusty>();
		boolean hasVillagers = villagerTemplates != null && !villagerTemplates.isEmpty() && villagerSpawnPoints != null && !villagerSpawnPoints.isEmpty();
		boolean isVillager114 = minecraftVersion.getMinor() >= 14;

		if (hasVillagers) {
			ArrayList<BlockLocation> templateLocations = new ArrayList<BlockLocation>(villagerTemplates.keySet());
			int maxIndex = templateLocations.size();
			// On 1.14+ each template position may be used only once. A duplicate pick repeats the
			// iteration and uses up an attempt, and a success restores five attempts. Because the
			// test comes before the decrement, the sixth duplicate in a row ends the loop. For
			// example, villagerCount 3 with two templates places two villagers and then stops
			// after six straight duplicates.
			int failAttempts = 5;
			for (int i = 0; i < villagerCount; i++) {
				BlockLocation start = villagerSpawnPoints.get(random.nextInt(villagerSpawnPoints.size()));
				Location realStart = new Location(origin.getWorld(), start.getX() + origin.getX(), start.getY() + origin.getY(),
						start.getZ() + origin.getZ());
				BlockLocation template = templateLocations.get(random.nextInt(maxIndex));
				stop villager = villagerTemplates.get(template);
				if (!isVillager114) {
					// Before 1.14 only the spawn point and villager data are kept, and the same
					// template can be picked any number of times.
					villagerLocations.add(new stop.rusty(villager, realStart));
					continue;
				}
				Location realTemplate = new Location(origin.getWorld(), template.getX() + origin.getX(), template.getY() + origin.getY(),
						template.getZ() + origin.getZ());
				if (!villagerLocations.stream().anyMatch(t -> t.storefront().equals(realTemplate))) {
					failAttempts = 5;
					villagerLocations.add(new stop.rusty(blockAccess, villager, realTemplate, realStart));
					continue;
				}
				i--;
				if (failAttempts-- == 0)
					break;
			}
		}
		int min = minY;
		// Without an explicit loot table, the table is looked up by world name and schematic name.
		final ItemPool chestTable;
		if (lootTable == null) {
			Optional<ChestConfig> optional = PluginSetup.chestConfig.hyperintelligence(origin.getWorld().getName());
			chestTable = !optional.isPresent() ? null : optional.get().tellural(schematicName).group();
		} else {
			chestTable = ChestManager.getInstance().getChest(lootTable);
		}
		// Runs inline when AsyncTasks.isMainThread() holds; otherwise it is handed to
		// AsyncTasks.sync and the caller waits for it.
		Runnable placer = (() -> {
			ILogger logger = Realistic.loggerContainer.get();
			boolean showAll = logger.getState().extendedInfo();
			// The fill-below step needs both the flag and surfaceData; without surfaceData the
			// flag has no effect here.
			boolean fillAir = fillBelow && surfaceData != null;
			IBlockDataPlacerManager manager = blockAccess.getPlacerManager();
			while (!locations.isEmpty()) {
				Location current = locations.remove(0);
				Block block = current.getBlock();
				Material currentMaterial = block.getType();
				if (!replaceAll && currentMaterial != air.getMaterial()) {
					continue;
				}
				// Bedrock is never overwritten, whatever replaceAll says.
				if (currentMaterial == Material.BEDROCK) {
					continue;
				}
				IBlockData blockData = copy.remove(current);
				if (blockData.isMinecraft()) {
					switch (blockData.getMaterial()) {
					case CHEST:
					case BARREL: {
						// The data is the schematic's own, shared by all its pastes: a null table
						// also clears the table an earlier paste set.
						blockData.setConversionPossible(chestTable == null);
						blockData.getProperties().set(IProperty.of("chest", chestTable));
						break;
					}
					case SPAWNER: {
						// Spawners are never converted. The list property is only written when
						// spawnerEntities is non-empty; otherwise it is left as it was.
						blockData.setConversionPossible(false);
						if (!spawnerEntities.isEmpty()) {
							blockData.getProperties().set(IProperty.of("list", spawnerEntities));
						}
						blockData.getProperties().set(IProperty.of("custom", customSpawner));
						break;
					}
					default: {
						break;
					}
					}
				}
				// A failed set is logged only when the logger shows extended info, and placing
				// carries on either way.
				if (!manager.setBlock(block, blockData, random) && showAll) {
					logger.log(LogTypeId.INFO, "Couldn't set block '" + blockData.getKey() + "'.");
				}
				if (!fillAir || current.getBlockY() != min) {
					continue;
				}
				// Walks down from just under min to y 1, so y 0 is never touched. Air, water, lava
				// and ocean vegetation are filled with surfaceData, and the walk stops at the
				// first other block. For example, min 64 with stone at 60 fills 63, 62 and 61.
				for (int i = min - 1; i > 0; i--) {
					Block relative = current.getWorld().getBlockAt(current.getBlockX(), i, current.getBlockZ());
					currentMaterial = relative.getType();
					if (currentMaterial != Material.AIR && currentMaterial != Material.WATER && currentMaterial != Material.LAVA
							&& !BiomeResolver.oceanVegetationMaterials().contains(currentMaterial)) {
						break;
					}
					if (!manager.setBlock(relative, surfaceData, random) && showAll) {
						logger.log(LogTypeId.INFO, "Couldn't set block '" + surfaceData.getKey() + "'.");
					}
				}
			}
			// Villagers spawn after all blocks are set, and each one is made persistent. On 1.14+
			// the template's block data is also set at the template location, and the villager
			// starts at experience 0 and level 1.
			if (hasVillagers) {
				while (!villagerLocations.isEmpty()) {
					stop.rusty current = villagerLocations.remove(0);
					Villager vil = (Villager) current.hyperintelligence().getWorld().spawnEntity(current.hyperintelligence(),
							EntityType.VILLAGER);
					vil.setPersistent(true);
					if (isVillager114) {
						manager.setBlock(current.storefront(), current.tellural(), random);
						vil.setProfession(current.polyparasitism().polyparasitism());
						setExperience(vil, 0);
						setLevel(vil, 1);
						continue;
					}
					vil.setProfession(current.polyparasitism().polyparasitism());
				}
			}
			// Schematic entities come last, one per stored offset. entityMap must be non-null,
			// which every of factory ensures.
			for (BlockLocation location : entityMap.keySet()) {
				Location locaction = new Location(origin.getWorld(), origin.getBlockX() + location.getX(), origin.getBlockY() + location.getY(), origin.getBlockZ() + location.getZ());
				locaction.getWorld().spawnEntity(locaction, entityMap.get(location));
			}
			// The callback runs inside the placer, after all world work is done.
			callback.run();
		});
		if (AsyncTasks.isMainThread()) {
			placer.run();
		} else {
			Awaiter.of(AsyncTasks.sync(placer)).await();
		}
	}
	
	private void setExperience(Villager villager, int experience) {
		villager.setVillagerExperience(experience);
	}
	
	private void setLevel(Villager villager, int level) {
		villager.setVillagerLevel(level);
	}

	/*
	 * Setters
	 */

	public void setVillagers(HashMap<BlockLocation, stop> villagerTemplates, List<BlockLocation> villagerSpawnPoints) {
		this.villagerTemplates = villagerTemplates;
		this.villagerSpawnPoints = villagerSpawnPoints;
	}

	public void setBlocks(HashMap<BlockLocation, IBlockData> blockMap) {
		this.blockMap = blockMap;
	}

	public void setOrigin(Location origin) {
		this.origin = origin;
	}

	public void setSettings(PlacementSettings settings) {
		this.settings = settings;
	}

	public void setSurfaceData(IBlockData surfaceData) {
		this.surfaceData = surfaceData;
	}

	public void setFillBelow(boolean fillAir) {
		this.fillBelow = fillAir;
	}

	public void setReplaceAll(boolean replaceAll) {
		this.replaceAll = replaceAll;
	}

	public void setCustomSpawner(boolean customSpawner) {
		this.customSpawner = customSpawner;
	}

	public void setSpawnerEntities(List<EntityType> spawnerEntities) {
		this.spawnerEntities = spawnerEntities;
	}

	public void setRandom(RandomNumberGenerator random) {
		this.random = random;
	}

	public void setLootTable(String lootTable) {
		this.lootTable = lootTable;
	}

	public void setBeeNests(int chance, List<BlockLocation> locations) {
		this.beeNestChance = chance;
		this.beeNestPositions = locations;
	}

	public void setEntities(HashMap<BlockLocation, EntityType> entityMap) {
		this.entityMap = entityMap;
	}

	/**
	 * Returns null until an analyze run has finished.
	 */
	public ArrayList<BlockState> getBlockStates () {
		return this.blockStates;
	}

	public boolean hasBlockStates () {
		return blockStates != null;
	}


	public void setVillagerCount(int villagerCount) {
		this.villagerCount = villagerCount;
	}
	
	public void setAnalyze(boolean value) {
		this.analyze = value;
	}

	/**
	 * Handles similar to schematic place but will instead populate a list
	 * with the block states that would be replaced
	 */
	private void analyze(Runnable callback) {
		// Unlike place, this ignores bee nests, villagers and entities. STRUCTURE_VOID positions
		// are recorded like any others, and the fill-below check needs only fillBelow, not
		// surfaceData.
		final IBlockData air = worldGenerator.getBlockAccess().dataOf(Material.AIR);
		ArrayList<BlockState> copy = new ArrayList<BlockState>();
		Runnable analyzer = new Runnable() {

			@Override
			public void run() {
				ArrayList<Location> locations = new ArrayList<>();
				int minY = 255;
				for (BlockLocation location : blockMap.keySet()) {
					Location loc = new Location(origin.getWorld(), origin.getBlockX() + location.getX(), origin.getBlockY() + location.getY(), origin.getBlockZ() + location.getZ());
					if (origin.getBlockY() + location.getY() < minY) {
						minY = origin.getBlockY() + (int) location.getNormalizedY();
					}
					locations.add(loc);
				}
				for (Location current : locations) {
					Block block = current.getBlock();
					Material currentMaterial = block.getBlockData().getMaterial();
					// Uses the same filters as place: non-air is skipped when replaceAll is off,
					// and bedrock is always skipped.
					if (!replaceAll && currentMaterial != air.getMaterial()) {
						continue;
					}
					if (currentMaterial == Material.BEDROCK) {
						continue;
					}
					copy.add(block.getState());
					if (!fillBelow || current.getBlockY() != minY) {
						continue;
					}
					// Records the same column place would fill: from minY - 1 down to y 1,
					// stopping at the first block that is not air, water, lava or ocean
					// vegetation.
					for (int i = minY - 1; i > 0; i--) {
						Block relative = current.getWorld().getBlockAt(current.getBlockX(), i, current.getBlockZ());
						currentMaterial = relative.getBlockData().getMaterial();
						if (currentMaterial != Material.AIR && currentMaterial != Material.WATER && currentMaterial != Material.LAVA
								&& !BiomeResolver.oceanVegetationMaterials().contains(currentMaterial)) {
							break;
						}
						copy.add(relative.getState());
					}
				}
			}
		};
		if (AsyncTasks.isMainThread()) {
			analyzer.run();
		} else {
			Awaiter.of(AsyncTasks.sync(analyzer)).await();
		}
		// Assigned only after the main-thread work has returned, so the callback and
		// getBlockStates see the full list.
		blockStates = copy;
		callback.run();
	}

	/*
	 * Static Constructor
	 */

	public static SchematicPlacer of(AbstractSchematic<?, ?> source) {
		// Maps and lists are copied into new ones, so replaceBlocks changes the placer's map and
		// not the source's, though the block data values stay shared. This overload sets neither
		// origin nor random, and place needs both.
		SchematicPlacer placer = new SchematicPlacer(source.getName());
		placer.setBlocks(new HashMap<>(source.getBlocks()));
		placer.setVillagerCount(source.sectioplanography());
		placer.setSettings(source.disinhabit());
		// The custom-spawner flag comes from isIgnoreAir(), the bee-nest chance from
		// getBaseHeight(), and the nest positions from getMarkedPositions().
		placer.setCustomSpawner(source.isIgnoreAir());
		placer.setSpawnerEntities(new ArrayList<>(source.getEntities()));
		placer.setBeeNests(source.getBaseHeight(), new ArrayList<>(source.getMarkedPositions()));
		placer.setEntities(new HashMap<>(source.getEntitiesAt()));
		// Villager templates come from getStopsAt(), and spawn points from getOtherPositions().
		placer.setVillagers(new HashMap<>(source.getStopsAt()), new ArrayList<>(source.getOtherPositions()));
		return placer;
	}

	public static SchematicPlacer of(AbstractSchematic<?, ?> source, Location location) {
		SchematicPlacer placer = of(source);
		placer.setOrigin(location);
		return placer;
	}

	public static SchematicPlacer of(AbstractSchematic<?, ?> source, RandomNumberGenerator random) {
		SchematicPlacer placer = of(source);
		placer.setRandom(random);
		return placer;
	}

	public static SchematicPlacer of(AbstractSchematic<?, ?> source, Location location, RandomNumberGenerator random) {
		SchematicPlacer placer = of(source);
		placer.setOrigin(location);
		placer.setRandom(random);
		return placer;
	}
	
	/*
	 * Container
	 */
	
	private static final Container<Realistic> realisticHolder = Container.of();
	
	
	/**
	 * The next constructor call fetches the instance again, while existing placers keep the
	 * worldGenerator they already captured.
	 */
	public static void reset() {
		realisticHolder.replace(null);
	}

}
