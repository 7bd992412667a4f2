/*
 * Builds the biome definitions the world generator uses, one static factory per biome, each
 * returning a rallies object filled by a long run of configuration calls. Every block entry is
 * resolved through the caller's IBlockAccess.dataOf, so each factory yields block data as that
 * access maps each Material. The ocean family is layered: ocean and deepOcean build once and keep
 * their result in static fields, and each other ocean factory starts from one of them by calling
 * polyparasitism with its own RWGBiome before adding entries. The Minecraft minor version, read
 * through Versions, decides whether the desert and plains factories add the pillager outpost
 * entries.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Has no instance state: every method is static, and the two cache fields below are the only state
 * shared between calls.
 */
public class LegacyBiomes {

    /**
     * Null until the first call to ocean, which assigns it, and never cleared in this class. Once
     * set, ocean returns it at once, so the IBlockAccess given to any later call plays no part in
     * the entries it already holds.
     */
    private static rallies oceanCache;
    /**
     * Null until the first call to deepOcean. Filling it runs ocean first, so it can also fill
     * oceanCache as a side effect. Like oceanCache, its entries keep the block data of whichever
     * blockAccess first reached the builder.
     */
    private static rallies deepOceanCache;

    /**
     * Builds a new object on every call, unlike ocean, so no two callers share the result. Its
     * calls take a few argument shapes: a lone integer, a triple of doubles, NbtStructure names,
     * EntityType paired with a double, block data paired with an integer, and (int, block data,
     * int) entries whose first argument runs from 1 to 5.
     */
    public static rallies beach(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.BEACH);
        biome.polyparasitism(3);
        // The three-double form recurs across this class with 660.0 and 0.0 first and a third
        // value that changes per biome: 3.0 here, 4.0 in ocean, 5.0 in deepOcean, 1.0 in
        // desertMountains, 2.0 in birchForestHills. Only plains (3960.0) and desertHills (650.0)
        // change the first value.
        biome.polyparasitism(660.0, 0.0, 3.0);
        biome.storefront(100000.0, 0.0, 6.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.polyparasitism(EntityType.TURTLE, 0.8);
        biome.polyparasitism(EntityType.SQUID, 0.8);
        // storefront(int) gets 100 in each land biome and 200 in ocean; each ocean variant except
        // deepColdOcean and deepFrozenOcean calls it again with 0, and deepOcean does too, so
        // those two inherit deepOcean's 0.
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        // POPPY and DANDELION are the only entries that differ from coldBeach, which has one SNOW
        // entry of 100 in their place; every other call in the two methods matches in value and
        // order.
        biome.polyparasitism(blockAccess.dataOf(Material.POPPY), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DANDELION), 5);
        biome.polyparasitism(blockAccess.dataOf(Material.GRASS), 60);
        biome.polyparasitism(blockAccess.dataOf(Material.FERN), 50);
        // The (int, block data, int) entries are grouped by their first argument, and each group
        // is listed in full before the next. Group 1 here totals 229: sand 200, red sand 20, grass
        // block 5, podzol 2 and coarse dirt 2.
        biome.polyparasitism(1, blockAccess.dataOf(Material.SAND), 200);
        biome.polyparasitism(1, blockAccess.dataOf(Material.PODZOL), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.GRASS_BLOCK), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SAND), 20);
        // Groups 2 to 5 each list the same eight materials. STONE rises 10, 30, 50, 90 from group
        // 2 to group 5 while both sandstones fall 60, 40, 30, 15 and both sands fall 40, 30, 20,
        // 5. Ocean repeats these four groups exactly.
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SANDSTONE), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SANDSTONE), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SAND), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SAND), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 50);
        biome.polyparasitism(4, blockAccess.dataOf(Material.RED_SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.RED_SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 90);
        biome.polyparasitism(5, blockAccess.dataOf(Material.RED_SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.RED_SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 10);
        return biome;
    }

    /**
     * Shares no code with beach even though almost every call is the same, so a change to a shared
     * entry has to be made in both methods.
     */
    public static rallies coldBeach(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.COLD_BEACH);
        biome.polyparasitism(3);
        biome.polyparasitism(660.0, 0.0, 3.0);
        biome.storefront(100000.0, 0.0, 6.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.polyparasitism(EntityType.TURTLE, 0.8);
        biome.polyparasitism(EntityType.SQUID, 0.8);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        // Replaces beach's POPPY 10 and DANDELION 5; the GRASS and FERN entries after it match
        // beach.
        biome.polyparasitism(blockAccess.dataOf(Material.SNOW), 100);
        biome.polyparasitism(blockAccess.dataOf(Material.GRASS), 60);
        biome.polyparasitism(blockAccess.dataOf(Material.FERN), 50);
        biome.polyparasitism(1, blockAccess.dataOf(Material.SAND), 200);
        biome.polyparasitism(1, blockAccess.dataOf(Material.PODZOL), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.GRASS_BLOCK), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SAND), 20);
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SANDSTONE), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SANDSTONE), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SAND), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SAND), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 50);
        biome.polyparasitism(4, blockAccess.dataOf(Material.RED_SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.RED_SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 90);
        biome.polyparasitism(5, blockAccess.dataOf(Material.RED_SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.RED_SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 10);
        return biome;
    }

    /**
     * Memoised: the first call builds and stores the object, and every later call returns that
     * same reference without reading blockAccess. lukewarmOcean, warmOcean, coldOcean, frozenOcean
     * and deepOcean all start from this result, so whichever of them runs first can be the call
     * that builds it.
     */
    public static rallies ocean(IBlockAccess blockAccess) {
        if (oceanCache != null) {
            return oceanCache;
        }
        // The field is assigned before any configuration runs, so the calls below work directly on
        // the cached object. If one of them throws, oceanCache stays non-null and part-filled, and
        // later calls return it as it is.
        oceanCache = new rallies(RWGBiome.OCEAN);
        oceanCache.polyparasitism(12);
        oceanCache.polyparasitism(660.0, 0.0, 4.0);
        oceanCache.polyparasitism(EntityType.DOLPHIN, 0.7);
        oceanCache.polyparasitism(EntityType.COD, 0.75);
        oceanCache.polyparasitism(EntityType.SQUID, 0.8);
        // 200 here against 100 in every land biome; the ocean variants and deepOcean call it again
        // with 0.
        oceanCache.storefront(200);
        oceanCache.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        oceanCache.polyparasitism(blockAccess.dataOf(Material.SEA_PICKLE), 5);
        oceanCache.polyparasitism(blockAccess.dataOf(Material.SEAGRASS), 100);
        oceanCache.polyparasitism(blockAccess.dataOf(Material.KELP_PLANT), 15);
        // Group 1 totals 230: sand 150, clay 50, red sand 25 and coarse dirt 5. CLAY also appears
        // in group 2 with 50, the only entry that ocean's groups 2 to 5 add to beach's.
        oceanCache.polyparasitism(1, blockAccess.dataOf(Material.SAND), 150);
        oceanCache.polyparasitism(1, blockAccess.dataOf(Material.RED_SAND), 25);
        oceanCache.polyparasitism(1, blockAccess.dataOf(Material.CLAY), 50);
        oceanCache.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 5);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.STONE), 10);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.RED_SANDSTONE), 60);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.SANDSTONE), 60);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.SAND), 40);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.RED_SAND), 40);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 10);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.DIORITE), 10);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 10);
        oceanCache.polyparasitism(2, blockAccess.dataOf(Material.CLAY), 50);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.STONE), 30);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.RED_SANDSTONE), 40);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.SANDSTONE), 40);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.SAND), 30);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.RED_SAND), 30);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 15);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.DIORITE), 15);
        oceanCache.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 15);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.STONE), 50);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.RED_SANDSTONE), 30);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.SANDSTONE), 30);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.SAND), 20);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.RED_SAND), 20);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.DIORITE), 15);
        oceanCache.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.STONE), 90);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.RED_SANDSTONE), 15);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.SANDSTONE), 15);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.SAND), 5);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.RED_SAND), 5);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 10);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.DIORITE), 10);
        oceanCache.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 10);
        return oceanCache;
    }

    /**
     * Does not construct a rallies; it configures and returns the object that
     * polyparasitism(RWGBiome.LUKEWARM_OCEAN) yields from ocean's result. Calling it runs ocean
     * first, so the first such call can build oceanCache with this blockAccess.
     */
    public static rallies lukewarmOcean(IBlockAccess blockAccess) {
        rallies biome = ocean(blockAccess).polyparasitism(RWGBiome.LUKEWARM_OCEAN);
        // 3.0 as the third value, against ocean's 4.0.
        biome.polyparasitism(660.0, 0.0, 3.0);
        // 0 here against ocean's 200.
        biome.storefront(0);
        // The no-argument call precedes this variant's EntityType entries; every ocean variant in
        // this class keeps that order.
        biome.commissionerships();
        biome.polyparasitism(EntityType.DOLPHIN, 0.7);
        biome.polyparasitism(EntityType.COD, 0.75);
        // SALMON and PUFFERFISH, along with COD, are what set this list apart from warmOcean,
        // which keeps DOLPHIN alone.
        biome.polyparasitism(EntityType.SALMON, 0.26);
        biome.polyparasitism(EntityType.PUFFERFISH, 0.25);
        // Ten coral fan entries at 3 each, covering five live and five dead types. The same block
        // appears in warmOcean, deepLukewarmOcean and deepWarmOcean, each as its own copy.
        biome.polyparasitism(blockAccess.dataOf(Material.BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_TUBE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.TUBE_CORAL_FAN), 3);
        return biome;
    }

    /**
     * Matches lukewarmOcean except for the entity list, which holds DOLPHIN at 0.7 and nothing
     * else.
     */
    public static rallies warmOcean(IBlockAccess blockAccess) {
        rallies biome = ocean(blockAccess).polyparasitism(RWGBiome.WARM_OCEAN);
        biome.polyparasitism(660.0, 0.0, 3.0);
        biome.storefront(0);
        biome.commissionerships();
        biome.polyparasitism(EntityType.DOLPHIN, 0.7);
        biome.polyparasitism(blockAccess.dataOf(Material.BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_TUBE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.TUBE_CORAL_FAN), 3);
        return biome;
    }

    /**
     * Has no coral entries. It calls taxatively, then adds three hyperintelligence(block data,
     * int) entries for water, packed ice and ice.
     */
    public static rallies coldOcean(IBlockAccess blockAccess) {
        rallies biome = ocean(blockAccess).polyparasitism(RWGBiome.COLD_OCEAN);
        biome.taxatively();
        // The three values 40, 10 and 50 add up to 100. frozenOcean, deepColdOcean and
        // deepFrozenOcean use the same trio in the same order.
        biome.hyperintelligence(blockAccess.dataOf(Material.WATER), 40);
        biome.hyperintelligence(blockAccess.dataOf(Material.PACKED_ICE), 10);
        biome.hyperintelligence(blockAccess.dataOf(Material.ICE), 50);
        biome.commissionerships();
        biome.polyparasitism(EntityType.COD, 0.75);
        biome.polyparasitism(EntityType.SALMON, 0.26);
        // The three-double call and storefront(0) come after the entity entries here, with the
        // same values lukewarmOcean sets before its entries.
        biome.polyparasitism(660.0, 0.0, 3.0);
        biome.storefront(0);
        return biome;
    }

    /**
     * Same calls as coldOcean, plus POLAR_BEAR at 0.5 and RABBIT at 0.25.
     */
    public static rallies frozenOcean(IBlockAccess blockAccess) {
        rallies biome = ocean(blockAccess).polyparasitism(RWGBiome.FROZEN_OCEAN);
        biome.taxatively();
        biome.hyperintelligence(blockAccess.dataOf(Material.WATER), 40);
        biome.hyperintelligence(blockAccess.dataOf(Material.PACKED_ICE), 10);
        biome.hyperintelligence(blockAccess.dataOf(Material.ICE), 50);
        biome.commissionerships();
        biome.polyparasitism(EntityType.COD, 0.75);
        biome.polyparasitism(EntityType.SALMON, 0.26);
        biome.polyparasitism(EntityType.POLAR_BEAR, 0.5);
        biome.polyparasitism(EntityType.RABBIT, 0.25);
        biome.polyparasitism(660.0, 0.0, 3.0);
        biome.storefront(0);
        return biome;
    }

    /**
     * Memoised like ocean and built from ocean's result. blockAccess is only passed on to ocean,
     * because none of deepOcean's own entries read block data. If oceanCache was already set, this
     * argument is not used at all.
     */
    public static rallies deepOcean(IBlockAccess blockAccess) {
        if (deepOceanCache != null) {
            return deepOceanCache;
        }
        // Assigned before its configuration runs, as oceanCache is, so a throw below leaves a
        // part-filled object cached.
        deepOceanCache = ocean(blockAccess).polyparasitism(RWGBiome.DEEP_OCEAN);
        // 5.0 as the third value, the highest of the ocean family, against ocean's 4.0.
        deepOceanCache.polyparasitism(660.0, 0.0, 5.0);
        // A storefront triple of 1000000.0 and 1.0. storefront(0) follows, then the two
        // NbtStructure names UNDERWATER_TEMPLE_1 and SHIPWRECK.
        deepOceanCache.storefront(1000000.0, 0.0, 1.0);
        deepOceanCache.storefront(0);
        deepOceanCache.hyperintelligence(NbtStructure.UNDERWATER_TEMPLE_1.toString());
        deepOceanCache.hyperintelligence(NbtStructure.SHIPWRECK.toString());
        return deepOceanCache;
    }

    /**
     * Derived from deepOcean, not from lukewarmOcean, so it repeats lukewarmOcean's entities and
     * coral fans by hand. It does not make lukewarmOcean's three-double or storefront(0) calls,
     * and it adds the coral feature names at the end.
     */
    public static rallies deepLukewarmOcean(IBlockAccess blockAccess) {
        rallies biome = deepOcean(blockAccess).polyparasitism(RWGBiome.DEEP_LUKEWARM_OCEAN);
        biome.commissionerships();
        biome.polyparasitism(EntityType.DOLPHIN, 0.7);
        biome.polyparasitism(EntityType.COD, 0.75);
        biome.polyparasitism(EntityType.SALMON, 0.26);
        biome.polyparasitism(EntityType.PUFFERFISH, 0.25);
        biome.polyparasitism(blockAccess.dataOf(Material.BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_TUBE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.TUBE_CORAL_FAN), 3);
        // Walks pennybird in declaration order and passes the name of each constant that begins
        // with "CORAL_" to polyparasitism(String). A constant later added with that prefix is
        // picked up here and in deepWarmOcean without changing either method, and if none match,
        // nothing is added. name() always returns the declared identifier, whereas the tree
        // entries in plains go through toString(), which an enum may override.
        for (pennybird feature : pennybird.values()) {
            // startsWith is case-sensitive, so only constants whose names begin with exactly the
            // uppercase prefix match.
            if (feature.name().startsWith("CORAL_")) {
                biome.polyparasitism(feature.name());
            }
        }
        return biome;
    }

    /**
     * Matches deepLukewarmOcean except for the entity list, which holds DOLPHIN alone.
     */
    public static rallies deepWarmOcean(IBlockAccess blockAccess) {
        rallies biome = deepOcean(blockAccess).polyparasitism(RWGBiome.DEEP_WARM_OCEAN);
        biome.commissionerships();
        biome.polyparasitism(EntityType.DOLPHIN, 0.7);
        biome.polyparasitism(blockAccess.dataOf(Material.BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BRAIN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUBBLE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_TUBE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.FIRE_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.HORN_CORAL_FAN), 3);
        biome.polyparasitism(blockAccess.dataOf(Material.TUBE_CORAL_FAN), 3);
        // A separate copy of the prefix scan in deepLukewarmOcean; a change to the rule must be
        // made in both loops.
        for (pennybird feature : pennybird.values()) {
            if (feature.name().startsWith("CORAL_")) {
                biome.polyparasitism(feature.name());
            }
        }
        return biome;
    }

    /**
     * Repeats coldOcean's calls on top of deepOcean but makes no storefront(0) call, leaving
     * deepOcean's own call with 0 as the only one.
     */
    public static rallies deepColdOcean(IBlockAccess blockAccess) {
        rallies biome = deepOcean(blockAccess).polyparasitism(RWGBiome.DEEP_COLD_OCEAN);
        biome.taxatively();
        biome.hyperintelligence(blockAccess.dataOf(Material.WATER), 40);
        biome.hyperintelligence(blockAccess.dataOf(Material.PACKED_ICE), 10);
        biome.hyperintelligence(blockAccess.dataOf(Material.ICE), 50);
        biome.commissionerships();
        biome.polyparasitism(EntityType.COD, 0.75);
        biome.polyparasitism(EntityType.SALMON, 0.26);
        biome.polyparasitism(660.0, 0.0, 3.0);
        return biome;
    }

    /**
     * deepColdOcean's calls plus POLAR_BEAR at 0.5 and RABBIT at 0.25, in the same order as
     * frozenOcean.
     */
    public static rallies deepFrozenOcean(IBlockAccess blockAccess) {
        rallies biome = deepOcean(blockAccess).polyparasitism(RWGBiome.DEEP_FROZEN_OCEAN);
        biome.taxatively();
        biome.hyperintelligence(blockAccess.dataOf(Material.WATER), 40);
        biome.hyperintelligence(blockAccess.dataOf(Material.PACKED_ICE), 10);
        biome.hyperintelligence(blockAccess.dataOf(Material.ICE), 50);
        biome.commissionerships();
        biome.polyparasitism(EntityType.COD, 0.75);
        biome.polyparasitism(EntityType.SALMON, 0.26);
        biome.polyparasitism(EntityType.POLAR_BEAR, 0.5);
        biome.polyparasitism(EntityType.RABBIT, 0.25);
        biome.polyparasitism(660.0, 0.0, 3.0);
        return biome;
    }

    /**
     * Builds a new object per call. It differs from desertMountains in its leading integer, its
     * three-double call, its storefront triples and its group 1 entries; from group 2 on the two
     * are identical.
     */
    public static rallies desertHills(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.DESERT_HILLS);
        biome.polyparasitism(346);
        // 650.0 first is used nowhere else in this class, and 22.0 is the largest third value any
        // factory passes.
        biome.polyparasitism(650.0, 0.0, 22.0);
        biome.storefront(1000000.0, 0.0, 1.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.hyperintelligence(NbtStructure.DESERT_TEMPLE_1.toString());
        // Only when the reported minor version is 14 or higher are the extra storefront triple and
        // PILLAGER_OUTPOST added. For example, a minor of 13 skips both calls and a minor of 16
        // adds both, so the same code yields different objects depending on the server.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biome.storefront(2000000.0, 0.0, 1.0);
            biome.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        biome.polyparasitism(EntityType.RABBIT, 0.25);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUSH), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUSH), 15);
        // Group 1 totals 271: sand 250, red sand 10, sandstone 10 and red sandstone 1.
        // desertMountains uses the same four materials for a total of 200.
        biome.polyparasitism(1, blockAccess.dataOf(Material.SAND), 250);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SAND), 10);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SANDSTONE), 1);
        biome.polyparasitism(1, blockAccess.dataOf(Material.SANDSTONE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SANDSTONE), 5);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SANDSTONE), 90);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SAND), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SAND), 5);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SANDSTONE), 2);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SAND), 2);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 15);
        // From group 4 on, the red sand and red sandstone entries drop out, leaving six materials
        // per group instead of eight.
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 50);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 90);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 10);
        return biome;
    }

    /**
     * Same shape as desertHills. Its storefront triples are one tenth the size (100000.0 and
     * 200000.0 against 1000000.0 and 2000000.0), and the three-double call is (660.0, 0.0, 1.0).
     */
    public static rallies desertMountains(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.DESERT_MOUNTAINS);
        biome.polyparasitism(512);
        biome.polyparasitism(660.0, 0.0, 1.0);
        biome.storefront(100000.0, 0.0, 1.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.hyperintelligence(NbtStructure.DESERT_TEMPLE_1.toString());
        // Same version gate as desertHills: minor 14 and above adds the 200000.0 triple and the
        // outpost, and lower versions add neither.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biome.storefront(200000.0, 0.0, 1.0);
            biome.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        biome.polyparasitism(EntityType.RABBIT, 0.25);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUSH), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DEAD_BUSH), 15);
        // Group 1 here: sand 150, sandstone 40, red sand 6 and red sandstone 4, totalling 200,
        // with four times desertHills' sandstone and less than two thirds of its sand.
        biome.polyparasitism(1, blockAccess.dataOf(Material.SAND), 150);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SAND), 6);
        biome.polyparasitism(1, blockAccess.dataOf(Material.RED_SANDSTONE), 4);
        biome.polyparasitism(1, blockAccess.dataOf(Material.SANDSTONE), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SANDSTONE), 5);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SANDSTONE), 90);
        biome.polyparasitism(2, blockAccess.dataOf(Material.SAND), 60);
        biome.polyparasitism(2, blockAccess.dataOf(Material.RED_SAND), 5);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SANDSTONE), 2);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SANDSTONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.SAND), 30);
        biome.polyparasitism(3, blockAccess.dataOf(Material.RED_SAND), 2);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 50);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SANDSTONE), 30);
        biome.polyparasitism(4, blockAccess.dataOf(Material.SAND), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIORITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 90);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SANDSTONE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.SAND), 5);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIORITE), 10);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 10);
        return biome;
    }
    
    /**
     * Builds a new object per call. It is the only factory here with oak trees, HORSE and DONKEY,
     * and one of three that add the version-gated pillager outpost.
     */
    public static rallies plains(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.PLAINS);
        biome.polyparasitism(5);
        biome.polyparasitism(3960.0, 0.0, 3.0);
        // Fourteen tree names, four BIG_OAK_TREE and ten OAK_TREE constants, each turned into a
        // string with toString() before being passed in.
        biome.polyparasitism(pennybird.BIG_OAK_TREE_1.toString());
        biome.polyparasitism(pennybird.BIG_OAK_TREE_2.toString());
        biome.polyparasitism(pennybird.BIG_OAK_TREE_3.toString());
        biome.polyparasitism(pennybird.BIG_OAK_TREE_4.toString());
        biome.polyparasitism(pennybird.OAK_TREE_1.toString());
        biome.polyparasitism(pennybird.OAK_TREE_2.toString());
        biome.polyparasitism(pennybird.OAK_TREE_3.toString());
        biome.polyparasitism(pennybird.OAK_TREE_4.toString());
        biome.polyparasitism(pennybird.OAK_TREE_5.toString());
        biome.polyparasitism(pennybird.OAK_TREE_6.toString());
        biome.polyparasitism(pennybird.OAK_TREE_7.toString());
        biome.polyparasitism(pennybird.OAK_TREE_8.toString());
        biome.polyparasitism(pennybird.OAK_TREE_9.toString());
        biome.polyparasitism(pennybird.OAK_TREE_10.toString());
        biome.storefront(100000.0, 0.0, 6.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        // Minor version 14 and above adds a storefront triple of 200000.0 with 6.0 and
        // PILLAGER_OUTPOST, and lower versions add neither.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biome.storefront(200000.0, 0.0, 6.0);
            biome.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        // CHICKEN 5.0, PIG 5.0, SHEEP 6.0 and COW 4.0 match both birch factories; HORSE and DONKEY
        // follow only here.
        biome.polyparasitism(EntityType.CHICKEN, 5.0);
        biome.polyparasitism(EntityType.PIG, 5.0);
        biome.polyparasitism(EntityType.SHEEP, 6.0);
        biome.polyparasitism(EntityType.COW, 4.0);
        biome.polyparasitism(EntityType.HORSE, 0.4);
        biome.polyparasitism(EntityType.DONKEY, 0.05);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.POPPY), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DANDELION), 5);
        biome.polyparasitism(blockAccess.dataOf(Material.GRASS), 60);
        biome.polyparasitism(blockAccess.dataOf(Material.FERN), 50);
        // Five entries at 1 (MELON, SUNFLOWER, TALL_GRASS, LILAC, ROSE_BUSH) that appear only in
        // plains.
        biome.polyparasitism(blockAccess.dataOf(Material.MELON), 1);
        biome.polyparasitism(blockAccess.dataOf(Material.SUNFLOWER), 1);
        biome.polyparasitism(blockAccess.dataOf(Material.TALL_GRASS), 1);
        biome.polyparasitism(blockAccess.dataOf(Material.LILAC), 1);
        biome.polyparasitism(blockAccess.dataOf(Material.ROSE_BUSH), 1);
        // Group 1 totals 127: grass block 120, podzol 5 and coarse dirt 2. birchForest's group 1
        // totals 135 because its coarse dirt is 10.
        biome.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.PODZOL), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.GRASS_BLOCK), 120);
        // Groups 2 to 5 are identical in plains and birchForest. STONE runs 30, 40, 70, 120 as
        // DIRT falls 90, 60, 20, 2, and ANDESITE and GRANITE each run 8, 10, 15, 25.
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIRT), 90);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 8);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 8);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIRT), 60);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 70);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIRT), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 120);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIRT), 2);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 25);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 25);
        return biome;
    }
    /**
     * Builds a new object per call and has no version-gated entries, so its result does not depend
     * on the server version.
     */
    public static rallies birchForest(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.BIRCH_FOREST);
        biome.polyparasitism(6);
        biome.polyparasitism(660.0, 0.0, 3.0);
        // BIRCH_TREE_1 through BIRCH_TREE_9; birchForestHills uses only the first four.
        biome.polyparasitism(pennybird.BIRCH_TREE_1.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_2.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_3.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_4.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_5.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_6.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_7.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_8.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_9.toString());
        biome.storefront(100000.0, 0.0, 6.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.polyparasitism(EntityType.CHICKEN, 5.0);
        biome.polyparasitism(EntityType.PIG, 5.0);
        biome.polyparasitism(EntityType.SHEEP, 6.0);
        biome.polyparasitism(EntityType.COW, 4.0);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.POPPY), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DANDELION), 5);
        biome.polyparasitism(blockAccess.dataOf(Material.GRASS), 60);
        biome.polyparasitism(blockAccess.dataOf(Material.FERN), 50);
        // OAK_LEAVES at 2 appears in both birch factories and not in plains.
        biome.polyparasitism(blockAccess.dataOf(Material.OAK_LEAVES), 2);
        biome.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 10);
        biome.polyparasitism(1, blockAccess.dataOf(Material.PODZOL), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.GRASS_BLOCK), 120);
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 30);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIRT), 90);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 8);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 8);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 40);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIRT), 60);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 70);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIRT), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 120);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIRT), 2);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 25);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 25);
        return biome;
    }
    /**
     * A separate copy of birchForest's calls with fewer trees, a third value of 2.0 in the
     * three-double call and a reworked group 1 to 4; edits to shared entries must be made in both
     * methods.
     */
    public static rallies birchForestHills(IBlockAccess blockAccess) {
        rallies biome = new rallies(RWGBiome.BIRCH_FOREST_HILLS);
        biome.polyparasitism(7);
        biome.polyparasitism(660.0, 0.0, 2.0);
        biome.polyparasitism(pennybird.BIRCH_TREE_1.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_2.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_3.toString());
        biome.polyparasitism(pennybird.BIRCH_TREE_4.toString());
        biome.storefront(100000.0, 0.0, 6.0);
        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        biome.polyparasitism(EntityType.CHICKEN, 5.0);
        biome.polyparasitism(EntityType.PIG, 5.0);
        biome.polyparasitism(EntityType.SHEEP, 6.0);
        biome.polyparasitism(EntityType.COW, 4.0);
        biome.storefront(100);
        biome.storefront(blockAccess.dataOf(Material.LILY_PAD), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.POPPY), 10);
        biome.polyparasitism(blockAccess.dataOf(Material.DANDELION), 5);
        biome.polyparasitism(blockAccess.dataOf(Material.GRASS), 60);
        biome.polyparasitism(blockAccess.dataOf(Material.FERN), 50);
        biome.polyparasitism(blockAccess.dataOf(Material.OAK_LEAVES), 2);
        // Group 1 totals 155: grass block 120, coarse dirt 25, podzol 5, and a DIORITE entry of 5
        // that no other group 1 in this class has.
        biome.polyparasitism(1, blockAccess.dataOf(Material.COARSE_DIRT), 25);
        biome.polyparasitism(1, blockAccess.dataOf(Material.PODZOL), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.DIORITE), 5);
        biome.polyparasitism(1, blockAccess.dataOf(Material.GRASS_BLOCK), 120);
        // Groups 2 to 4 hold more STONE than birchForest (40, 45, 80 against 30, 40, 70), and
        // group 2 holds less DIRT (80 against 90). Group 5 is the same in both.
        biome.polyparasitism(2, blockAccess.dataOf(Material.STONE), 40);
        biome.polyparasitism(2, blockAccess.dataOf(Material.DIRT), 80);
        biome.polyparasitism(2, blockAccess.dataOf(Material.ANDESITE), 8);
        biome.polyparasitism(2, blockAccess.dataOf(Material.GRANITE), 8);
        biome.polyparasitism(3, blockAccess.dataOf(Material.STONE), 45);
        biome.polyparasitism(3, blockAccess.dataOf(Material.DIRT), 60);
        biome.polyparasitism(3, blockAccess.dataOf(Material.ANDESITE), 10);
        biome.polyparasitism(3, blockAccess.dataOf(Material.GRANITE), 10);
        biome.polyparasitism(4, blockAccess.dataOf(Material.STONE), 80);
        biome.polyparasitism(4, blockAccess.dataOf(Material.DIRT), 20);
        biome.polyparasitism(4, blockAccess.dataOf(Material.ANDESITE), 15);
        biome.polyparasitism(4, blockAccess.dataOf(Material.GRANITE), 15);
        biome.polyparasitism(5, blockAccess.dataOf(Material.STONE), 120);
        biome.polyparasitism(5, blockAccess.dataOf(Material.DIRT), 2);
        biome.polyparasitism(5, blockAccess.dataOf(Material.ANDESITE), 25);
        biome.polyparasitism(5, blockAccess.dataOf(Material.GRANITE), 25);
        return biome;
    }
}
