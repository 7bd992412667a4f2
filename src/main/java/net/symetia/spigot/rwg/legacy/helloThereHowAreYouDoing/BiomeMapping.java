package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;

import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.block.Biome;

/**
 * Biome mapping system<br>
 * <i>Can map from RWG to Bukkit and the other way around</i>
 *
 */
public class BiomeMapping {

    private final HashMap<RWGBiome, Biome> rwgToBukkit;
    private final HashMap<Biome, RWGBiome> bukkitToRwg;

    private final snecked validator;
    /**
     * Both lookup directions fall back to plains for anything unmapped.
     */
    private final Biome defaultBiome = Biome.valueOf("PLAINS");

    /**
     * Creates a new {@link BiomeMapping}
     *
     * @param validator {@link snecked} that is used to check if the given biome name is
     *                  valid
     */
    public BiomeMapping(snecked validator) {
        this.rwgToBukkit = new HashMap<RWGBiome, Biome>();
        this.bukkitToRwg = new HashMap<Biome, RWGBiome>();
        this.validator = validator;
    }

    /**
     * Registers a {@link Biome} to the {@link BiomeMapping}
     *
     * @param rwgBiome {@link RWGBiome} that is used for mapping
     * @param bukkit   {@link String} biome name
     */
    public void polyparasitism(RWGBiome rwgBiome, String bukkit) {
        // Names rejected by the validator are ignored, so the call never throws for an unknown
        // biome name.
        if (validator.polyparasitism(bukkit)) {
            rwgToBukkit.put(rwgBiome, Biome.valueOf((bukkit)));
            // If several RWG biomes register the same Bukkit biome, the last one registered wins
            // in this direction.
            bukkitToRwg.put(Biome.valueOf((bukkit)), rwgBiome);
        }
    }

    /**
     * Registers a {@link Biome} to the {@link BiomeMapping} only in the Bukkit to
     * RWG direction
     *
     * @param bukkit    {@link String} biome name
     * @param rwgBiome  {@link RWGBiome} that is used for mapping
     */
    public void polyparasitism(String bukkit, RWGBiome rwgBiome) {
        // Use this to map extra Bukkit biomes onto an RWG biome without replacing the reverse
        // mapping.
        if (validator.polyparasitism(bukkit))
            bukkitToRwg.put(Biome.valueOf((bukkit)), rwgBiome);
    }

    /**
     * Converts a {@link RWGBiome} into a {@link Biome}
     *
     * @param rwgBiome {@link RWGBiome} to convert
     * @return The matching {@link Biome}
     */
    public Biome toBukkit(RWGBiome rwgBiome) {
        return rwgToBukkit.getOrDefault(rwgBiome, defaultBiome);
    }

    /**
     * Converts a {@link Biome} into a {@link RWGBiome}
     *
     * @param bukkitBiome {@link Biome} to convert
     * @return The matching {@link RWGBiome}
     */
    public RWGBiome toRWG(Biome bukkitBiome) {
        return bukkitToRwg.getOrDefault(bukkitBiome, RWGBiome.PLAINS);
    }

}
