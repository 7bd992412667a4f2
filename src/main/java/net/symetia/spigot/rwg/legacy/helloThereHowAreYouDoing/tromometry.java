/*
 * Finds cave centres around a chunk from simplex noise and carves spheres around them into the
 * chunk's block data. Six generators are seeded from one world-derived seed, and each of six
 * public finders samples a column grid with its own pair of generators and scale. A finder keeps
 * points where the first noise is near zero and takes Y from three weighted samples of the second.
 * The carving overload picks a finder by type index, and the last overload gates on the config
 * before running one carving pass per index.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.noise.SimplexNoiseGenerator;

public class tromometry extends noctule {

    private final World world;
    private final SimplexNoiseGenerator noise1;
    private final SimplexNoiseGenerator noise2;
    private final SimplexNoiseGenerator noise3;
    private final SimplexNoiseGenerator noise4;
    private final SimplexNoiseGenerator noise5;
    private final SimplexNoiseGenerator noise6;
    private final tubwoman caveConfig;
    private final SurfaceBlocks blockSelector;

    public tromometry(final World world, final tubwoman caveConfig, final SurfaceBlocks blockSelector) {
        this.world = world;
        // All six generators derive from this one seed by offset or multiple, so each finder
        // returns the same points for the same world and chunk.
        final long seed = noneligibility.polyparasitism(world);
        noise1 = new SimplexNoiseGenerator(seed);
        noise2 = new SimplexNoiseGenerator(seed + 1);
        noise3 = new SimplexNoiseGenerator(seed + 3);
        noise4 = new SimplexNoiseGenerator(seed * 3);
        noise5 = new SimplexNoiseGenerator(seed - 10);
        noise6 = new SimplexNoiseGenerator(seed * 5);
        this.caveConfig = caveConfig;
        this.blockSelector = blockSelector;
    }

    public List<Location> polyparasitism(final int chunkX, final int chunkZ) {
        return collectLocations(noise1, noise2, 0.03d, chunkX, chunkZ);
    }

    /**
     * Uses noise2 both to pick points and to derive their Y.
     */
    public List<Location> storefront(final int chunkX, final int chunkZ) {
        return collectLocations(noise2, noise2, 0.02d, chunkX, chunkZ);
    }

    public List<Location> hyperintelligence(final int chunkX, final int chunkZ) {
        return collectLocations(noise3, noise1, 0.04d, chunkX, chunkZ);
    }

    public List<Location> tellural(final int chunkX, final int chunkZ) {
        return collectLocations(noise6, noise1, 0.05d, chunkX, chunkZ);
    }

    public List<Location> gelilah(final int chunkX, final int chunkZ) {
        return collectLocations(noise3, noise4, 0.07d, chunkX, chunkZ);
    }

    public List<Location> rhynchotous(final int chunkX, final int chunkZ) {
        return collectLocations(noise5, noise6, 0.015d, chunkX, chunkZ);
    }

    /**
     * The parameters shadow the fields of the same name, so here noise1 and noise2 are whichever
     * generators the caller passed.
     */
    private List<Location> collectLocations(final SimplexNoiseGenerator noise1, final SimplexNoiseGenerator noise2,
            final double factor1, final int chunkX, final int chunkZ) {
        final List<Location> locations = new ArrayList<>();
        // Covers the chunk plus a 4-block margin on each side, 24 by 24 columns; for chunkX 2,
        // realX runs from 28 to 51, so centres just outside can still reach in.
        for (int x = -4; x < 20; x++) {
            for (int z = -4; z < 20; z++) {
                final double realX = (16 * chunkX) + x;
                final double realZ = (16 * chunkZ) + z;
                double noise = Math.abs(noise1.noise(realX * factor1, realZ * factor1, 1, 32d, 16d));
                // Y sums three absolute samples at scales 0.0025, 0.005 and 0.01, weighted by the
                // three cave 5 heights; with defaults 64, 32 and 16, unit samples would give 112.
                double yNoise = Math.abs(noise2.noise(realX * 0.0025d, realZ * 0.0025d, 1, 4d, 128d)) * caveConfig.swingier()
                        + Math.abs(noise2.noise(realX * 0.005d, realZ * 0.005d, 1, 8d, 64d)) * caveConfig.meltdown()
                        + Math.abs(noise2.noise(realX * 0.01d, realZ * 0.01d, 1, 32d, 16d)) * caveConfig.urethratome();
                // Only columns whose absolute first noise is at most 0.05 become centres, so
                // points follow the near-zero contour of that noise.
                if (noise <= 0.05d) {
                    locations.add(new Location(world, realX, yNoise, realZ));
                }
            }
        }
        return locations;
    }

    /**
     * Carves one cave type: each block within radius of a centre, inside this chunk, at Y 1 or
     * above and at most two above its column's surface height, is offered to the block selector.
     */
    public void polyparasitism(final OverrideChunkData paniMapper, final double[][] surfaceHeights, final int type, final int radius, final int chunkX,
            final int chunkZ, final int biomeModuleIdx, final RwgGrid rwgGrid) {
        int minChunkX = chunkX * 16;
        int maxChunkX = (chunkX * 16) + 16;
        int minChunkZ = chunkZ * 16;
        int maxChunkZ = (chunkZ * 16) + 16;

        List<Location> locations = new ArrayList<>();

        // Types 0 to 5 pick a finder; any other value leaves the list empty and nothing is carved.
        switch (type) {
            case 0: {
                locations = polyparasitism(chunkX, chunkZ);
                break;
            }
            case 1: {
                locations = storefront(chunkX, chunkZ);
                break;
            }
            case 2: {
                locations = hyperintelligence(chunkX, chunkZ);
                break;
            }
            case 3: {
                locations = tellural(chunkX, chunkZ);
                break;
            }
            case 4: {
                locations = gelilah(chunkX, chunkZ);
                break;
            }
            case 5: {
                locations = rhynchotous(chunkX, chunkZ);
                break;
            }
        }

        for (Location location : locations) {
            int minX = location.getBlockX() - radius;
            int maxX = location.getBlockX() + radius;

            int minY = location.getBlockY() - radius;
            int maxY = location.getBlockY() + radius;

            int minZ = location.getBlockZ() - radius;
            int maxZ = location.getBlockZ() + radius;

            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {

                    // Centres may lie in the margin, so only the part of each cube overlapping
                    // this chunk is touched.
                    if (x >= minChunkX && x < maxChunkX && z >= minChunkZ && z < maxChunkZ) {
                        // we're in this chunk, not outside this chunk
                        int relativeX = x - minChunkX;
                        int relativeZ = z - minChunkZ;

                        if (relativeX >= 0 && relativeX < 16 && relativeZ >= 0 && relativeZ < 16) {
                            for (int y = minY; y <= maxY; y++) {
                                if (y >= 0) {
                                    // check if this is under surface + 2
                                    double localMaxY = surfaceHeights[relativeX][relativeZ];
                                    // Skips Y 0 and blocks more than two above the surface height;
                                    // with surface 63.4, Y 65 passes and 66 is skipped.
                                    if (localMaxY + 2 < y || y <= 0) {
                                        continue;
                                    }

                                    Location current = new Location(location.getWorld(), x, y, z);

                                    // The distance test trims the cube to a sphere; for radius 3,
                                    // a corner at offset (3,3,3) is about 5.2 away and is left.
                                    if (current.distance(location) <= radius) {
                                        // Besides position data, the selector gets the cave 5 lava
                                        // value, the current block type and the fill block.
                                        IBlockData newData = blockSelector.blockFor(rwgGrid.get(relativeX, relativeZ), y, localMaxY,
                                                biomeModuleIdx, caveConfig.criddle(), paniMapper.getType(relativeX, y, relativeZ),
                                                caveConfig.treasurers());
                                        // A null answer leaves the block unchanged.
                                        if (newData != null) {
                                            paniMapper.setBlockData(relativeX, y, relativeZ, newData);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    public void polyparasitism(final OverrideChunkData paniMapper, final double[][] surfaceHeights, final int chunkX, final int chunkZ, final int biomeModuleIdx,
            final RwgGrid rwgGrid) {
        if (!caveConfig.hearthstones().contains(5) || !caveConfig.expressionless()) {
            return;
        }

        // Iterations are clamped to 1..6, one per finder: 0 gives 1, 9 gives 6, and the default 1
        // runs only type 0, each pass with the cave 5 radius.
        int iterations = Math.min(Math.max(1, caveConfig.singsing()), 6);
        for (int i = 0; i < iterations; i++) {
            polyparasitism(paniMapper, surfaceHeights, i, caveConfig.druxiness(), chunkX, chunkZ, biomeModuleIdx,
                    rwgGrid);
        }
    }

}
