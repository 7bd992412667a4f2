/*
 * Maps each supported RWGBiome to a rallies entry that is built once, when the single registry is
 * first requested. getInstance fills the shared INSTANCE container on first use. The private
 * constructor then fetches block access from RealisticWorldGenerator and passes it to every
 * builder. Most entries come from a per-biome class whose polyparasitism builds the entry; the
 * others come from LegacyBiomes factory methods. Callers test for an entry with hasConfig and
 * fetch one with getConfig.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.EnumMap;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

@SuppressWarnings("deprecation")
public class BiomeConfigRegistry {
    
    /**
     * Starts empty. getInstance stores the registry here on first use, and later calls return the
     * stored one.
     */
    public static final Container<BiomeConfigRegistry> INSTANCE = Container.of();
    
    public static BiomeConfigRegistry getInstance() {
        if (INSTANCE.isPresent()) {
            return INSTANCE.get();
        }
        // Only reached while INSTANCE is empty: the new registry is placed into the container and
        // read back through the container's get.
        return INSTANCE.replace(new BiomeConfigRegistry()).get();
    }
    
    /**
     * EnumMap keyed by biome constant. A biome the constructor never puts simply has no key, so
     * hasConfig reports false for it.
     */
    private final EnumMap<RWGBiome, rallies> configs = new EnumMap<>(RWGBiome.class);
    
    /**
     * RealisticWorldGenerator.get() must already be ready here, because block access is fetched
     * once and passed to every builder. All builders run now, during the first getInstance call,
     * not at lookup time.
     */
    private BiomeConfigRegistry() {
        IBlockAccess blockAccess = RealisticWorldGenerator.get().getBlockAccess();
        configs.put(RWGBiome.JUNGLE, new JungleSettings(blockAccess).polyparasitism());
        configs.put(RWGBiome.JUNGLE_HILLS, new JungleHillsBiomeConfig(blockAccess).polyparasitism());
        configs.put(RWGBiome.JUNGLE_MOUNTAINS, new JungleMountainsConfig(blockAccess).polyparasitism());
        configs.put(RWGBiome.FOREST, new dispeopled(blockAccess).polyparasitism());
        configs.put(RWGBiome.FOREST_HILLS, new gastroduodenotomy(blockAccess).polyparasitism());
        configs.put(RWGBiome.SWAMPLAND, new thoracodidymus(blockAccess).polyparasitism());
        configs.put(RWGBiome.SWAMPLAND_HILLS, new BiomeSettingsProviderSwamp(blockAccess).polyparasitism());
        configs.put(RWGBiome.BEACH, LegacyBiomes.beach(blockAccess));
        configs.put(RWGBiome.COLD_BEACH, LegacyBiomes.coldBeach(blockAccess));
        configs.put(RWGBiome.OCEAN, LegacyBiomes.ocean(blockAccess));
        configs.put(RWGBiome.LUKEWARM_OCEAN, LegacyBiomes.lukewarmOcean(blockAccess));
        configs.put(RWGBiome.WARM_OCEAN, LegacyBiomes.warmOcean(blockAccess));
        configs.put(RWGBiome.COLD_OCEAN, LegacyBiomes.coldOcean(blockAccess));
        configs.put(RWGBiome.FROZEN_OCEAN, LegacyBiomes.frozenOcean(blockAccess));
        configs.put(RWGBiome.DEEP_OCEAN, LegacyBiomes.deepOcean(blockAccess));
        configs.put(RWGBiome.DEEP_LUKEWARM_OCEAN, LegacyBiomes.deepLukewarmOcean(blockAccess));
        configs.put(RWGBiome.DEEP_WARM_OCEAN, LegacyBiomes.deepWarmOcean(blockAccess));
        configs.put(RWGBiome.DEEP_COLD_OCEAN, LegacyBiomes.deepColdOcean(blockAccess));
        configs.put(RWGBiome.DEEP_FROZEN_OCEAN, LegacyBiomes.deepFrozenOcean(blockAccess));
        configs.put(RWGBiome.DESERT, new DesertBiomeConfig(blockAccess).polyparasitism());
        configs.put(RWGBiome.DESERT_HILLS, LegacyBiomes.desertHills(blockAccess));
        configs.put(RWGBiome.DESERT_MOUNTAINS, LegacyBiomes.desertMountains(blockAccess));
        configs.put(RWGBiome.PLAINS, LegacyBiomes.plains(blockAccess));
        configs.put(RWGBiome.ICE_PLAINS, new IcePlainsSettings(blockAccess).polyparasitism());
        configs.put(RWGBiome.BIRCH_FOREST, LegacyBiomes.birchForest(blockAccess));
        configs.put(RWGBiome.BIRCH_FOREST_HILLS, LegacyBiomes.birchForestHills(blockAccess));
        configs.put(RWGBiome.TAIGA, new TaigaBiomeProvider(blockAccess).polyparasitism());
        configs.put(RWGBiome.TAIGA_HILLS, new TaigaHillsBiome(blockAccess).polyparasitism());
        configs.put(RWGBiome.TAIGA_MOUNTAINS, new TaigaMountainsBiome(blockAccess).polyparasitism());
        configs.put(RWGBiome.COLD_TAIGA, new ColdTaigaBiome(blockAccess).polyparasitism());
        configs.put(RWGBiome.COLD_TAIGA_HILLS, new ColdTaigaHillsBiome(blockAccess).polyparasitism());
        configs.put(RWGBiome.COLD_TAIGA_MOUNTAINS, new ColdTaigaMountains(blockAccess).polyparasitism());
        configs.put(RWGBiome.EXTREME_HILLS, new ExtremeHillsConfig(blockAccess).polyparasitism());
        configs.put(RWGBiome.EXTREME_MOUNTAINS, new demiurges(blockAccess).polyparasitism());
        configs.put(RWGBiome.SAVANNA, new cytherean(blockAccess).polyparasitism());
        configs.put(RWGBiome.SAVANNA_HILLS, new SavannaHillsPreset(blockAccess).polyparasitism());
        configs.put(RWGBiome.DEATH_LAND, new foregleam(blockAccess).polyparasitism());
        configs.put(RWGBiome.DARK_OAK_FOREST, new DarkOakForestBiomeConfig(blockAccess).polyparasitism());
        configs.put(RWGBiome.DARK_OAK_FOREST_HILLS, new DarkOakForestHills(blockAccess).polyparasitism());
        // Bamboo jungle entries exist only when Versions.isCompatible(1, 14) holds. On older
        // servers hasConfig(BAMBOO_JUNGLE) is false.
        if (Versions.isCompatible(1, 14)) {
            configs.put(RWGBiome.BAMBOO_JUNGLE, new BambooJungleSettings(blockAccess).polyparasitism());
            configs.put(RWGBiome.BAMBOO_JUNGLE_HILLS, new BambooJungleHills(blockAccess).polyparasitism());
        }
    }
    
    /**
     * Precondition: the biome must have an entry. For a biome with no key, or for null,
     * EnumMap.get returns null and the disinhabit call throws NullPointerException, so check
     * hasConfig first.
     */
    public rallies getConfig(RWGBiome biome) {
        return configs.get(biome).disinhabit();
    }
    
    /**
     * Also returns false for null, since EnumMap.containsKey accepts null and finds no such key.
     */
    public boolean hasConfig(RWGBiome biome) {
        return configs.containsKey(biome);
    }
    
}
