/*
 * Copies the blocks of a box between two corners into a map keyed by position relative to an
 * origin block. World block states are read inside a supplier given to AsyncTasks.sync, and the
 * method works on the array that awaitResult returns. Each kept state is then converted to
 * IBlockData through the plugin's block access. Air and cave air are always left out, and water is
 * left out too when capture_water is false. Blocks whose data strings match share one IBlockData
 * instance in the result.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockState;

public class BlockCapture {

    private static final List<Material> ignoredTypes = Arrays.asList(Material.AIR, Material.CAVE_AIR);
    /**
     * When water is not captured, water is treated like air and left out of the result.
     */
    private static final List<Material> ignoredTypesWater = Arrays.asList(Material.AIR, Material.CAVE_AIR, Material.WATER);

    /**
     * Captures water; the same as passing true.
     */
    public static HashMap<BlockLocation, IBlockData> captureBlocks(final Location corner1, final Location corner2, final Location origin) {
        return captureBlocks(corner1, corner2, origin, true);
    }

    public static HashMap<BlockLocation, IBlockData> captureBlocks(final Location corner1, final Location corner2, final Location origin,
        final boolean capture_water) {
        // The corners may be given in any order. Taking min and max per axis makes the loops run
        // upward and include both corners.
        final int minX = Math.min(corner1.getBlockX(), corner2.getBlockX());
        final int maxX = Math.max(corner1.getBlockX(), corner2.getBlockX());
        final int minY = Math.min(corner1.getBlockY(), corner2.getBlockY());
        final int maxY = Math.max(corner1.getBlockY(), corner2.getBlockY());
        final int minZ = Math.min(corner1.getBlockZ(), corner2.getBlockZ());
        final int maxZ = Math.max(corner1.getBlockZ(), corner2.getBlockZ());

        final HashMap<String, IBlockData> map = new HashMap<>();
        final HashMap<BlockLocation, IBlockData> blocks = new HashMap<>();

        final BlockState[] states = AsyncTasks.awaitResult(AsyncTasks.sync((Supplier<BlockState[]>) () -> {
            // One slot per block of the inclusive box, filled in x, then z, then y order. For
            // example, corners (0,64,0) and (2,65,1) give 3*2*2 = 12 states.
            final BlockState[] states1 = new BlockState[Math.abs((maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1))];
            int index = 0;
            final World world = origin.getWorld();
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    for (int y = minY; y <= maxY; y++) {
                        states1[index++] = world.getBlockAt(x, y, z).getState();
                    }
                }
            }
            return states1;
        }));

        final IBlockAccess access = Realistic.getInstance().getCore().getBlockAccess();

        final List<Material> ignored = capture_water ? ignoredTypes : ignoredTypesWater;

        final int originX = origin.getBlockX();
        final int originY = origin.getBlockY();
        final int originZ = origin.getBlockZ();

        for (int index = 0; index < states.length; index++) {
            final BlockState state = states[index];
            if (ignored.contains(state.getType())) {
                continue;
            }
            // Keys are offsets from the origin: a block at (10,70,5) with origin (8,64,5) is
            // stored at (2,6,0).
            storeBlock(new BlockLocation(state.getX() - originX, state.getY() - originY, state.getZ() - originZ), access.dataOf(state), blocks, map);
        }

        // The string-to-data table only serves deduplication during this call.
        map.clear();

        return blocks;
    }

    private static void storeBlock(final BlockLocation location, final IBlockData data, final HashMap<BlockLocation, IBlockData> blocks,
        final HashMap<String, IBlockData> map) {
        // The first data seen for a given asString value is kept. Later blocks with the same
        // string get that same instance instead of their own.
        final String dataString = data.asString();
        if (map.containsKey(dataString)) {
            blocks.put(location, map.get(dataString));
            return;
        }
        map.put(dataString, data);
        blocks.put(location, data);
    }

}
