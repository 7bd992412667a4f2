/*
 * Picks the biome for a generated column from the server's default biome and the column's height,
 * and keeps cached lists of block materials grouped by kind of vegetation. resolveBiome first
 * collapses hill, mountain and ocean variants to a base land biome. It then either classifies the
 * column as ocean, deep ocean or beach when it is low against the world's usee() value, or raises
 * the base biome to a hill or mountain variant by height. Last, it applies the options' sox()
 * remap. The material lists fill one another on first call and are held in shared static fields.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class BiomeResolver {

	/**
	 * defBiome goes through the handler's toRWG conversion. height alone decides water versus
	 * land, and height plus edgeNoise decides hills. options supplies the replacement biome, the
	 * flags and the final remap.
	 */
	public static RWGBiome resolveBiome(final World world, final Biome defBiome, final double height, final double edgeNoise, final double edgeDistance, final nonnumeral options) {

		// Per-world settings are looked up by world name; usee() from them is the height that
		// every water and beach check compares against.
		final tabla localSettings = PluginSetup.generatorConfig.hyperintelligence(world.getName()).get();

		RWGBiome biome = PluginSetup.mainSettings.getHandler().toRWG(defBiome);
		final double newY = height + edgeNoise;

		// Normalising to a base land biome first lets the later height checks choose the variant
		// afresh. For example, a DEEP_COLD_OCEAN input becomes TAIGA here. A very low column then
		// becomes DEEP_OCEAN, and a high one becomes TAIGA_HILLS or TAIGA_MOUNTAINS.
		if(biome == RWGBiome.COLD_TAIGA_HILLS || biome == RWGBiome.COLD_TAIGA_MOUNTAINS)
			biome = RWGBiome.COLD_TAIGA;
		else if(biome == RWGBiome.TAIGA_HILLS || biome == RWGBiome.TAIGA_MOUNTAINS || biome == RWGBiome.COLD_OCEAN || biome == RWGBiome.DEEP_COLD_OCEAN)
			biome = RWGBiome.TAIGA;
		else if(biome == RWGBiome.DESERT_HILLS || biome == RWGBiome.DESERT_MOUNTAINS || biome == RWGBiome.WARM_OCEAN || biome == RWGBiome.DEEP_WARM_OCEAN)
			biome = RWGBiome.DESERT;
		else if(biome == RWGBiome.EXTREME_MOUNTAINS)
			biome = RWGBiome.EXTREME_HILLS;
		else if(biome == RWGBiome.JUNGLE_HILLS || biome == RWGBiome.JUNGLE_MOUNTAINS || biome == RWGBiome.LUKEWARM_OCEAN || biome == RWGBiome.DEEP_LUKEWARM_OCEAN)
			biome = RWGBiome.JUNGLE;
		else if(biome == RWGBiome.BIRCH_FOREST_HILLS)
			biome = RWGBiome.BIRCH_FOREST;
		else if(biome == RWGBiome.SAVANNA_HILLS)
			biome = RWGBiome.SAVANNA;
		else if(biome == RWGBiome.FROZEN_OCEAN || biome == RWGBiome.DEEP_FROZEN_OCEAN || biome == RWGBiome.COLD_BEACH)
			biome = RWGBiome.ICE_PLAINS;
		else if(biome == RWGBiome.OCEAN || biome == RWGBiome.DEEP_OCEAN || biome == RWGBiome.BEACH)
			biome = RWGBiome.PLAINS;
		else if(biome == RWGBiome.SWAMPLAND_HILLS)
			biome = RWGBiome.SWAMPLAND;
		else if(biome == RWGBiome.BAMBOO_JUNGLE_HILLS)
			biome = RWGBiome.BAMBOO_JUNGLE;

		// edgeDistance widens the low zone. With usee() at 63, a column at height 60 counts as low
		// only while edgeDistance is below 5, because 60 + 1 + edgeDistance must stay under 66.
		if(height + 1d + edgeDistance < localSettings.usee() + 3)
		{

			if(options.hypoprosexia())
				biome = options.pyrolite();

			// When a replacement is set but commissionerships() is false, the replacement is
			// final. Otherwise even the replacement is turned into water or beach by the checks
			// below.
			if(options.hypoprosexia() && !options.commissionerships())
			{
				// the replacement biome is kept as it is
			}
			else if(height + 1d < localSettings.usee())
			{
				// Worked case with usee() at 63. Height 54 gives a DEEP_ variant, since 54 is
				// below 55. Height 58 gives a shallow ocean, since 59 is below 63. Height 62.5
				// gives BEACH or COLD_BEACH, since 63.5 is not below 63.
				if(height < localSettings.usee() - 8)
				{
					// Cold bases give frozen water, desert gives warm, jungle and savanna give
					// lukewarm, and any other biome gives plain ocean; the shallow chain below
					// uses the same grouping.
					if(biome == RWGBiome.ICE_PLAINS || biome == RWGBiome.COLD_TAIGA)
						biome = RWGBiome.DEEP_FROZEN_OCEAN;
					else if(biome == RWGBiome.DESERT)
						biome = RWGBiome.DEEP_WARM_OCEAN;
					else if(biome == RWGBiome.JUNGLE || biome == RWGBiome.SAVANNA)
						biome = RWGBiome.DEEP_LUKEWARM_OCEAN;
					else
						biome = RWGBiome.DEEP_OCEAN;
				}
				else if(biome == RWGBiome.ICE_PLAINS || biome == RWGBiome.COLD_TAIGA)
					biome = RWGBiome.FROZEN_OCEAN;
				else if(biome == RWGBiome.DESERT)
					biome = RWGBiome.WARM_OCEAN;
				else if(biome == RWGBiome.JUNGLE || biome == RWGBiome.SAVANNA)
					biome = RWGBiome.LUKEWARM_OCEAN;
				else
					biome = RWGBiome.OCEAN;
			}
			else if(biome == RWGBiome.ICE_PLAINS || biome == RWGBiome.COLD_TAIGA)
				biome = RWGBiome.COLD_BEACH;
			else
				biome = RWGBiome.BEACH;
		}
		else
		{

			// Returns the normalised biome before the sox() remap, so that remap never applies on
			// this path.
			if(options.mayhem())
				return biome;

			// A replacement biome on high ground skips every height variant.
			if(options.hypoprosexia())
				biome = options.pyrolite();
			else
			{
				if(biome == RWGBiome.PLAINS)
				{
					if(newY > 85)
						biome = RWGBiome.FOREST;
				}
				// This is not an else. A PLAINS column promoted to FOREST is checked again here,
				// so PLAINS at newY 90 ends as FOREST_HILLS.
				if(biome == RWGBiome.FOREST)
				{
					if(newY > 85 && newY < 105)
						biome = RWGBiome.FOREST_HILLS;
					else if(newY >= 105)
						biome = RWGBiome.EXTREME_HILLS;
				}
				else if(biome == RWGBiome.SAVANNA)
				{
					if(newY > 85)
						biome = RWGBiome.SAVANNA_HILLS;
				}
				else if(biome == RWGBiome.TAIGA)
				{
					if(newY > 88 && newY < 110)
						biome = RWGBiome.TAIGA_HILLS;
					else if(newY >= 110)
						biome = RWGBiome.TAIGA_MOUNTAINS;
				}
				else if(biome == RWGBiome.COLD_TAIGA)
				{
					if(newY > 83 && newY < 102)
						biome = RWGBiome.COLD_TAIGA_HILLS;
					else if(newY >= 102)
						biome = RWGBiome.COLD_TAIGA_MOUNTAINS;
				}
				else if(biome == RWGBiome.DARK_OAK_FOREST)
				{
					if(newY > 83)
						biome = RWGBiome.DARK_OAK_FOREST_HILLS;
				}
				else if(biome == RWGBiome.DESERT)
				{
					if(newY > 85 && newY < 105)
						biome = RWGBiome.DESERT_HILLS;
					else if(newY >= 105)
						biome = RWGBiome.DESERT_MOUNTAINS;
				}
				else if(biome == RWGBiome.BAMBOO_JUNGLE)
				{
					if(newY > 95)
						biome = RWGBiome.BAMBOO_JUNGLE_HILLS;
				}
				else if(biome == RWGBiome.SWAMPLAND)
				{
					if(newY > 87)
						biome = RWGBiome.SWAMPLAND_HILLS;
				}

				// A separate chain, so EXTREME_HILLS produced above can rise further. FOREST or
				// PLAINS at newY 105 becomes EXTREME_HILLS above, then EXTREME_MOUNTAINS here,
				// since 105 > 96.
				if(biome == RWGBiome.EXTREME_HILLS)
				{
					if(newY > 96)
						biome = RWGBiome.EXTREME_MOUNTAINS;
				}
				else if(biome == RWGBiome.BIRCH_FOREST)
				{
					if(newY > 82)
						biome = RWGBiome.BIRCH_FOREST_HILLS;
				}
				else if(biome == RWGBiome.JUNGLE)
				{
					if(newY > 86 && newY < 107)
						biome = RWGBiome.JUNGLE_HILLS;
					else if(newY >= 107)
						biome = RWGBiome.JUNGLE_MOUNTAINS;
				}

				// The last case of this third chain turns a COLD_TAIGA left as it was by the first
				// chain, meaning newY 83 or lower, into TAIGA.
				if(biome == RWGBiome.COLD_OCEAN)
				{
					if(newY > 86 && newY < 107)
						biome = RWGBiome.OCEAN;
					else if(newY >= 107)
						biome = RWGBiome.FROZEN_OCEAN;
				}
				else if(biome == RWGBiome.LUKEWARM_OCEAN)
				{
					if(newY > 86 && newY < 107)
						biome = RWGBiome.OCEAN;
					else if(newY >= 107)
						biome = RWGBiome.WARM_OCEAN;
				}
				else if(biome == RWGBiome.OCEAN)
				{
					if(newY > 86 && newY < 107)
						biome = RWGBiome.LUKEWARM_OCEAN;
					else if(newY >= 107)
						biome = RWGBiome.COLD_OCEAN;
				}
				else if(biome == RWGBiome.COLD_TAIGA)
					biome = RWGBiome.TAIGA;
			}
		}

		// Final override from options, applied after both the water path and the land path, but
		// not after the early return above.
		if(options.sox().containsKey(biome))
			biome = options.sox().get(biome);

		return biome;

	}

	/**
	 * Cache for sandyMaterials(); an empty list marks it as not yet built.
	 */
	private static List<Material> sandyMaterials = new ArrayList<>();

	/**
	 * Builds the list on first call, then returns the cached list itself rather than a copy, so a
	 * caller's changes are seen by every later call.
	 */
	public static List<Material> sandyMaterials() {

		if(!sandyMaterials.isEmpty())
			return sandyMaterials;

		List<Material> list = sandyMaterials;
		list.add(Material.CACTUS);
		list.add(Material.DEAD_BUSH);
		list.add(Material.SAND);
		list.add(Material.GRAVEL);
		list.add(Material.SUGAR_CANE);

		// Calling vegetationMaterials() here also fills that cache and, through it, the crop,
		// plant and tall plant caches.
		list.addAll(vegetationMaterials());

		return list;

	}

	private static List<Material> plantMaterials = new ArrayList<>();

	/**
	 * The plant set ends with every tall plant, so callers of this list get both kinds.
	 */
	public static List<Material> plantMaterials() {

		if(!plantMaterials.isEmpty())
			return plantMaterials;

		List<Material> list = plantMaterials;
		list.add(Material.GRASS);
		list.add(Material.FERN);
		list.add(Material.DANDELION);
		list.add(Material.POPPY);
		list.add(Material.BLUE_ORCHID);
		list.add(Material.ALLIUM);
		list.add(Material.AZURE_BLUET);
		list.add(Material.RED_TULIP);
		list.add(Material.ORANGE_TULIP);
		list.add(Material.WHITE_TULIP);
		list.add(Material.PINK_TULIP);
		list.add(Material.OXEYE_DAISY);
		list.add(Material.BROWN_MUSHROOM);
		list.add(Material.RED_MUSHROOM);
		list.addAll(tallPlantMaterials());

		return list;

	}

	private static List<Material> tallPlantMaterials = new ArrayList<>();

	/**
	 * Leaf of the chain: the only builder here that calls no other builder.
	 */
	public static List<Material> tallPlantMaterials() {

		if(!tallPlantMaterials.isEmpty())
			return tallPlantMaterials;

		List<Material> list = tallPlantMaterials;
		list.add(Material.PEONY);
		list.add(Material.LARGE_FERN);
		list.add(Material.TALL_GRASS);
		list.add(Material.ROSE_BUSH);
		list.add(Material.LARGE_FERN);
		list.add(Material.SUNFLOWER);
		list.add(Material.LILAC);

		return list;

	}

	private static List<Material> cropMaterials = new ArrayList<>();

	public static List<Material> cropMaterials() {

		if(!cropMaterials.isEmpty())
			return cropMaterials;

		List<Material> list = cropMaterials;
		// Plants are added first, so the crop list begins with the full plant set, tall plants
		// included.
		list.addAll(plantMaterials());
		list.add(Material.CARROT);
		list.add(Material.WHEAT);
		list.add(Material.POTATO);
		list.add(Material.BEETROOT);
		list.add(Material.MELON_STEM);
		list.add(Material.PUMPKIN_STEM);

		return list;

	}

	private static List<Material> vegetationMaterials = new ArrayList<>();

	public static List<Material> vegetationMaterials() {

		if(!vegetationMaterials.isEmpty())
			return vegetationMaterials;

		List<Material> list = vegetationMaterials;
		// cropMaterials() runs before plantMaterials(), so the plant cache is already filled by
		// the time it is read directly.
		list.addAll(cropMaterials());
		list.addAll(plantMaterials());
		list.add(Material.WHEAT);
		list.add(Material.ACACIA_LEAVES);
		list.add(Material.BIRCH_LEAVES);
		list.add(Material.DARK_OAK_LEAVES);
		list.add(Material.JUNGLE_LEAVES);
		list.add(Material.OAK_LEAVES);
		list.add(Material.SPRUCE_LEAVES);

		return list;

	}

	private static List<Material> oceanVegetationMaterials = new ArrayList<>();

	/**
	 * Widest set: every vegetation material plus sea plants and the coral blocks, fans and wall
	 * fans, living and dead.
	 */
	public static List<Material> oceanVegetationMaterials() {

		if(!oceanVegetationMaterials.isEmpty())
			return oceanVegetationMaterials;

		List<Material> list = oceanVegetationMaterials;
		list.addAll(vegetationMaterials());
		list.add(Material.SEA_PICKLE);
		list.add(Material.SEAGRASS);
		list.add(Material.TALL_SEAGRASS);
		list.add(Material.KELP_PLANT);
		list.add(Material.BRAIN_CORAL_BLOCK);
		list.add(Material.BRAIN_CORAL_FAN);
		list.add(Material.BRAIN_CORAL_WALL_FAN);
		list.add(Material.BUBBLE_CORAL_BLOCK);
		list.add(Material.BUBBLE_CORAL_FAN);
		list.add(Material.BUBBLE_CORAL_WALL_FAN);
		list.add(Material.DEAD_BRAIN_CORAL_BLOCK);
		list.add(Material.DEAD_BRAIN_CORAL_FAN);
		list.add(Material.DEAD_BRAIN_CORAL_WALL_FAN);
		list.add(Material.DEAD_BUBBLE_CORAL_BLOCK);
		list.add(Material.DEAD_BUBBLE_CORAL_FAN);
		list.add(Material.DEAD_BUBBLE_CORAL_WALL_FAN);
		list.add(Material.DEAD_FIRE_CORAL_BLOCK);
		list.add(Material.DEAD_FIRE_CORAL_FAN);
		list.add(Material.DEAD_FIRE_CORAL_WALL_FAN);
		list.add(Material.DEAD_HORN_CORAL_BLOCK);
		list.add(Material.DEAD_HORN_CORAL_FAN);
		list.add(Material.DEAD_HORN_CORAL_WALL_FAN);
		list.add(Material.DEAD_TUBE_CORAL_BLOCK);
		list.add(Material.DEAD_TUBE_CORAL_FAN);
		list.add(Material.DEAD_TUBE_CORAL_WALL_FAN);
		list.add(Material.FIRE_CORAL_BLOCK);
		list.add(Material.FIRE_CORAL_FAN);
		list.add(Material.FIRE_CORAL_WALL_FAN);
		list.add(Material.HORN_CORAL_BLOCK);
		list.add(Material.HORN_CORAL_FAN);
		list.add(Material.HORN_CORAL_WALL_FAN);
		list.add(Material.TUBE_CORAL_BLOCK);
		list.add(Material.TUBE_CORAL_FAN);
		list.add(Material.TUBE_CORAL_WALL_FAN);

		return list;

	}

}
