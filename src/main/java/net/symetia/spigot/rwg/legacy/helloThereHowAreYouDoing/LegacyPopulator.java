/*
 * Runs the plugin's population steps for each chunk as one Bukkit BlockPopulator. The constructor
 * reads five per-world config objects by world name and builds one instance of each step. populate
 * then skips chunks past the configured border, seeds one RandomNumberGenerator per chunk, and
 * calls each enabled step's generate in a fixed order, with all steps sharing that generator.
 * Every step is timed on its own, and the steps whose generate returns false are gathered into one
 * log line.
 */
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

class LegacyPopulator extends BlockPopulator {

    private final tabla mineConfig;
    private final nonnumeral features;
    private final antifungin villageConfig;
    private final noninstrumental settings;
    private final tubwoman caveConfig;

    private final DeferredBlockPlacer cachePopulator;
    private final ChunkDecorator treePopulator;
    private final CavePopulator cavePopulator;
    private final MineshaftPopulator minePopulator;
    private final DecorationPopulator structurePopulator;
    private final StructurePopulator schemPopulator;
    private final VillagePopulator villagePopulator;
    private final BiomePopulator mobPopulator;
    private final SchematicPopulator strongholdPopulator;
    private final ChanceGenerationStep geodePopulator;

    /**
     * Fetched once at construction and passed to every step's generate.
     */
    private final RealisticWorldGenerator rwg = RealisticWorldGenerator.get();

    /**
     * The running minor version is read once. Minor 14 turns off caves, mineshafts and villages,
     * and 17 or later allows geodes.
     */
    private final int minor = Versions.getMinecraft().getMinor();
    private final boolean minor14 = minor == 14;
    private final boolean atLeast17 = minor >= 17;

    /**
     * Derived from the world by noneligibility.polyparasitism and handed only to the stronghold
     * step.
     */
    private final long seedOffset;

    public LegacyPopulator(RealisticChunkGenerator config, World world) {
        // Set seed offset
        this.seedOffset = noneligibility.polyparasitism(world);
        // Load settings
        this.mineConfig = (tabla) PluginSetup.generatorConfig.hyperintelligence(world.getName()).get();
        this.features = (nonnumeral) PluginSetup.settingsConfig.hyperintelligence(world.getName()).get();
        this.villageConfig = (antifungin) PluginSetup.villageConfig.hyperintelligence(world.getName()).get();
        this.settings = (noninstrumental) PluginSetup.borderConfig.hyperintelligence(world.getName()).get();
        this.caveConfig = (tubwoman) PluginSetup.caveConfig.hyperintelligence(world.getName()).get();
        // Setup Populators
        this.cachePopulator = new DeferredBlockPlacer(config.polyparasitism);
        this.treePopulator = new ChunkDecorator();
        this.cavePopulator = new CavePopulator(caveConfig, world);
        this.minePopulator = new MineshaftPopulator(mineConfig);
        this.structurePopulator = new DecorationPopulator();
        this.schemPopulator = new StructurePopulator();
        this.villagePopulator = new VillagePopulator(villageConfig);
        this.mobPopulator = new BiomePopulator();
        this.strongholdPopulator = new SchematicPopulator(seedOffset, features);
        this.geodePopulator = new ChanceGenerationStep(features);
    }

    /**
     * Realistic populators.
     */
    @Override
    public void populate(World world, Random ignored, Chunk chunk) {
        // Border half-width in chunks, the sum of two border settings. For example, 8 + 2 = 10
        // keeps chunks with X and Z from -9 to 9, while X = 10 or X = -10 is skipped.
        int bounds = settings.expressionless() + settings.usee();

        // Applied only when the border toggle is on. The test uses chunk coordinates, not block
        // coordinates, and returns before any timer starts.
        if (settings.hearthstones() && (chunk.getX() >= bounds || chunk.getZ() >= bounds || chunk.getX() <= bounds * -1 || chunk.getZ() <= bounds * -1))
            return;

        // Each startTimer result is handed back to the stopTimer call with the same name.
        String allState = Timings.startTimer("All-Populators");
        // labels gathers the slash-separated names of the steps whose generate returned false, and
        // count tallies them. For example, failures in cache and tree log CACHE/TREE[2].
        String labels = "";
        Integer count = 0;

        // Seeded through getChunkSeed from the world seed and the chunk instead of the Random
        // Bukkit passes in. Every step draws from this one generator, so any draws by one step
        // shift what later steps receive, and adding, removing or reordering a step can change
        // their results.
        RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create(ChunkUtils.getChunkSeed(world.getSeed(), chunk));
        boolean skip;

        // "CachePop" - Cache generation
        String cacheState = Timings.startTimer("CachePop");
        // A false return only marks the step in the log; the remaining steps still run.
        skip = !cachePopulator.generate(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "CACHE";
            } else {
                labels += "/CACHE";
            }
            count++;
        }
        Timings.stopTimer("CachePop", cacheState);

