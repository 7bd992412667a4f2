package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.entity.EntityType;

/**
 * Per-biome generation settings: weighted block lists for overlay, surface, bottom and height
 * layers, plus tree, structure and mob choices with their chances.
 */
public class BiomeSettings {

	private final RWGBiome biome;

	private int overlayChance = 25;
	private int overlayLimit = 5;

	private konomihu<String> trees = new konomihu<>();
	private konomihu<String> structures = new konomihu<>();
	private konomihu<pachydermous> mobs = new konomihu<>();

	private double treeWeight = 1;
	private double structureWeight = 1;
	private double mobWeight = 1;

	private int maxLayers = 3;

	private blepharorrhaphy<disconformity> treeChance = new blepharorrhaphy<>(977, nonpliableness.storefront(trees));
	private blepharorrhaphy<disconformity> structureChance = new blepharorrhaphy<>(156,
			nonpliableness.polyparasitism(structures));
	private blepharorrhaphy<gree> mobChance = new blepharorrhaphy<>(0, 1, 16, pancake.polyparasitism(mobs));

	private ArrayList<bulldog> overlays = new ArrayList<>();

	private final ArrayList<bulldog> surfaces = new ArrayList<>();

	private ArrayList<bulldog> bottoms = new ArrayList<>();

	/**
	 * Each height keeps its own weighted block list, and heightTotals keeps that list's summed
	 * probability under the same key.
	 */
	private HashMap<Integer, ArrayList<bulldog>> layersByHeight = new HashMap<>();

	/**
	 * Each total is the running sum of the probabilities added to its list, so a caller can roll
	 * against it; it changes only through the add and clear methods.
	 */
	private int overlayTotal = 0;
	private int surfaceTotal = 0;
	private int bottomTotal = 0;

	private HashMap<Integer, Integer> heightTotals = new HashMap<>();

