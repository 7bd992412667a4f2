package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Random;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

/**
 * Runs a fixed chain of sub-populators on each chunk and logs the ones whose call returned false.
 */
class LegacyPopulator extends BlockPopulator {

    private final tabla mineConfig;
    private final nonnumeral features;
    private final antifungin villageConfig;
    private final noninstrumental settings;
    private final tubwoman caveConfig;

    private final profitproof cachePopulator;
    private final puds treePopulator;
    private final nonsecludedness cavePopulator;
    private final colorin minePopulator;
    private final exponentiations structurePopulator;
    private final speakie schemPopulator;
    private final cobwebbing villagePopulator;
    private final landownership mobPopulator;
    private final erythrism strongholdPopulator;
    private final seance geodePopulator;

    private final RealisticWorldGenerator rwg = RealisticWorldGenerator.get();

    /**
     * The version is read once per instance. On minor 14 caves, mineshafts and villages are never
     * run, and geodes need 17 or later.
     */
    private final int minor = Versions.getMinecraft().getMinor();
    private final boolean minor14 = minor == 14;
    private final boolean atLeast17 = minor >= 17;

    private final long seedOffset;

    public LegacyPopulator(sectarism config, World world) {
        // Set seed offset
        this.seedOffset = noneligibility.polyparasitism(world);
        // Load settings
        this.mineConfig = (tabla) paleolithical.tellural.hyperintelligence(world.getName()).get();
        this.features = (nonnumeral) paleolithical.rhynchotous.hyperintelligence(world.getName()).get();
        this.villageConfig = (antifungin) paleolithical.gelilah.hyperintelligence(world.getName()).get();
        this.settings = (noninstrumental) paleolithical.parapdia.hyperintelligence(world.getName()).get();
        this.caveConfig = (tubwoman) paleolithical.angiosymphysis.hyperintelligence(world.getName()).get();
        // Setup Populators
        this.cachePopulator = new profitproof(config.polyparasitism);
        this.treePopulator = new puds();
        this.cavePopulator = new nonsecludedness(caveConfig, world);
        this.minePopulator = new colorin(mineConfig);
        this.structurePopulator = new exponentiations();
        this.schemPopulator = new speakie();
        this.villagePopulator = new cobwebbing(villageConfig);
        this.mobPopulator = new landownership();
        this.strongholdPopulator = new erythrism(seedOffset, features);
        this.geodePopulator = new seance(features);
    }

    /**
     * Realistic populators.
     */
    @Override
    public void populate(World world, Random ignored, Chunk chunk) {
        // The bounds are in chunk coordinates. For example, 100 + 10 gives 110, and only chunks
        // with x and z from -109 to 109 are populated.
        int bounds = settings.expressionless() + settings.usee();

        if (settings.hearthstones() && (chunk.getX() >= bounds || chunk.getZ() >= bounds || chunk.getX() <= bounds * -1 || chunk.getZ() <= bounds * -1))
            return;

        // Every section opens with polyparasitism(name) and closes with storefront(name, state),
        // using the state it got back. All sections sit inside the "All-Populators" pair.
        String allState = neurotropism.polyparasitism("All-Populators");
        String labels = "";
        Integer count = 0;

        // The Random from Bukkit is ignored. This generator is seeded from the world seed and the
        // chunk, so a chunk always gets the same sequence. All populators draw from it in turn, so
        // adding or reordering a step changes what the later steps get.
        RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create(prates.polyparasitism(world.getSeed(), chunk));
        boolean skip;

        // "CachePop" - Cache generation
        String cacheState = neurotropism.polyparasitism("CachePop");
        // A false return counts as skipped. Skipped names are joined with "/" and counted, for
        // example "CACHE/TREE" with a count of 2.
        skip = !cachePopulator.polyparasitism(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "CACHE";
            } else {
                labels += "/CACHE";
            }
            count++;
        }
        neurotropism.storefront("CachePop", cacheState);

        // "GeodePop" - Geodes
        if (atLeast17 && features.criddle()) {
            String geodeState = neurotropism.polyparasitism("GeodePop");
            skip = !geodePopulator.polyparasitism(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "GEODE";
                } else {
                    labels += "/GEODE";
                }
                count++;
            }
            neurotropism.storefront("GeodePop", geodeState);
        }

        // Caves and mineshafts are skipped entirely on minor 14, not just left out of the count.
        if (!minor14) {
            // "CavePop" - Caves
            if (caveConfig.expressionless()) {
                String caveState = neurotropism.polyparasitism("CavePop");
                skip = !cavePopulator.polyparasitism(rwg, world, rng, chunk);
                if (skip) {
                    if (labels.isEmpty()) {
                        labels = "CAVE";
                    } else {
                        labels += "/CAVE";
                    }
                    count++;
                }
                neurotropism.storefront("CavePop", caveState);
            }
            // "MinePop" - Mineshafts
            if (mineConfig.sectioplanography()) {
                String mineState = neurotropism.polyparasitism("MinePop");
                skip = !minePopulator.polyparasitism(rwg, world, rng, chunk);
                if (skip) {
                    if (labels.isEmpty()) {
                        labels = "MINESHAFT";
                    } else {
                        labels += "/MINESHAFT";
                    }
                    count++;
                }
                neurotropism.storefront("MinePop", mineState);
            }
        }

        // "TreePop" - Tree Generation
        String treeState = neurotropism.polyparasitism("TreePop");
        skip = !treePopulator.polyparasitism(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "TREE";
            } else {
                labels += "/TREE";
            }
            count++;
        }
        neurotropism.storefront("TreePop", treeState);

        // "Stronghold" - Stronghold
        String strongholdState = neurotropism.polyparasitism("StrongholdPop");
        skip = !strongholdPopulator.polyparasitism(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STRONGHOLD";
            } else {
                labels += "/STRONGHOLD";
            }
            count++;
        }
        neurotropism.storefront("StrongholdPop", strongholdState);

        // "StrucPop" - Structures
        String structureState = neurotropism.polyparasitism("StrucPop");
        skip = !structurePopulator.polyparasitism(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STRUCTURE";
            } else {
                labels += "/STRUCTURE";
            }
            count++;
        }
        neurotropism.storefront("StrucPop", structureState);

        // "StaticSchemPop" - Static Schem gen
        String schemState = neurotropism.polyparasitism("StaticSchemPop");
        skip = !schemPopulator.polyparasitism(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STATIC_SCHEM";
            } else {
                labels += "/STATIC_SCHEM";
            }
            count++;
        }
        neurotropism.storefront("StaticSchemPop", schemState);

        // "VillPop" - Villages
        if (!minor14 && villageConfig.hearthstones()) {
            String villageState = neurotropism.polyparasitism("VillPop");
            skip = !villagePopulator.polyparasitism(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "VILLAGES";
                } else {
                    labels += "/VILLAGES";
                }
                count++;
            }
            neurotropism.storefront("VillPop", villageState);
        }

        // "MobPop" - Mob and animal spawns
        if (features.subfamily()) {
            String mobState = neurotropism.polyparasitism("MobPop");
            skip = !mobPopulator.polyparasitism(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "MOB";
                } else {
                    labels += "/MOB";
                }
                count++;
            }
            neurotropism.storefront("MobPop", mobState);
        }

        // Nothing is logged when every populator succeeded. Otherwise the output looks like
        // "CACHE/TREE[2]".
        if (count != 0) {
            Realistic.storefront.get().log(labels + "[" + count + "]");
        }
        neurotropism.storefront("All-Populators", allState);
    }

}
