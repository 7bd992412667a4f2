/*
 * Turns blocks into mob spawners, either with full settings through the server's internal world
 * access or with only a creature type through the Bukkit block state. Two static mob lists feed
 * random placement: placeHostile and placePassive each pick an entry from their list and pass it
 * to setType. The internal world access is fetched on the first configure call and reused after
 * that.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class SpawnerUtils {
	
	/**
	 * Filled once in the static block below; the lists are public and mutable, so changes made by
	 * any caller affect later random picks.
	 */
	public static final List<EntityType> passive = new ArrayList<>();
	public static final List<EntityType> hostile = new ArrayList<>();
	public static final List<EntityType> reserved = new ArrayList<>();
	public static final List<EntityType> reserved2 = new ArrayList<>();
	
	static {
		// The lists are new and empty when this block runs, so each isEmpty check passes.
		if (passive.isEmpty()) {
			passive.add(EntityType.CHICKEN);
			passive.add(EntityType.BAT);
			passive.add(EntityType.COW);
			passive.add(EntityType.PIG);
			passive.add(EntityType.SHEEP);
			passive.add(EntityType.SQUID);
			passive.add(EntityType.COD);
			passive.add(EntityType.PUFFERFISH);
			passive.add(EntityType.TROPICAL_FISH);
			passive.add(EntityType.DONKEY);
			passive.add(EntityType.DOLPHIN);
			passive.add(EntityType.HORSE);
			passive.add(EntityType.RABBIT);
			passive.add(EntityType.LLAMA);
			passive.add(EntityType.OCELOT);
			passive.add(EntityType.WOLF);
			passive.add(EntityType.MUSHROOM_COW);
			passive.add(EntityType.POLAR_BEAR);
			passive.add(EntityType.PARROT);
			//// Fish
			passive.add(EntityType.SALMON);
			passive.add(EntityType.TURTLE);
			passive.add(EntityType.HORSE);
		}
		if (hostile.isEmpty()) {
			hostile.add(EntityType.ZOMBIE);
			hostile.add(EntityType.ZOMBIE_VILLAGER);
			hostile.add(EntityType.CREEPER);
			hostile.add(EntityType.SKELETON);
			hostile.add(EntityType.SPIDER);
			hostile.add(EntityType.CAVE_SPIDER);
			hostile.add(EntityType.DROWNED);
			hostile.add(EntityType.GUARDIAN);
			hostile.add(EntityType.ENDERMAN);
			hostile.add(EntityType.PHANTOM);
			hostile.add(EntityType.EVOKER);
			hostile.add(EntityType.ENDERMITE);
			hostile.add(EntityType.ILLUSIONER);
			hostile.add(EntityType.VINDICATOR);
			hostile.add(EntityType.SILVERFISH);
			hostile.add(EntityType.SLIME);
			hostile.add(EntityType.WITCH);
		}
	}
	
	/**
	 * Holds the world access once configure has fetched it; empty until then.
	 */
	private static final Container<INmsWorldAccess> worldAccess = Container.of();
	
	/**
	 * Turns the block into a spawner only if it is not one already, then hands every setting to
	 * the internal world access. The access is fetched on the first call, so the generator's
	 * version access must be ready by then.
	 */
	public static void configure(Block block, EntityType creatureType, short minSpawnDelay, short maxSpawnDelay,
			short spawnCount, short maxNearbyEntities, short requiredPlayerRange, short spawnRange,
			short delay) {
		if (block.getBlockData().getMaterial() != Material.SPAWNER) {
			block.setBlockData(Bukkit.createBlockData(Material.SPAWNER));
		}
		if(worldAccess.isEmpty()) {
			worldAccess.replace(RealisticWorldGenerator.get().getVersionAccess().getNmsAccess().getWorldAccess());
		}
		worldAccess.get().setSpawner(block, creatureType, minSpawnDelay, maxSpawnDelay, spawnCount, maxNearbyEntities, requiredPlayerRange, spawnRange, delay);
	}
	
	/**
	 * Unlike configure, always places a new spawner block, then sets the creature type on its
	 * state; update(true) forces that state back onto the block.
	 */
	public static void setType(Block block, EntityType creatureType) {
		block.setBlockData(Bukkit.createBlockData(Material.SPAWNER));
		BlockState state = block.getState();
		((CreatureSpawner) state).setSpawnedType(creatureType);
		state.update(true);
	}
	
	/**
	 * Draws each setting between fixed bounds, in configure's argument order: minimum delay 1 to
	 * 3, maximum delay 2 to 6, spawn count 20 to 100, nearby limit 100 to 200, player range 20 to
	 * 160, spawn range 4 to 20, delay 6 to 12.
	 */
	public static void configureRandom(RandomNumberGenerator rng, Block block, EntityType entityType) {
		configure(block, entityType, rng.nextShort((short) 1, (short) 3), rng.nextShort((short) 2, (short) 6), rng.nextShort((short) 20, (short) 100), rng.nextShort((short) 100, (short) 200), rng.nextShort((short) 20, (short) 160), rng.nextShort((short) 4, (short) 20), rng.nextShort((short) 6, (short) 12));
	}
	
	/**
	 * An index from rng.nextInt(list.size()) picks the type, e.g. one of 17 indexes for the
	 * hostile list as filled above.
	 */
	public static void placeRandom(RandomNumberGenerator rng, Block block, List<EntityType> list) {
		setType(block, list.get(rng.nextInt(list.size())));
	}
	
	public static void placeHostile(RandomNumberGenerator rng, Block block) {
		placeRandom(rng, block, hostile);
	}
	
	public static void placePassive(RandomNumberGenerator rng, Block block) {
		placeRandom(rng, block, passive);
	}
}