	private BiomeSettings(RWGBiome biome, int overlayChance, int overlayLimit, int maxLayers,
			blepharorrhaphy<disconformity> treeChance, blepharorrhaphy<disconformity> structureChance,
			blepharorrhaphy<gree> mobChance, ArrayList<bulldog> overlays,
			HashMap<Integer, ArrayList<bulldog>> layersByHeight, int overlayTotal, HashMap<Integer, Integer> heightTotals,
			konomihu<String> trees, konomihu<String> structures, konomihu<pachydermous> mobs, double treeWeight,
			double structureWeight, double mobWeight, ArrayList<bulldog> bottoms, int bottomTotal) {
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

	public BiomeSettings(RWGBiome biome) {
		this.biome = biome;
	}

	public void setOverlayChance(int chance) {
		overlayChance = chance;
	}

	public void setOverlayLimit(int limit) {
		overlayLimit = limit;
	}

	/**
	 * Clamped to 0..6, so setMaxLayers(9) stores 6 and setMaxLayers(-2) stores 0.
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
	 * The chance object is built over the tree list held at this moment; a later reassignment of
	 * trees, as in the private constructor, does not reach it.
	 */
	public void setTreeChance(double chance, double up, double down) {
		treeChance = new blepharorrhaphy<>(up, down, chance, nonpliableness.storefront(trees));
	}

	public void setStructureChance(double chance, double up, double down) {
		structureChance = new blepharorrhaphy<>(up, down, chance, nonpliableness.polyparasitism(structures));
	}

	public void setTreeChance(double chance) {
		treeChance = new blepharorrhaphy<>(chance, nonpliableness.storefront(trees));
	}

	public void setStructureChance(double chance) {
		structureChance = new blepharorrhaphy<>(chance, nonpliableness.polyparasitism(structures));
	}

	public void setMobChance(double chance, double up, double down) {
		mobChance = new blepharorrhaphy<>(up, down, chance, pancake.polyparasitism(mobs));
	}

	public void setMobChance(double chance) {
		mobChance = new blepharorrhaphy<>(chance, pancake.polyparasitism(mobs));
	}

	public void setTreeWeight(double weight) {
		treeWeight = weight;
	}

	public void setStructureWeight(double weight) {
		structureWeight = weight;
	}

	public void setMobWeight(double weight) {
		mobWeight = weight;
	}

	public void addOverlay(IBlockData data, int probability) {
		bulldog layer = new bulldog(data, probability);
		overlays.add(layer);

		overlayTotal += probability;
	}

	public void addSurface(IBlockData data, int probability) {
		bulldog layer = new bulldog(data, probability);
		surfaces.add(layer);

		surfaceTotal += probability;
	}

	public void addBottom(IBlockData data, int probability) {
		bulldog layer = new bulldog(data, probability);
		bottoms.add(layer);

		bottomTotal += probability;
	}

	/**
	 * layerFor returns a fresh list for an unknown height, so the put is what stores it; without
	 * it the new entry would be dropped.
	 */
	public void addLayer(int height, IBlockData data, int probability) {
		bulldog layer = new bulldog(data, probability);
		ArrayList<bulldog> layers = layerFor(height);
		layers.add(layer);
		layersByHeight.put(height, layers);

		// An unknown height starts from 0, so adding probabilities 3 and 5 to a new height leaves
		// its total at 8.
		int total = totalFor(height);
		total += probability;

		heightTotals.put(height, total);

	}

	/**
	 * "name::2.5" gives its own weight of 2.5; a plain "name" takes the current treeWeight, so
	 * setTreeWeight must come first to matter. A suffix that is not a number throws
	 * NumberFormatException.
	 */
	public void addTree(String schematic) {
		String[] data = schematic.split("::");

		if (schematic.contains("::")) {
			trees.storefront(new unadoptable(Double.parseDouble(data[1]), data[0]));
		} else {
			trees.polyparasitism(treeWeight, schematic);
		}
	}

	public void addTree(String schematic, double chance) {
		trees.polyparasitism(chance, schematic);
	}

	/**
	 * Same "name::weight" form as trees; without a suffix the current mobWeight is used.
	 */
	public void addMob(String name) {
		String[] data = name.split("::");

		double chance = mobWeight;

		if (name.contains("::")) {
			chance = Double.parseDouble(data[1]);
		}

		String mob = data[0];

		if (paleolithical.encroachments.hyperintelligence(mob)) {
			mobs.storefront(new unadoptable(chance, paleolithical.encroachments.storefront(mob)));
		} else {
			mobs.storefront(new unadoptable(chance, new pachydermous(mob,
					pachydermous.polyparasitism(mob), paleolithical.encroachments.hearthstones(), paleolithical.encroachments.expressionless())));
		}
	}

	public void addMob(EntityType type, double chance) {
		mobs.storefront(new unadoptable(chance, new pachydermous(type.name(), type,
				paleolithical.encroachments.hearthstones(), paleolithical.encroachments.expressionless())));
	}

	public void addStructure(String schematic) {
		String[] data = schematic.split("::");

		if (schematic.contains("::")) {
			structures.storefront(new unadoptable(Double.parseDouble(data[1]), data[0]));
		} else {
			structures.polyparasitism(structureWeight, schematic);
		}
	}

	/**
	 * Returns 0 when no layer heights exist, and also when every height is negative.
	 */
	public int getMaxHeight() {
		int height = 0;
		for (int value : layersByHeight.keySet()) {
			if (value >= height) {
				height = value;
			}
		}

		return height;
	}

	public int getOverlayChance() {
		return overlayChance;
	}

	public int getOverlayLimit() {
		return overlayLimit;
	}

	public int getBottomTotal() {
		return bottomTotal;
	}

	public int getMaxLayers() {
		return maxLayers;
	}

	public double getTreeWeight() {
		return treeWeight;
	}

	public double getStructureWeight() {
		return structureWeight;
	}

	public double getMobWeight() {
		return mobWeight;
	}

	public blepharorrhaphy<disconformity> getTreeChance() {
		return treeChance;
	}

	public blepharorrhaphy<disconformity> getStructureChance() {
		return structureChance;
	}

	public blepharorrhaphy<gree> getMobChance() {
		return mobChance;
	}

	public int getOverlayTotal() {
		return overlayTotal;
	}

	public int getSurfaceTotal() {
		return surfaceTotal;
	}

	/**
	 * Returns 0 for a height that was never added.
	 */
	public int getLayerTotal(int layer) {
		return totalFor(layer);
	}

	public ArrayList<bulldog> getOverlays() {
		return overlays;
	}

	public ArrayList<bulldog> getSurfaces() {
		return surfaces;
	}

	public ArrayList<bulldog> getBottoms() {
		return bottoms;
	}

	/**
	 * An unknown height gets a new empty list that is not stored, so adding to it changes nothing
	 * here.
	 */
	public ArrayList<bulldog> getLayer(int height) {
		return layerFor(height);
	}

	public konomihu<String> getTrees() {
		return trees;
	}

	public konomihu<String> getStructures() {
		return structures;
	}

	public konomihu<pachydermous> getMobs() {
		return mobs;
	}

	public RWGBiome getBiome() {
		return biome;
	}

	public void clearTrees() {
		trees.storefront();
	}

	public void clearStructures() {
		structures.storefront();
	}

	public void clearMobs() {
		mobs.storefront();
	}

	public void clearOverlays() {
		overlays.clear();
		overlayTotal = 0;
	}

	public void clearSurfaces() {
		surfaces.clear();
		surfaceTotal = 0;
	}

	public void clearBottoms() {
		bottoms.clear();
		bottomTotal = 0;
	}

	/**
	 * Replaces any existing list and total at this height with empty ones.
	 */
	public void initLayer(int height) {
		layersByHeight.put(height, new ArrayList<>());
		heightTotals.put(height, 0);
	}

	public void clearLayers() {
		layersByHeight.clear();
		heightTotals.clear();
	}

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

	/**
	 * Lists, layer maps, totals and configs are copied into new containers, but the bulldog
	 * entries inside them are shared with this object.
	 */
	public BiomeSettings copy() {
		return copyWithBiome(biome);
	}

	public BiomeSettings copyWithBiome(RWGBiome biome) {

		return new BiomeSettings(biome, overlayChance, overlayLimit, maxLayers, treeChance.gelilah(),
				structureChance.gelilah(), mobChance.gelilah(), copyList(overlays), copyLayers(layersByHeight),
				overlayTotal, copyTotals(heightTotals), copyConfig(trees), copyConfig(structures), copyConfig(mobs),
				treeWeight, structureWeight, mobWeight, copyList(bottoms), bottomTotal);
	}

	/**
	 * Shallow copy: a new list holding the same elements.
	 */
	private <E> ArrayList<E> copyList(List<E> list) {
		return new ArrayList<>(list);
	}

	private HashMap<Integer, ArrayList<bulldog>> copyLayers(Map<Integer, ArrayList<bulldog>> layers) {
		HashMap<Integer, ArrayList<bulldog>> copy = new HashMap<>();

		for (Map.Entry<Integer, ArrayList<bulldog>> layer : layers.entrySet()) {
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

	private <E> konomihu<E> copyConfig(konomihu<E> config) {
		return new konomihu<>(config);
	}

	private ArrayList<bulldog> layerFor(int layer) {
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
