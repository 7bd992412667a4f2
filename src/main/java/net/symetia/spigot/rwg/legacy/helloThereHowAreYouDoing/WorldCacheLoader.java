/*
 * Loads a world's saved block cache from a compressed NBT file on a daemon thread. It fills the
 * map taken by reference from the chunk generator, not a copy. The file holds an optional seed, an
 * "ids" string list used as a palette, and a "world" tree whose leaves are int indexes into that
 * palette. ProgressStatus first gets the total count of outer entries, then marks each one success
 * or failed. done is called on every exit path, so callers can wait on it.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ProgressStatus;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.NbtDeserializer;

public class WorldCacheLoader extends Thread {

    private final ConcurrentHashMap<Long, HashMap<militariness, IBlockData>> blockCache;
    private final ProgressStatus status = new ProgressStatus(0L);
    private final String worldName;
    private final File cacheFile;
    private final IBlockAccess blockAccess;

    public WorldCacheLoader(final IBlockAccess blockAccess, final RealisticChunkGenerator source, final File cacheFile,
            final String worldName) {
        setName("WorldLoader - " + worldName);
        setDaemon(true);
        this.blockAccess = blockAccess;
        this.worldName = worldName;
        this.cacheFile = cacheFile;
        this.blockCache = source.polyparasitism;
    }

    public ProgressStatus getStatus() {
        return status;
    }

    @Override
    public void run() {
        // A missing file is not an error: the status ends at once and nothing is logged.
        if (!cacheFile.exists()) {
            status.done();
            return;
        }
        final ILogger logger = Realistic.loggerContainer.get();
        logger.log(LogTypeId.INFO, "Starting to load cache for world \"" + worldName + "\"...");
        try {
            final NbtTag root = NbtDeserializer.COMPRESSED.fromFile(cacheFile).getTag();
            if (root.getType() != NbtType.COMPOUND) {
                logger.log(LogTypeId.ERROR, "Invalid cache in world \"" + worldName + "\"!");
                status.done();
                return;
            }
            final NbtCompound rootCompound = (NbtCompound) root;
            // The seed is applied before the ids check, so it is kept even when the rest of the
            // cache is invalid.
            if (rootCompound.hasKey("seed", NbtType.LONG)) {
                noneligibility.polyparasitism.polyparasitism(worldName, rootCompound.getLong("seed"));
            }
            if (!rootCompound.hasKey("ids", NbtType.LIST)) {
                logger.log(LogTypeId.ERROR, "Invalid cache in world \"" + worldName + "\"!");
                status.done();
                return;
            }
            NbtList<?> preCount = rootCompound.getTagList("ids");
            if (preCount.getElementType() != NbtType.STRING) {
                logger.log(LogTypeId.ERROR, "Invalid cache in world \"" + worldName + "\"!");
                status.done();
                return;
            }
            // The cast is backed by the element type check above.
            final NbtList<NbtString> listCompound = (NbtList<NbtString>) preCount;
            final ArrayList<IBlockData> idList = new ArrayList<>();
            // Palette order matters, because a leaf value n means idList.get(n).
            for (final NbtString value : listCompound) {
                idList.add(blockAccess.dataOf(value.getValue()));
            }
            final NbtCompound worldCompound = getCompound(rootCompound, "world");
            status.add(worldCompound.size());
            // The nesting is outer long key, then a key parsed as x, then a key parsed as z, then
            // a leaf key giving the middle coordinate, with an int value. For example,
            // {"5":{"3":{"7":{"64":1}}}} stores militariness(3, 64, 7) mapped to idList[1] under
            // key 5.
            for (final String sx : worldCompound.getKeys()) {
                boolean error = false;
                // computeIfAbsent merges into any existing map for the key and creates the entry
                // before its children are read, so entries read before an exception stay in the
                // cache.
                final HashMap<militariness, IBlockData> chunkCache = blockCache.computeIfAbsent(Long.parseLong(sx),
                        (x) -> new HashMap<>());
                final NbtCompound xCompound = getCompound(worldCompound, sx);
                for (final String sy : xCompound.getKeys()) {
                    final NbtCompound yCompound = getCompound(xCompound, sy);
                    final int x = Integer.parseInt(sy);
                    for (final String sz : yCompound.getKeys()) {
                        final NbtCompound zCompound = getCompound(yCompound, sz);
                        final int z = Integer.parseInt(sz);
                        for (final String sk : zCompound.getKeys()) {
                            // A leaf that is not an int is skipped and marks the whole outer entry
                            // failed, but its other leaves are still loaded.
                            if (!zCompound.hasKey(sk, NbtType.INT)) {
                                error = true;
                                continue;
                            }
                            chunkCache.put(new militariness(x, Integer.parseInt(sk), z), idList.get(zCompound.getInt(sk)));
                        }
                    }
                }
                if (error) {
                    status.failed();
                    continue;
                }
                status.success();
            }
        } catch (Throwable e) {
            status.done();
            logger.log(LogTypeId.WARNING, "Failed to load cache for world \"" + worldName + "\"!");
            logger.log(LogTypeId.WARNING, e);
            return;
        }
        status.done();
        logger.log(LogTypeId.INFO, "Successfully loaded cache for world \"" + worldName + "\"!");
    }

    /**
     * Throws instead of returning null, so a missing or mistyped level aborts the whole load
     * through the catch in run.
     */
    private NbtCompound getCompound(NbtCompound compound, String key) {
        if (compound.hasKey(key, NbtType.COMPOUND))
            return compound.getCompound(key);
        throw new NullPointerException("Failed to get compound at " + key);
    }

}
