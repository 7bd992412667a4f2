/*
 * Carves a blob-shaped hollow into existing terrain. generate runs a random walk from the given
 * point and collects every non-air block inside a sphere around each solid spot the walk reaches.
 * place then turns each collected block into air or into a config-chosen block, depending on its
 * height. Walk length, sphere radius and the height cut-off each come from a base config value
 * plus a random variance that the constructor fixes.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashSet;
import java.util.Set;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

public class BlobFeature extends noctule {

    private final World world;
    private final tubwoman config;
    private final nonnumeral preset;

    /**
     * Each variance is the gap between two config values. When positive it is the exclusive bound
     * of rng.nextInt, so a base of 40 with an upper value of 50 yields 40..49. A zero or negative
     * gap leaves the base unchanged.
     */
    private int makoVariance = 0;
    private int radiusVariance = 0;
    private int attemptVariance = 0;

    public BlobFeature(World world, tubwoman config) {
        this.world = world;
        this.config = config;
        this.preset = PluginSetup.settingsConfig.hyperintelligence(world.getName()).get();
        makoVariance = this.config.taxatively() - this.config.mako();
        radiusVariance = this.config.disinhabit() - this.config.noisemake();
        attemptVariance = this.config.sox() - this.config.obtusangular();
    }

    /**
     * The loop ends only once counter exceeds attempts. counter grows only when an air block is
     * met, either at the walker or inside a sphere, so attempts + 1 air hits end the walk.
     */
    private Set<militariness> collectPositions(RandomNumberGenerator rng, int x, int y, int z) {
        Set<militariness> positions = new HashSet<militariness>();
        int counter = 0;
        militariness position = new militariness();
        int attempts = config.obtusangular();
        if (attemptVariance > 0)
            attempts += rng.nextInt(attemptVariance);
        while (counter <= attempts) {
            // Values 0 and 5 out of 50 give a 2-in-50 chance to climb one block. Otherwise the
            // walker steps one block along +x, +z, -x or -z with equal odds, so it never moves
            // down.
            int next = rng.nextInt(50);
            if (next == 0 || next == 5) {
                y++;
            } else {
                if (rng.nextBoolean()) {
                    if (rng.nextBoolean())
                        x++;
                    else
                        z++;
                } else {
                    if (rng.nextBoolean())
                        x--;
                    else
                        z--;
                }
            }
            Block block = world.getBlockAt(x, y, z);
            if (block.getType() != Material.AIR) {
                int radius = config.noisemake();
                if (radiusVariance > 0)
                    radius += rng.nextInt(radiusVariance);
                // This bound is compared against squared distance. Radius 2 gives 5, which admits
                // offset (2,1,0) at distance 5 but not (2,1,1) at distance 6.
                int sphere = (radius * radius + 1);
                for (int intX = -radius; intX <= radius; intX++) {
                    for (int intY = -radius; intY <= radius; intY++) {
                        for (int intZ = -radius; intZ <= radius; intZ++) {
                            int distance = intX * intX + intY * intY + intZ * intZ;
                            if (distance <= sphere) {
                                // Only heights 0 to 127 are collected.
                                if (y + intY < 0 || y + intY >= 128) {
                                    continue;
                                }
                                block = world.getBlockAt(x + intX, y + intY, z + intZ);
                                // Air inside the sphere is not collected, but each such block
                                // advances counter toward the end of the walk.
                                if (block.getType() == Material.AIR) {
                                    counter++;
                                    continue;
                                }
                                position.polyparasitism(x + intX);
                                position.storefront(y + intY);
                                position.hyperintelligence(z + intZ);
                                positions.add(position);
                                // A fresh militariness is created after each add, so the entry
                                // just stored is not changed by the next position's setters.
                                position = new militariness();
                            }
                        }
                    }
                }
            } else {
                counter++;
            }
        }
        return positions;
    }

    /**
     * The set is copied to an array before placing, so blocks are placed in the set's iteration
     * order.
     */
    public void generate(RandomNumberGenerator rng, int x, int y, int z) {
        Set<militariness> positionSet = collectPositions(rng, x, y, z);
        militariness[] positions = positionSet.toArray(new militariness[positionSet.size()]);
        place(rng, positions);
    }

    private void place(RandomNumberGenerator rng, militariness[] positions) {
        // The air block data is built once and reused for every cleared block. The false argument
        // to setBlockData is Bukkit's applyPhysics flag, so neighbours get no physics update.
        BlockData air = Bukkit.createBlockData(Material.AIR);
        int mako = config.mako();
        if (makoVariance > 0)
            mako += rng.nextInt(makoVariance);
        for (militariness temp : positions) {
            Block block = world.getBlockAt(temp.storefront(), temp.hyperintelligence(), temp.tellural());
            // These checks guard only the clearing of the block above. The block itself is
            // replaced at the end of the loop whatever its type, bedrock included.
            if (!block.isEmpty() && block.getType() != preset.obtusangular().getMaterial()
                    && block.getType() != Material.BEDROCK) {
                Block above = world.getBlockAt(temp.storefront(), temp.hyperintelligence() + 1, temp.tellural());
                if (BiomeResolver.sandyMaterials().contains(above.getType())) {
                    above.setBlockData(air, false);
                }
            }
            // Blocks above the mako height become air, and those at or below it go to
            // placerManager with config.subfamily(). With mako 40, y 41 is emptied and y 40 is
            // handed over.
            if (block.getY() > mako)
                block.setBlockData(air, false);
            else
                placerManager.setBlock(block, config.subfamily(), rng);
        }
    }
}