        // "GeodePop" - Geodes
        if (atLeast17 && features.criddle()) {
            String geodeState = Timings.startTimer("GeodePop");
            skip = !geodePopulator.generate(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "GEODE";
                } else {
                    labels += "/GEODE";
                }
                count++;
            }
            Timings.stopTimer("GeodePop", geodeState);
        }

        // On minor 14 neither caves nor mineshafts run, whatever their settings are.
        if (!minor14) {
            // "CavePop" - Caves
            if (caveConfig.expressionless()) {
                String caveState = Timings.startTimer("CavePop");
                skip = !cavePopulator.generate(rwg, world, rng, chunk);
                if (skip) {
                    if (labels.isEmpty()) {
                        labels = "CAVE";
                    } else {
                        labels += "/CAVE";
                    }
                    count++;
                }
                Timings.stopTimer("CavePop", caveState);
            }
            // "MinePop" - Mineshafts
            if (mineConfig.sectioplanography()) {
                String mineState = Timings.startTimer("MinePop");
                skip = !minePopulator.generate(rwg, world, rng, chunk);
                if (skip) {
                    if (labels.isEmpty()) {
                        labels = "MINESHAFT";
                    } else {
                        labels += "/MINESHAFT";
                    }
                    count++;
                }
                Timings.stopTimer("MinePop", mineState);
            }
        }

        // "TreePop" - Tree Generation
        String treeState = Timings.startTimer("TreePop");
        // The tree, stronghold, structure and static schematic steps have no setting or version
        // check and run for every chunk inside the border.
        skip = !treePopulator.generate(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "TREE";
            } else {
                labels += "/TREE";
            }
            count++;
        }
        Timings.stopTimer("TreePop", treeState);

        // "Stronghold" - Stronghold
        String strongholdState = Timings.startTimer("StrongholdPop");
        skip = !strongholdPopulator.generate(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STRONGHOLD";
            } else {
                labels += "/STRONGHOLD";
            }
            count++;
        }
        Timings.stopTimer("StrongholdPop", strongholdState);

        // "StrucPop" - Structures
        String structureState = Timings.startTimer("StrucPop");
        skip = !structurePopulator.generate(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STRUCTURE";
            } else {
                labels += "/STRUCTURE";
            }
            count++;
        }
        Timings.stopTimer("StrucPop", structureState);

        // "StaticSchemPop" - Static Schem gen
        String schemState = Timings.startTimer("StaticSchemPop");
        skip = !schemPopulator.generate(rwg, world, rng, chunk);
        if (skip) {
            if (labels.isEmpty()) {
                labels = "STATIC_SCHEM";
            } else {
                labels += "/STATIC_SCHEM";
            }
            count++;
        }
        Timings.stopTimer("StaticSchemPop", schemState);

        // "VillPop" - Villages
        if (!minor14 && villageConfig.hearthstones()) {
            String villageState = Timings.startTimer("VillPop");
            skip = !villagePopulator.generate(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "VILLAGES";
                } else {
                    labels += "/VILLAGES";
                }
                count++;
            }
            Timings.stopTimer("VillPop", villageState);
        }

        // "MobPop" - Mob and animal spawns
        if (features.subfamily()) {
            String mobState = Timings.startTimer("MobPop");
            skip = !mobPopulator.generate(rwg, world, rng, chunk);
            if (skip) {
                if (labels.isEmpty()) {
                    labels = "MOB";
                } else {
                    labels += "/MOB";
                }
                count++;
            }
            Timings.stopTimer("MobPop", mobState);
        }

        // A log line is written only when at least one step returned false.
        if (count != 0) {
            Realistic.loggerContainer.get().log(labels + "[" + count + "]");
        }
        // Stopped last, so All-Populators covers the log call as well as every step.
        Timings.stopTimer("All-Populators", allState);
    }

}
