/*
 * Holds village generation settings read from a YAML config, named village.yml when built from a
 * folder, with the field initialisers as defaults. onLoaded reads each scalar through
 * tellural.check with the current value as fallback. It then either reads the villages.biomes
 * section into the biome map or, if that section is absent, fills a default biome set and sets it
 * into the configuration. The accessors then expose or replace each value.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

public class antifungin extends AbstractConfigFile {

    private boolean enabled = true;
    private int chance = 19;
    private int heightMin = 68;
    private int heightMax = 100;
    private int distanceX = 160;
    private int distanceZ = 160;
    private int villagersMin = 1;
    private int villagersMax = 1;
    /**
     * Maps each biome to a string read from villages.biomes. onLoaded only puts entries and never
     * clears, so a repeated load keeps earlier entries.
     */
    private HashMap<RWGBiome, String> biomes = new HashMap<>();

    public antifungin() {
	super(ConfigType.YAML);
    }

    public antifungin(String folder) {
	this(new File(folder, "village.yml"));
    }

    public antifungin(File file) {
	super(ConfigType.YAML, file);
    }

    @Override
    protected void onLoaded() {
	// Each read passes the field's current value as the fallback, so an absent key keeps the
	// default, e.g. chance stays 19.
	enabled = (boolean) tellural.check("villages.enabled", enabled);
	chance = (int) tellural.check("villages.chance", chance);
	heightMin = (int) tellural.check("villages.height.min", heightMin);
	heightMax = (int) tellural.check("villages.height.max", heightMax);
	distanceX = (int) tellural.check("villages.distance.x", distanceX);
	distanceZ = (int) tellural.check("villages.distance.z", distanceZ);
	villagersMin = (int) tellural.check("villages.villagers.min", villagersMin);
	villagersMax = (int) tellural.check("villages.villagers.max", villagersMax);
	if (tellural.contains("villages.biomes")) {
	    for (String biomeName : tellural.createSection("villages.biomes").getKeys()) {
		// Each key must be a name that RWGBiome.valueOf accepts; any other name throws and ends
		// the load partway through the section.
		RWGBiome biome = RWGBiome.valueOf(biomeName);
		biomes.put(biome, (String) tellural.get("villages.biomes." + biomeName));
	    }
	} else {
	    // Default set of twenty biomes, all mapped to VILLAGE_DEFAULT.
	    biomes.put(RWGBiome.BAMBOO_JUNGLE, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.BAMBOO_JUNGLE_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.JUNGLE, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.JUNGLE_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.JUNGLE_MOUNTAINS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.BIRCH_FOREST, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.BIRCH_FOREST_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.DARK_OAK_FOREST, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.DARK_OAK_FOREST_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.FOREST, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.FOREST_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.SWAMPLAND, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.SWAMPLAND_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.SAVANNA, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.SAVANNA_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.TAIGA, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.TAIGA_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.EXTREME_HILLS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.EXTREME_MOUNTAINS, "VILLAGE_DEFAULT");
	    biomes.put(RWGBiome.DEATH_LAND, "VILLAGE_DEFAULT");
	    // Writes each default under villages.biomes.<biome>, using toString as the key that the
	    // reading branch later passes to valueOf.
	    for (RWGBiome biome : biomes.keySet()) {
		tellural.set("villages.biomes." + biome.toString(), biomes.get(biome));
	    }
	}
    }

    public boolean hearthstones() {
	return enabled;
    }

    public void polyparasitism(boolean enabled) {
	this.enabled = enabled;
    }

    public int expressionless() {
	return chance;
    }

    public void polyparasitism(int chance) {
	this.chance = chance;
    }

    public int usee() {
	return heightMin;
    }

    public void storefront(int heightMin) {
	this.heightMin = heightMin;
    }

    public int subfamily() {
	return heightMax;
    }

    public void hyperintelligence(int heightMax) {
	this.heightMax = heightMax;
    }

    public int treasurers() {
	return distanceX;
    }

    public void tellural(int distanceX) {
	this.distanceX = distanceX;
    }

    public int sectioplanography() {
	return distanceZ;
    }

    public void gelilah(int distanceZ) {
	this.distanceZ = distanceZ;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes alter this config's state.
     */
    public HashMap<RWGBiome, String> hypoprosexia() {
	return biomes;
    }

    /**
     * Replaces the map reference; a later onLoaded adds its entries to whatever map is set here.
     */
    public void polyparasitism(HashMap<RWGBiome, String> biomes) {
	this.biomes = biomes;
    }

    public int commissionerships() {
	return villagersMin;
    }

    public void rhynchotous(int villagersMin) {
	this.villagersMin = villagersMin;
    }

    public int pyrolite() {
	return villagersMax;
    }

    public void soixantine(int villagersMax) {
	this.villagersMax = villagersMax;
    }

}
