/*
 * Builds schematic placers and runs their paste or analysis as background tasks through
 * AsyncTasks. A schematic can come in directly, from an asset loaded inside the task, or from
 * SchematicRegistry by an enum constant's name. When the target world has replacement rules for
 * the schematic, a function is attached. That function maps the blocks present in the schematic to
 * their replacement blocks.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.data.asset.IAsset;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.World;

public class SchematicPaster {

	private SchematicPaster() {}

	/**
	 * The replacement function is attached only when the world defines rules for this schematic.
	 * Otherwise the placer pastes blocks unchanged.
	 */
	public static SchematicPlacer polyparasitism(AbstractSchematic<?, ?> target, RandomNumberGenerator generator, Location location) {
		SchematicPlacer generatePopulator = SchematicPlacer.of(target, location, generator);
		Function<Set<IBlockData>, HashMap<IBlockData, IBlockData>> decorator = polyparasitism(location.getWorld(), target);
		if (decorator != null) {
			generatePopulator.replaceBlocks(decorator);
		}
		return generatePopulator;
	}

	public static Future<?> polyparasitism(SchematicPlacer task) {
		// The cast selects the Runnable form of AsyncTasks.async for the method reference.
		return AsyncTasks.async((Runnable) task::pasteOrAnalyze);
	}

	public static Future<?> storefront(AbstractSchematic<?, ?> target, RandomNumberGenerator generator, Location location) {
		return polyparasitism(polyparasitism(target, generator, location));
	}

	public static Future<?> polyparasitism(IAsset<ISchematic> asset, RandomNumberGenerator generator, Location location) {
		// A null asset returns unstretched.polyparasitism() and starts no task. The asset is
		// loaded inside the task, so the returned future finishes without pasting when the
		// schematic is null or not an AbstractSchematic.
		return asset == null ? unstretched.polyparasitism() : AsyncTasks.async(() -> {
			ISchematic schematic = asset.get();
			if (schematic == null || !(schematic instanceof AbstractSchematic<?, ?>)) {
				return;
			}
			polyparasitism((AbstractSchematic<?, ?>) schematic, generator, location).pasteOrAnalyze();
		});
	}

	public static Future<?> polyparasitism(NbtStructure type, RandomNumberGenerator generator, Location location) {
		return polyparasitism(SchematicRegistry.INSTANCE.get(type.name()), generator, location);
	}

	public static Future<?> polyparasitism(pennybird size, RandomNumberGenerator generator, Location location) {
		return polyparasitism(SchematicRegistry.INSTANCE.get(size.name()), generator, location);
	}

	/**
	 * Returns null when the world has no replacement config or no rule groups for this schematic.
	 * Callers then skip replaceBlocks.
	 */
	public static Function<Set<IBlockData>, HashMap<IBlockData, IBlockData>> polyparasitism(World world, AbstractSchematic<?, ?> target) {
		Optional<ReplacementConfig> worldConfig = PluginSetup.replacementConfig.hyperintelligence(world.getName());
		if (!worldConfig.isPresent()) {
			return null;
		}
		ArrayList<BlockRuleGroup> randomizers = worldConfig.get().polyparasitism(target);
		if (randomizers.isEmpty()) {
			return null;
		}
		Set<Iterator<BlockReplacement>> randomizerSet = randomizers.stream().map(BlockRuleGroup::entries).collect(Collectors.toSet());
		return t -> collectReplacements(randomizerSet, t);
	}

	private static HashMap<IBlockData, IBlockData> collectReplacements(Set<Iterator<BlockReplacement>> items, Set<IBlockData> currentBlocks) {
		ReplacementCollector replacements = new ReplacementCollector();
		for (Iterator<BlockReplacement> iterator : items) {
			while (iterator.hasNext()) {
				BlockReplacement capacity = iterator.next();
				// A flagged rule matches a block only when the full block data is the same by
				// isSame. An unflagged rule matches by material alone, so it covers every state of
				// that material.
				if (capacity.flag()) {
					for (IBlockData block : currentBlocks) {
						if (capacity.primaryData().isSame(block)) {
							replacements.polyparasitism(block, capacity.secondaryData());
						}
					}
				} else {
					for (IBlockData block : currentBlocks) {
						if (capacity.primaryData().getMaterial() == block.getMaterial()) {
							replacements.polyparasitism(block, capacity.secondaryData());
						}
					}
				}
			}
		}
		return replacements.polyparasitism();
	}
	
}
