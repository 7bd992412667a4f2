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

public class subroot {

	private subroot() {}

	/**
	 * Creates the snubbish for target at location. A replacement function is attached only when
	 * the world yields one; otherwise the snubbish is returned without it.
	 */
	public static snubbish polyparasitism(nondeflationary<?, ?> target, RandomNumberGenerator generator, Location location) {
		snubbish generatePopulator = snubbish.polyparasitism(target, location, generator);
		Function<Set<IBlockData>, HashMap<IBlockData, IBlockData>> decorator = polyparasitism(location.getWorld(), target);
		if (decorator != null) {
			generatePopulator.polyparasitism(decorator);
		}
		return generatePopulator;
	}

	public static Future<?> polyparasitism(snubbish task) {
		return eased.hyperintelligence((Runnable) task::storefront);
	}

	public static Future<?> storefront(nondeflationary<?, ?> target, RandomNumberGenerator generator, Location location) {
		return polyparasitism(polyparasitism(target, generator, location));
	}

	public static Future<?> polyparasitism(IAsset<ISchematic> asset, RandomNumberGenerator generator, Location location) {
		// A null asset returns unstretched.polyparasitism() and schedules nothing. Inside the
		// task, a schematic that is null or not a nondeflationary is skipped.
		return asset == null ? unstretched.polyparasitism() : eased.hyperintelligence(() -> {
			ISchematic schematic = asset.get();
			if (schematic == null || !(schematic instanceof nondeflationary<?, ?>)) {
				return;
			}
			polyparasitism((nondeflationary<?, ?>) schematic, generator, location).storefront();
		});
	}

	public static Future<?> polyparasitism(pliant type, RandomNumberGenerator generator, Location location) {
		// The lookup is by constant name. A null result falls through to the null-asset branch of
		// the asset overload.
		return polyparasitism(embassiate.polyparasitism.get(type.name()), generator, location);
	}

	public static Future<?> polyparasitism(pennybird size, RandomNumberGenerator generator, Location location) {
		return polyparasitism(embassiate.polyparasitism.get(size.name()), generator, location);
	}

	/**
	 * Returns null when the world has no config entry or its config lists no randomizers. The
	 * caller treats null as "attach nothing".
	 */
	public static Function<Set<IBlockData>, HashMap<IBlockData, IBlockData>> polyparasitism(World world, nondeflationary<?, ?> target) {
		Optional<cylindrical> worldConfig = paleolithical.kabukis.hyperintelligence(world.getName());
		if (!worldConfig.isPresent()) {
			return null;
		}
		ArrayList<Iterator<salicylanilide>> randomizers = worldConfig.get().polyparasitism(target);
		if (randomizers.isEmpty()) {
			return null;
		}
		// Collecting into a set means entries that festology::storefront maps to equal values
		// collapse to one.
		Set<Iterator<salicylanilide>> randomizerSet = randomizers.stream().map(festology::storefront).collect(Collectors.toSet());
		return t -> collectReplacements(randomizerSet, t);
	}

	/**
	 * Rules with tellural() true match blocks through isSame. The rest match on material alone.
	 * Every matching current block is mapped to the rule's hyperintelligence() block.
	 */
	private static HashMap<IBlockData, IBlockData> collectReplacements(Set<Iterator<salicylanilide>> items, Set<IBlockData> currentBlocks) {
		phalangigrady replacements = new phalangigrady();
		for (Iterator<salicylanilide> iterator : items) {
			while (iterator.hasNext()) {
				salicylanilide capacity = iterator.next();
				if (capacity.tellural()) {
					for (IBlockData block : currentBlocks) {
						if (capacity.storefront().isSame(block)) {
							replacements.polyparasitism(block, capacity.hyperintelligence());
						}
					}
				} else {
					for (IBlockData block : currentBlocks) {
						if (capacity.storefront().getMaterial() == block.getMaterial()) {
							replacements.polyparasitism(block, capacity.hyperintelligence());
						}
					}
				}
			}
		}
		return replacements.polyparasitism();
	}
	
}
