/*
 * Holds the generation settings for one RWGBiome: overlay chance and limit, a layer cap, weighted
 * block lists for overlays, surfaces, bottoms and per-height layers, and weighted tree, structure
 * and mob lists, each driven by a BoundedRandomAction. Adders append a WeightedBlock or weighted
 * entry and keep a matching running total, while clearers empty a list and reset its total.
 * polyparasitism(RWGBiome) builds a copy with fresh block collections for another biome, and
 * disinhabit does the same for this biome.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.entity.EntityType;

public class rallies {

	private final RWGBiome biome;

	/**
	 * These are the defaults for a biome built with the public constructor; the int setters
	 * overwrite them without range checks, unlike setMaxLayers.
	 */
	private int overlayChance = 25;
	private int overlayLimit = 5;

	private WeightedList<String> trees = new WeightedList<>();
	private WeightedList<String> structures = new WeightedList<>();
	private WeightedList<EntitySpawner> mobs = new WeightedList<>();

	private double treeWeight = 1;
	private double structureWeight = 1;
	private double mobWeight = 1;

	private int maxLayers = 3;

	/**
	 * These initializers read trees, structures and mobs, which works only because those fields
	 * are declared above them. Java runs field initializers in textual order, so moving them below
	 * would pass null.
	 */
	private BoundedRandomAction<ChunkColumn> treeChance = new BoundedRandomAction<>(977, Placements.treePlacer(trees));
	private BoundedRandomAction<ChunkColumn> structureChance = new BoundedRandomAction<>(156,
			Placements.structurePaster(structures));
	private BoundedRandomAction<SpawnColumn> mobChance = new BoundedRandomAction<>(0, 1, 16, PopulatorFactory.create(mobs));

	private ArrayList<WeightedBlock> overlays = new ArrayList<>();

	/**
	 * Being final and set here, surfaces is never replaced, so a copy fills its own list with
	 * addAll instead of receiving one through the constructor.
	 */
	private final ArrayList<WeightedBlock> surfaces = new ArrayList<>();

	private ArrayList<WeightedBlock> bottoms = new ArrayList<>();

	private HashMap<Integer, ArrayList<WeightedBlock>> layersByHeight = new HashMap<>();

	/**
	 * Each total is the sum of the probabilities added to its list since the last clear; adding
	 * weights 3 and 5 gives 8.
	 */
	private int overlayTotal = 0;
	private int surfaceTotal = 0;
	private int bottomTotal = 0;

	/**
	 * Holds the same kind of sum for each height key in layersByHeight.
	 */
	private HashMap<Integer, Integer> heightTotals = new HashMap<>();

	/**
	 * Called only from polyparasitism(RWGBiome), which passes freshly copied collections and
	 * actions and then sets surfaces and surfaceTotal itself.
	 */
	private rallies(RWGBiome biome, int overlayChance, int overlayLimit, int maxLayers,
			BoundedRandomAction<ChunkColumn> treeChance, BoundedRandomAction<ChunkColumn> structureChance,
			BoundedRandomAction<SpawnColumn> mobChance, ArrayList<WeightedBlock> overlays,
			HashMap<Integer, ArrayList<WeightedBlock>> layersByHeight, int overlayTotal, HashMap<Integer, Integer> heightTotals,
			WeightedList<String> trees, WeightedList<String> structures, WeightedList<EntitySpawner> mobs, double treeWeight,
			double structureWeight, double mobWeight, ArrayList<WeightedBlock> bottoms, int bottomTotal) {
		this.biome = biome;
		this.overlayChance = overlayChance;
		this.overlayLimit = overlayLimit;
		this.maxLayers = maxLayers;
		this.treeChance = treeChance;
		this.structureChance = structureChance;
		this.mobChance = mobChance;
		this.overlays = overlays;
		this.layersByHeight = layersByHeight;
		this.bottoms = bottoms;
		this.bottomTotal = bottomTotal;
		this.overlayTotal = overlayTotal;
		this.heightTotals = heightTotals;
		this.trees = trees;
		this.structures = structures;
		this.mobs = mobs;
		this.treeWeight = treeWeight;
		this.structureWeight = structureWeight;
		this.mobWeight = mobWeight;
	}

	public rallies(RWGBiome biome) {
		this.biome = biome;
	}

	public void polyparasitism(int chance) {
		overlayChance = chance;
	}

	public void storefront(int limit) {
		overlayLimit = limit;
	}

	/**
	 * Clamps the value into 0 to 6, so 9 becomes 6 and -2 becomes 0.
	 */
	public void setMaxLayers(int layers) {
		if (layers > 6) {
			maxLayers = 6;
		} else if (layers < 0) {
			maxLayers = 0;
		} else {
			maxLayers = layers;
		}
	}

	/**
	 * The parameters arrive as chance, up, down, but the action receives them as up, down, chance;
	 * the action is rebuilt around the current trees list.
	 */
	public void polyparasitism(double chance, double up, double down) {
		treeChance = new BoundedRandomAction<>(up, down, chance, Placements.treePlacer(trees));
	}

	public void storefront(double chance, double up, double down) {
		structureChance = new BoundedRandomAction<>(up, down, chance, Placements.structurePaster(structures));
	}

	/**
	 * Uses the single-value form of the action, with no up or down bounds passed.
	 */
	public void setTreeChance(double chance) {
		treeChance = new BoundedRandomAction<>(chance, Placements.treePlacer(trees));
	}

	public void setStructureChance(double chance) {
		structureChance = new BoundedRandomAction<>(chance, Placements.structurePaster(structures));
	}

	public void hyperintelligence(double chance, double up, double down) {
		mobChance = new BoundedRandomAction<>(up, down, chance, PopulatorFactory.create(mobs));
	}

	public void setMobChance(double chance) {
		mobChance = new BoundedRandomAction<>(chance, PopulatorFactory.create(mobs));
	}

	public void tellural(double weight) {
		treeWeight = weight;
	}

	public void gelilah(double weight) {
		structureWeight = weight;
	}

	public void rhynchotous(double weight) {
		mobWeight = weight;
	}

	public void polyparasitism(IBlockData data, int probability) {
		WeightedBlock layer = new WeightedBlock(data, probability);
		overlays.add(layer);

		overlayTotal += probability;
	}

	public void storefront(IBlockData data, int probability) {
		WeightedBlock layer = new WeightedBlock(data, probability);
		surfaces.add(layer);

		surfaceTotal += probability;
	}

	public void hyperintelligence(IBlockData data, int probability) {
		WeightedBlock layer = new WeightedBlock(data, probability);
		bottoms.add(layer);

		bottomTotal += probability;
	}

	/**
	 * layerFor returns a new, unstored list for a height not seen before, so the put is what
	 * attaches it; for a known height it re-puts the same list. The total is read, raised and
	 * stored the same way, so adding 4 and then 6 at height 2 gives 10.
	 */
	public void polyparasitism(int height, IBlockData data, int probability) {
		WeightedBlock layer = new WeightedBlock(data, probability);
		ArrayList<WeightedBlock> layers = layerFor(height);
		layers.add(layer);
		layersByHeight.put(height, layers);

		int total = totalFor(height);
		total += probability;

		heightTotals.put(height, total);

	}

	/**
	 * A value of the form name::weight, such as oak::2.5, adds oak with weight 2.5, and parts
	 * after a second :: are ignored. Otherwise the current treeWeight is used, so tellural(double)
	 * must run before these adds to affect them. A weight that is not a number throws
	 * NumberFormatException.
	 */
	public void polyparasitism(String schematic) {
		String[] data = schematic.split("::");

		if (schematic.contains("::")) {
			trees.add(new WeightedEntry(Double.parseDouble(data[1]), data[0]));
		} else {
			trees.add(treeWeight, schematic);
		}
	}

	public void polyparasitism(String schematic, double chance) {
		trees.add(chance, schematic);
	}

	/**
	 * Uses the same name::weight parsing, defaulting to mobWeight. The spawner comes from
	 * PluginSetup.rwgFolder.storefront when rwgFolder.hyperintelligence accepts the name;
	 * otherwise a new EntitySpawner is built from the name.
	 */
	public void storefront(String name) {
		String[] data = name.split("::");

		double chance = mobWeight;

		if (name.contains("::")) {
			chance = Double.parseDouble(data[1]);
		}

		String mob = data[0];

		if (PluginSetup.rwgFolder.hyperintelligence(mob)) {
			mobs.add(new WeightedEntry(chance, PluginSetup.rwgFolder.storefront(mob)));
		} else {
			mobs.add(new WeightedEntry(chance, new EntitySpawner(mob,
					EntitySpawner.parseType(mob), PluginSetup.rwgFolder.hearthstones(), PluginSetup.rwgFolder.expressionless())));
		}
	}

	public void polyparasitism(EntityType type, double chance) {
		mobs.add(new WeightedEntry(chance, new EntitySpawner(type.name(), type,
				PluginSetup.rwgFolder.hearthstones(), PluginSetup.rwgFolder.expressionless())));
	}

	/**
	 * Uses the same parsing as tree entries, defaulting to structureWeight as it stands at the
	 * time of the call.
	 */
	public void hyperintelligence(String schematic) {
		String[] data = schematic.split("::");

		if (schematic.contains("::")) {
			structures.add(new WeightedEntry(Double.parseDouble(data[1]), data[0]));
		} else {
			structures.add(structureWeight, schematic);
		}
	}

	/**
	 * Returns the largest height key, or 0 when there are no keys or every key is negative.
	 */
	public int polyparasitism() {
		int height = 0;
		for (int value : layersByHeight.keySet()) {
			if (value >= height) {
				height = value;
			}
		}

		return height;
	}

	public int storefront() {
		return overlayChance;
	}

	public int hyperintelligence() {
		return overlayLimit;
	}

	public int tellural() {
		return bottomTotal;
	}

	public int gelilah() {
		return maxLayers;
	}

	public double rhynchotous() {
		return treeWeight;
	}

	public double soixantine() {
		return structureWeight;
	}

	public double angiosymphysis() {
		return mobWeight;
	}

	public BoundedRandomAction<ChunkColumn> preblessed() {
		return treeChance;
	}

	public BoundedRandomAction<ChunkColumn> parapdia() {
		return structureChance;
	}

	public BoundedRandomAction<SpawnColumn> prettiness() {
		return mobChance;
	}

	public int squirely() {
		return overlayTotal;
	}

	public int kabukis() {
		return surfaceTotal;
	}

	/**
	 * Unknown heights report 0.
	 */
	public int tellural(int layer) {
		return totalFor(layer);
	}

	public ArrayList<WeightedBlock> encroachments() {
		return overlays;
	}

	public ArrayList<WeightedBlock> overappreciation() {
		return surfaces;
	}

	public ArrayList<WeightedBlock> hearthstones() {
		return bottoms;
	}

	/**
	 * For an unknown height this returns a new list that is not stored, so adding to it changes
	 * nothing here.
	 */
	public ArrayList<WeightedBlock> gelilah(int height) {
		return layerFor(height);
	}

	public WeightedList<String> expressionless() {
		return trees;
	}

	public WeightedList<String> usee() {
		return structures;
	}

	public WeightedList<EntitySpawner> subfamily() {
		return mobs;
	}

	public RWGBiome treasurers() {
		return biome;
	}

	/**
	 * Clearing trees, structures or mobs leaves the weights and chance actions untouched.
	 */
	public void sectioplanography() {
		trees.clear();
	}

	public void hypoprosexia() {
		structures.clear();
	}

	public void commissionerships() {
		mobs.clear();
	}

	public void pyrolite() {
		overlays.clear();
		overlayTotal = 0;
	}

	public void mako() {
		surfaces.clear();
		surfaceTotal = 0;
	}

	public void taxatively() {
		bottoms.clear();
		bottomTotal = 0;
	}

	/**
	 * Keeps the key with an empty list and a zero total, so polyparasitism() still counts this
	 * height, unlike clearLayers.
	 */
	public void rhynchotous(int height) {
		layersByHeight.put(height, new ArrayList<>());
		heightTotals.put(height, 0);
	}

	public void clearLayers() {
		layersByHeight.clear();
		heightTotals.clear();
	}

	/**
	 * Lists only the biome, overlay chance, tree and structure actions, weights and lists; mobs,
	 * layers and block lists are left out.
	 */
	@Override
	public String toString() {

		String data = "";

		data += "[Biome]:" + biome.toString() + ";";

		data += "[OverlayChance]:" + overlayChance + ";";

		data += "[TreeChance]:" + treeChance.toString() + ";";
		data += "[StructureChance]:" + structureChance.toString() + ";";

		data += "[TreeWeight]:" + treeWeight + ";";
		data += "[StructureWeight]:" + structureWeight + ";";

		data += "[Trees]:" + trees.toString() + ";";
		data += "[Structures]:" + structures.toString() + ";";

		return data;
	}

	public rallies disinhabit() {
		return polyparasitism(biome);
	}

	public rallies polyparasitism(RWGBiome biome) {

		// Block lists and layer maps are new containers holding the same WeightedBlock objects,
		// and the actions come from copy(). Adding blocks or layers to the copy therefore does not
		// touch this object's lists.
		rallies copy = new rallies(biome, overlayChance, overlayLimit, maxLayers, treeChance.copy(),
				structureChance.copy(), mobChance.copy(), copyList(overlays), copyLayers(layersByHeight),
				overlayTotal, copyTotals(heightTotals), copyConfig(trees), copyConfig(structures), copyConfig(mobs),
				treeWeight, structureWeight, mobWeight, copyList(bottoms), bottomTotal);
		// surfaces and surfaceTotal are set here because the constructor has no parameters for
		// them.
		copy.surfaces.addAll(surfaces);
		copy.surfaceTotal = surfaceTotal;
		return copy;
	}

	private <E> ArrayList<E> copyList(List<E> list) {
		return new ArrayList<>(list);
	}

	private HashMap<Integer, ArrayList<WeightedBlock>> copyLayers(Map<Integer, ArrayList<WeightedBlock>> layers) {
		HashMap<Integer, ArrayList<WeightedBlock>> copy = new HashMap<>();

		for (Map.Entry<Integer, ArrayList<WeightedBlock>> layer : layers.entrySet()) {
			copy.put(layer.getKey(), copyList(layer.getValue()));
		}

		return copy;
	}

	private HashMap<Integer, Integer> copyTotals(Map<Integer, Integer> totals) {
		HashMap<Integer, Integer> newTotals = new HashMap<>();

		for (Map.Entry<Integer, Integer> total : totals.entrySet()) {
			newTotals.put(total.getKey(), total.getValue());
		}

		return newTotals;
	}

	private <E> WeightedList<E> copyConfig(WeightedList<E> config) {
		return new WeightedList<>(config);
	}

	private ArrayList<WeightedBlock> layerFor(int layer) {
		if (layersByHeight.containsKey(layer)) {
			return layersByHeight.get(layer);
		} else {
			return new ArrayList<>();
		}
	}

	private int totalFor(int layer) {
		if (heightTotals.containsKey(layer)) {
			return heightTotals.get(layer);
		} else {
			return 0;
		}
	}

}
