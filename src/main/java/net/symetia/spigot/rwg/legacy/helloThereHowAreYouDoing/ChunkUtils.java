/*
 * Regenerates existing chunks in place with the world's own generator, and adds helpers that list
 * the chunks in a rectangle and derive per-chunk seeds. generateChunks runs on an async task and
 * handles chunks one after another: each chunk's generation finishes before the next one starts.
 * All chunks are then populated together in one sync task. Block writes, entity removal and
 * population all go through AsyncExecutor.runSync, while the waiting happens off that thread.
 * Progress is reported through StatusReference objects that callers get back before any work is
 * done.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ProgressStatus;
import net.symetia.spigot.rwg.legacy.api.util.java.wait.Awaiter;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

public class ChunkUtils {

    /**
     * Equals 16 x 16 x 256, the number of success calls applyLayers makes for one full chunk.
     */
    public static final int BLOCKS_PER_CHUNK = 65536;

    public static Chunk[] getChunks(Location locA, Location locB) {

        Chunk minChunk = locA.getChunk();
        Chunk maxChunk = locB.getChunk();

        return getChunks(locA.getWorld(), minChunk.getX(), minChunk.getZ(), maxChunk.getX(), maxChunk.getZ()).toArray(new Chunk[0]);

    }

    /**
     * Reversed bounds are swapped and both ends are inclusive, so (3, 0, 1, 0) yields the chunks
     * at x 1 to 3 and z 0, three in all.
     */
    public static ArrayList<Chunk> getChunks(final World world, int minX, int minZ, int maxX, int maxZ) {

        if (minX > maxX) {
            final int i = maxX;
            maxX = minX;
            minX = i;
        }

        if (minZ > maxZ) {
            final int j = maxZ;
            maxZ = minZ;
            minZ = j;
        }

        final ArrayList<Chunk> ret = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                final Chunk chunk = world.getChunkAt(x, z);
                if (!ret.contains(chunk)) {
                    ret.add(chunk);
                }
            }
        }

        return ret;

    }

    /**
     * Covers the same rectangle as getChunks, but builds DummyChunk objects instead of calling
     * world.getChunkAt.
     */
    public static ArrayList<Chunk> getChunkHandles(final World world, int minX, int minZ, int maxX, int maxZ) {

        if (minX > maxX) {
            final int i = maxX;
            maxX = minX;
            minX = i;
        }

        if (minZ > maxZ) {
            final int j = maxZ;
            maxZ = minZ;
            minZ = j;
        }

        final ArrayList<Chunk> ret = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                ret.add(new DummyChunk(world, x, z));
            }
        }

        return ret;

    }

    public static long getChunkSeed(long masterSeed, final Chunk chunk) {
        return ChunkUtils.getChunkSeed(masterSeed, chunk.getX(), chunk.getZ());
    }

    public static long getChunkSeed(long masterSeed, final int chunkX, final int chunkZ) {

        final Random random = new Random(masterSeed);

        final long xRand = random.nextLong();
        final long zRand = random.nextLong();

        // Two longs from a Random seeded with the master seed serve as multipliers; chunk (0, 0)
        // gives back the master seed itself.
        return ((long) chunkX * xRand) ^ ((long) chunkZ * zRand) ^ masterSeed;

    }

    /**
     * Uses the same formula as getChunkSeed with multipliers the caller supplies, so passing those
     * two nextLong values gives identical results.
     */
    public static long mixSeed(long seed, long xSeed, long zSeed, int x, int z) {
        return ((long) x * xSeed) ^ (((long) z * zSeed)) ^ seed;
    }

    public static IStatus[] generateChunks(final World world, final Chunk[] chunks) {

        final StatusReference status = new StatusReference();
        final StatusReference loadStatus = new StatusReference();

        final RealisticWorldGenerator generator = RealisticWorldGenerator.get();
        final ChunkProcessor biomes = Realistic.getInstance().getVersionHandler().getBiomeSource();

        // Both statuses are returned at once. The first counts finished chunks, and the second is
        // handed to each chunk's generation in turn.
        AsyncExecutor.submitAsync(() -> {

            final ProgressStatus statusImpl = new ProgressStatus(chunks.length);
            status.polyparasitism(statusImpl);

            for (int i = 0; i < chunks.length; i++) {

                // Passing true skips population for each chunk, so population happens only after
                // every chunk has been generated.
                Awaiter.of(ChunkUtils.generateChunk(generator, biomes, loadStatus, world, chunks[i], true)).await();

                statusImpl.success();

            }

            Awaiter.of(AsyncExecutor.runSync(() -> {
                for (int i = 0; i < chunks.length; i++) {
                    ChunkUtils.populateChunk(world, chunks[i]);
                }
            })).await();

            statusImpl.done();

        });

        return new IStatus[] {
            status,
            loadStatus
        };

    }

    public static IStatus generateChunk(final World world, final Chunk chunk, final boolean populate) {

        final StatusReference status = new StatusReference();
        ChunkUtils.generateChunk(RealisticWorldGenerator.get(), Realistic.getInstance().getVersionHandler().getBiomeSource(), status, world, chunk, populate);

        return status;

    }

    private static Future<?> generateChunk(RealisticWorldGenerator generator, ChunkProcessor biomes, final DelegatingStatus status, final World world, final Chunk chunk, final boolean preventPopulate) {

        int offsetX, offsetZ;
        offsetX = chunk.getX();
        offsetZ = chunk.getZ();

        int chunkXPos, chunkZPos;
        chunkXPos = offsetX * 16;
        chunkZPos = offsetZ * 16;

        IBiomeAccess access = generator.getVersionAccess().getBiomeAccess();
        RwgGrid biomeGrid = generator.getVersionAccess().getNmsAccess().getBiomeAccess().getBiomeGridAt(world, chunk.getX(), chunk.getZ());

        final ChunkGenerator.BiomeGrid biomeGridBukkit = biomes.createBiomeGrid();
        biomes.process(biomeGrid, biomeGridBukkit);

        final ChunkGenerator.ChunkData data = world.getGenerator().generateChunkData(world, new Random(noneligibility.polyparasitism(world)), chunk.getX(), chunk.getZ(), biomeGridBukkit);

        BlockData airId = Bukkit.createBlockData(Material.AIR);

        final int thresY = bilinguality.preblessed;
        // With thresY 64 this gives r 0 and 4 batches; with 100 it gives r 56 and 3 batches, the
        // last covering 200 to 255. A thresY of zero throws ArithmeticException here.
        final int r = 256 % thresY;
        // number of layer batches needed to cover all 256 block heights
        final int thresFinal = (int) Math.floor(256.0 / thresY) + (r > 0 ? 1 : 0);

        return AsyncExecutor.submitAsync(() -> {

            Awaiter.of(AsyncExecutor.runSync(() -> {

                // Passes a fresh ProgressStatus sized BLOCKS_PER_CHUNK to the status before any
                // block is written.
                status.polyparasitism(new ProgressStatus(ChunkUtils.BLOCKS_PER_CHUNK));
                chunk.setForceLoaded(true);

                // Tile entities are set to air and all non-player entities are removed before the
                // new blocks go in.
                for (final BlockState state : chunk.getTileEntities()) {
                    state.getBlock().setBlockData(airId);
                }

                for (final Entity entity : chunk.getEntities()) {
                    if (!(entity instanceof Player)) {
                        entity.remove();
                    }
                }

                biomes.process(biomeGridBukkit, chunk);

            })).await();

            // A counter object is needed because the lambda cannot change a local int; each
            // getAndAdd hands the next batch its start height: 0, thresY, 2 * thresY and so on.
            final AtomicInteger threshold = new AtomicInteger(0);
            for (int i = 0; i < thresFinal; i++) {
                // Each batch is a separate sync task, awaited before the next is queued, with a
                // wait limit of 15 times the batch height.
                Awaiter.of(AsyncExecutor.runSync(() -> applyLayers(world, access, data, threshold.getAndAdd(thresY), thresY, chunkXPos, chunkZPos, status))).await(15 * thresY);
            }

            Awaiter.of(AsyncExecutor.runSync(() -> {
                if (!preventPopulate) {
                    ChunkUtils.populateChunk(world, chunk);
                }
                // Force loading, switched on before clearing, is released only after the last
                // batch and the optional population.
                chunk.setForceLoaded(false);
                status.done();
            })).await();

        });
    }

    private static void applyLayers(World world, IBiomeAccess access, ChunkGenerator.ChunkData data, int y, int t, int offX, int offZ, IStatus status) {
        // Clamping to 256 makes the last, shorter batch stop at height 255; each block written
        // adds one success to the status.
        int max = Math.min(256, y + t);
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y2 = y; y2 < max; y2++) {
                    Block block = world.getBlockAt(x + offX, y2, z + offZ);
                    block.setBlockData(data.getBlockData(x, y2, z));
                    status.success();
                }
    }

    public static void populateChunk(final World world, final Chunk chunk) {
        for (final BlockPopulator populator : world.getPopulators()) {
            // Populators receive a Random seeded from the world seed and the chunk.
            populator.populate(world, new Random(ChunkUtils.getChunkSeed(world.getSeed(), chunk)), chunk);
        }
    }

}
