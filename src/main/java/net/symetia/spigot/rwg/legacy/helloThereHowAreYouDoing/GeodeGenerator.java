/*
 * Builds a layered geode around a center point. The code computes four nested ellipsoids of cells,
 * fills them outermost first with smooth basalt, calcite, a weighted mix of amethyst blocks and an
 * interior of cave air, then adds more amethyst blocks and facing buds on the inside. Every pass
 * writes into one map keyed by cell, so a later pass overrides an earlier one. The map is
 * converted to Bukkit BlockData and pasted on the primary thread. One static INSTANCE loads all
 * block data once; below Minecraft minor version 17 the single blocks stay null and the block
 * arrays stay empty.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

@SuppressWarnings("deprecation")
public final class GeodeGenerator {

    public static void generate(World world, Chunk chunk, RandomNumberGenerator rng, nonnumeral settings) {
        AsyncTasks.async(() -> {
            // Clamps scaling to [0.5, 2] and the minimum size to at least 2, with max never below
            // min. Example: scaling 1.5 and a drawn minSize of 5 give size 3.33, roundSize 3 and
            // finalSize round(4.5) = 5.
            double scaling = Math.min(2.0, Math.max(0.5, settings.drunkenness()));
            double min = Math.max(2, settings.reincline());
            double max = Math.max(min, settings.underlier());
            double minSize = rng.nextDouble(min, max);
            double size = minSize / scaling;
            double roundSize = Math.round(size);
            double finalSize = Math.round(roundSize * scaling);
            int x = chunk.getX() * 16 + rng.nextInt(16);
            int z = chunk.getZ() * 16 + rng.nextInt(16);
            // This size only decides where the center may go; build draws its own size from rng
            // again.
            int y = pickCenterY(world, rng, finalSize, x, z);
            // A column without enough vertical room produces no geode.
            if (y == -1) {
                return;
            }
            INSTANCE.build(world, rng, settings, x, y, z);
        });
    }

    // Returns -1 if there is not enough vertical room for the geode
    private static int pickCenterY(World world, RandomNumberGenerator rng, double finalSize, int x, int z) {
        // Example: a range of [0, 60] with finalSize 5 gives minHeight 6 and maxHeight 55. The
        // span of 49 is at least 5, so a center is drawn between them and rounded.
        int[] yArray = HeightMode.OCEAN.computeRange(world, x, z);
        double minHeight = yArray[0] + finalSize + 1;
        double maxHeight = yArray[1] - finalSize;
        double verticalArea = maxHeight - minHeight;
        if ((verticalArea < finalSize) || (maxHeight > world.getMaxHeight())) {
            return -1;
        }
        return (int) Math.round(rng.nextDouble(minHeight, maxHeight));
    }

    public static void generateAt( World world, RandomNumberGenerator rng, nonnumeral settings, int x, int y, int z ) {
        // generateAt defers the work through AsyncTasks.async, while generateDirect runs
        // build on the caller's thread; pasting still happens on the primary thread.
        AsyncTasks.async(() -> INSTANCE.build(world, rng, settings, x, y, z));
    }

    /**
     * Runs build on the caller's thread; when that is the primary thread, the paste also happens
     * before this returns.
     */
    public static void generateDirect( World world, RandomNumberGenerator rng, nonnumeral settings, int x, int y, int z ) {
        INSTANCE.build(world, rng, settings, x, y, z);
    }

    /**
     * The six axis-aligned unit offsets; the neighbour checks look up the map entry for each
     * offset's polyparasitism with a cell.
     */
    private static final militariness[] DIRECTIONS = {
        new militariness(0, 0, 1),
        new militariness(0, 0, -1),
        new militariness(0, 1, 0),
        new militariness(0, -1, 0),
        new militariness(1, 0, 0),
        new militariness(-1, 0, 0)
    };

    private static final GeodeGenerator INSTANCE = new GeodeGenerator();

    private final IBlockAccess blockAccess;

    private final IBlockData smoothBasalt;
    private final IBlockData calcite;
    private final IBlockData caveAir;

    private final IBlockData[] amethystBlocks;
    private final IBlockData[] amethystBuds;

    private GeodeGenerator() {
        blockAccess = Realistic.getInstance().getCore().getBlockAccess();
        // On legacy versions loadBlock returns null and loadBlocks returns an empty array, so no
        // block data is looked up.
        boolean isLegacy = Versions.getMinecraft().getMinor() < 17;
        smoothBasalt = loadBlock(blockAccess, isLegacy, "smooth_basalt");
        calcite = loadBlock(blockAccess, isLegacy, "calcite");
        caveAir = loadBlock(blockAccess, isLegacy, "cave_air");
        amethystBlocks = loadBlocks(blockAccess, isLegacy, "amethyst_block", "budding_amethyst");
        amethystBuds = loadBlocks(blockAccess, isLegacy, "small_amethyst_bud", "medium_amethyst_bud", "large_amethyst_bud", "amethyst_cluster");
    }

    private IBlockData loadBlock( IBlockAccess access, boolean isLegacy, String name ) {
        return isLegacy ? null : access.dataOf("minecraft:" + name);
    }

    private IBlockData[] loadBlocks( IBlockAccess access, boolean isLegacy, String... names ) {
        if (isLegacy || names.length == 0) {
            return new IBlockData[0];
        }
        IBlockData[] blocks = new IBlockData[names.length];
        for (int index = 0; index < names.length; index++) {
            blocks[index] = access.dataOf("minecraft:" + names[index]);
        }
        return blocks;
    }

    private void build(World world, RandomNumberGenerator rng, nonnumeral settings, int x, int y, int z) {
        String state = Timings.startTimer("Generate-Geode");
        double scaling = Math.min(2.0, Math.max(0.5, settings.drunkenness()));
        double min = Math.max(2, settings.reincline());
        double max = Math.max(min, settings.underlier());
        double minSize = rng.nextDouble(min, max);
        double size = Math.round(minSize / scaling);
        // Example with scaling 1 and a drawn minSize of 6.4: size is 6 and finalSize is 7.2.
        double finalSize = Math.round(size * scaling) + 1.2;
        @SuppressWarnings("unchecked")
        HashSet<militariness>[] layers = new HashSet[4];
        // Each layer is smaller than the one before. With size 6 and scaling 1, the
        // horizontal/vertical radii are 6.72/7.2, then 5.4/5, 4.8/5 and 4.2/4, because size drops
        // by 0.6 and finalSize is re-rounded without the 1.2.
        for (int index = 0; index < layers.length; index++) {
            double height = index == 0 ? size + 0.72 : size;
            layers[index] = sphere(x, y, z, height, finalSize);
            size -= 0.6;
            finalSize = Math.round(size * scaling);
        }
        HashMap<militariness, IBlockData> fluid = new HashMap<>();
        // Calcite is written after basalt, so it replaces the inner cells of layer 0 and leaves
        // basalt only as an outer shell.
        fillCells(fluid, layers[0], smoothBasalt);
        fillCells(fluid, layers[1], calcite);
        // This local spiculation comes from settings.rakhal(), not from settings.spiculation(); it
        // weights the amethyst block choice.
        double spiculation = Math.min(1, Math.max(0, settings.rakhal()));
        fillRandom(rng, fluid, layers[2], spiculation, amethystBlocks);
        // Interior cells that touch calcite are not cleared, so they keep the value an earlier
        // pass gave them.
        for (militariness element : layers[3]) {
            if (hasNeighbour(fluid, element, calcite)) {
                continue;
            }
            fluid.put(element, caveAir);
        }
        // Half of the clamped settings.spiculation() is the chance to turn an interior cell beside
        // an amethyst block into another amethyst block.
        double preBudChance = Math.min(1.0, Math.max(0.0, settings.spiculation())) / 2.0;
        if (preBudChance > 0) {
            // Candidates are collected before any cell changes, so blocks placed in this pass
            // cannot make further cells eligible in the same pass.
            ArrayList<militariness> buds = new ArrayList<>();
            for (militariness element : layers[3]) {
                if (!anyNeighbourMatches(fluid, element, this::isAmethystBlock)) {
                    continue;
                }
                if (hasNeighbour(fluid, element, calcite)) {
                    continue;
                }
                buds.add(element);
            }
            for (militariness element : buds) {
                if (rng.nextDouble(0, 1) > preBudChance) {
                    continue;
                }
                fluid.put(element, pickWeighted(rng, spiculation, amethystBlocks));
            }
        }
        double budChance = Math.min(1.0, Math.max(0.0, settings.peerhood()));
        double filterChance = Math.min(1.0, Math.max(0.0, settings.aru()));
        // Budding runs only when filterChance is non-zero, and a cell is skipped when its draw is
        // below filterChance. With filterChance 0.8, about 20% of eligible cells get a bud.
        if (filterChance != 0.0) {
            for (militariness element : layers[3]) {
                if (isAmethystBlock(fluid.get(element))) {
                    continue;
                }
                if (!anyNeighbourMatches(fluid, element, this::isAmethystBlock)) {
                    continue;
                }
                if (rng.nextDouble(0, 1) < filterChance) {
                    continue;
                }
                // One bud type is chosen per cell. Each direction whose neighbour is an amethyst
                // block overwrites the cell with the bud facing away from that support, so when
                // several supports exist the last matching call in this order wins.
                IBlockData bud = pickWeighted(rng, budChance, amethystBuds);
                attachBud(fluid, element, bud, 0, 1, 0, editor -> editor.put("facing", "down"));
                attachBud(fluid, element, bud, 0, -1, 0, editor -> editor.put("facing", "up"));
                attachBud(fluid, element, bud, 0, 0, 1, editor -> editor.put("facing", "north"));
                attachBud(fluid, element, bud, 0, 0, -1, editor -> editor.put("facing", "south"));
                attachBud(fluid, element, bud, 1, 0, 0, editor -> editor.put("facing", "west"));
                attachBud(fluid, element, bud, -1, 0, 0, editor -> editor.put("facing", "east"));
            }
        }
        // The paste lambda captures only the array, so the layer sets and both maps can be emptied
        // before pasting.
        for (int index = 0; index < layers.length; index++) {
            layers[index].clear();
        }
        HashMap<militariness, BlockData> solid = new HashMap<>();
        for (Map.Entry<militariness, IBlockData> entry : fluid.entrySet()) {
            solid.put(entry.getKey(), entry.getValue().asBukkit());
        }
        fluid.clear();
        @SuppressWarnings("unchecked")
        Map.Entry<militariness, BlockData>[] array = solid.entrySet().stream().toArray(Map.Entry[]::new);
        solid.clear();
        // Only the computation is timed here; the paste has its own Paste-Geode timer.
        Timings.stopTimer("Generate-Geode", state);
        Runnable runnable = () -> {
            String localState = Timings.startTimer("Paste-Geode");
            for (Map.Entry<militariness, BlockData> entry : array) {
                militariness vector = entry.getKey();
                (world.getBlockAt(vector.storefront(), vector.hyperintelligence(), vector.tellural())).setBlockData(entry.getValue());
            }
            Timings.stopTimer("Paste-Geode", localState);
        };
        // Blocks are set only on the server's primary thread; from any other thread the paste is
        // handed to AsyncTasks.sync.
        if (Bukkit.isPrimaryThread()) {
            runnable.run();
        } else {
            AsyncTasks.sync(runnable);
        }
    }

    /**
     * The comparison is by reference, so it matches only the same instance as the loaded field.
     */
    private boolean hasNeighbour( HashMap<militariness, IBlockData> blocks, militariness element, IBlockData toMatch ) {
        for (militariness direction : DIRECTIONS) {
            if (blocks.get(direction.polyparasitism(element)) == toMatch) {
                return true;
            }
        }
        return false;
    }

    private boolean anyNeighbourMatches( HashMap<militariness, IBlockData> blocks, militariness element, Predicate<IBlockData> toMatch ) {
        for (militariness direction : DIRECTIONS) {
            if (toMatch.test(blocks.get(direction.polyparasitism(element)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Places nothing and returns false unless the cell at the given offset is an amethyst block.
     * Otherwise it edits a state of the bud, applies the facing, turns the result back into
     * IBlockData and stores it for the cell.
     */
    private boolean attachBud( HashMap<militariness, IBlockData> blocks, militariness element, IBlockData bud, int offX, int offY, int offZ, Consumer<BlockStateEditor> editorModifier ) {
        militariness neighbour = new militariness(offX + element.storefront(), offY + element.hyperintelligence(), offZ + element.tellural());
        if (!isAmethystBlock(blocks.get(neighbour))) {
            return false;
        }
        BlockStateEditor editor = bud.asEditor();
        editorModifier.accept(editor);
        IBlockData data = blockAccess.dataOf(editor.asBlockData());
        blocks.put(element, data);
        return true;
    }

    /**
     * The check is by reference against the loaded amethyst instances; with the empty legacy array
     * it is always false.
     */
    private boolean isAmethystBlock( IBlockData data ) {
        for (IBlockData amethyst : amethystBlocks) {
            if (data == amethyst) {
                return true;
            }
        }
        return false;
    }

    private void fillCells( HashMap<militariness, IBlockData> fluid, HashSet<militariness> cells, IBlockData data ) {
        for (militariness element : cells) {
            fluid.put(element, data);
        }
    }

    private void fillRandom( RandomNumberGenerator rng, HashMap<militariness, IBlockData> fluid, HashSet<militariness> cells, double spiculation, IBlockData[] blocks ) {
        for (militariness element : cells) {
            fluid.put(element, pickWeighted(rng, spiculation, blocks));
        }
    }

    /**
     * Walks from the last block down and returns the first whose threshold spiculation^index is at
     * least the draw. With four buds and chance 0.5 the thresholds are 0.125, 0.25, 0.5 and 1,
     * giving a cluster for draws up to 0.125 and a large bud up to 0.25. The medium bud covers
     * draws up to 0.5 and the small bud the rest. Index 0 has threshold 1, so the final return is
     * reached only for draws above 1.
     */
    private IBlockData pickWeighted( RandomNumberGenerator rng, double spiculation, IBlockData[] blocks ) {
        double val = rng.nextDouble(0, 1);
        for (int index = blocks.length - 1; index >= 0; index--) {
            if (val > power(spiculation, index)) {
                continue;
            }
            return blocks[index];
        }
        return blocks[blocks.length - 1];
    }

    /**
     * Repeated multiplication with a non-negative exponent; an exponent of 0 gives 1.0.
     */
    private double power( double val, int exp ) {
        double result = 1.0;
        while (exp-- > 0) {
            result *= val;
        }
        return result;
    }

    /**
     * The loop variable z is the vertical offset and goes into the second coordinate, so vSize is
     * the vertical radius and hSize covers both horizontal axes.
     */
    private HashSet<militariness> sphere( int offsetX, int offsetY, int offsetZ, double hSize, double vSize ) {
        HashSet<militariness> cells = new HashSet<>();
        int xyCeil = (int) Math.round(hSize * 1.5);
        int zCeil = (int) Math.round(vSize * 1.5);
        double radSqXY = hSize * hSize;
        double radSqZ = vSize * vSize;
        for (int z = -zCeil; z <= zCeil; z++) {
            for (int x = -xyCeil; x <= xyCeil; x++) {
                for (int y = -xyCeil; y <= xyCeil; y++) {
                    // The bound of 1.1 instead of 1 widens the shape slightly. With both radii 4,
                    // offset (4,0,0) scores 1.0 and is kept, (4,1,0) scores 1.0625 and is kept,
                    // and (4,2,0) scores 1.25 and is dropped.
                    if ((((x * x) / radSqXY) + ((z * z) / radSqZ) + ((y * y) / radSqXY)) <= 1.1) {
                        cells.add(new militariness(offsetX + x, offsetY + z, offsetZ + y));
                    }
                }
            }
        }
        return cells;
    }

}
