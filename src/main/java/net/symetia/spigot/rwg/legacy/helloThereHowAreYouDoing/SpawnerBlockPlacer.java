/*
 * Places spawner blocks for block data that reports isMinecraft. The constructor passes
 * "minecraft" to the parent and whitelists only Material.SPAWNER. internalPlace sets the block
 * data, then chooses the entity type through SpawnerUtils in one of three ways.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.MaterialRestrictedBlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;

public class SpawnerBlockPlacer extends MaterialRestrictedBlockDataPlacer {

	public SpawnerBlockPlacer(Plugin plugin) {
		super(plugin, "minecraft");
		whitelist = true;
		materials.add(Material.SPAWNER);
	}

	@Override
	protected boolean internalOwns(IBlockData data) {
		return data.isMinecraft();
	}

	@Override
	protected boolean internalPlace(Location location, Block block, IBlockData data, RandomNumberGenerator generator,
		MinecraftVersion version, ServerVersion currentVersion) {
		// The block data is applied first, with physics on, so the block is a spawner before
		// SpawnerUtils sets its type.
		block.setBlockData(data.asBukkit(), true);
		IProperties properties = data.getProperties();
		// A custom spawner names its entity type directly
		if (properties.find("custom").cast(Boolean.class).getValueOr(false)) {
			// getValueOr(false) treats a missing flag as not custom. A custom spawner with no type
			// string falls through to the list and default paths.
			String entityName = properties.find("type").cast(String.class).getValue();
			if (entityName != null) {
				// valueOf throws IllegalArgumentException for a name that is not an exact enum
				// constant, such as a lower-case "zombie".
				SpawnerUtils.setType(block, EntityType.valueOf(entityName));
				return true;
			}
		}
		// Otherwise pick from the given list, or fall back to the default selection
		List<EntityType> list = properties.find("list").cast(List.class).getValue();
		// An empty list is treated like a missing one and goes to placeHostile. Every path returns
		// true.
		if (list != null && !list.isEmpty()) {
			SpawnerUtils.placeRandom(generator, block, list);
			return true;
		}
		SpawnerUtils.placeHostile(generator, block);
		return true;
	}

}
