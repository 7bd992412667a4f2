/*
 * Places ores in a chunk through two optional modes read from the config. Mode 2 may start one
 * vein, and mode 1 may start one cluster. Each starts at a column 4 to 11 blocks into the chunk,
 * at a height drawn below that column's top block. Both modes draw from the caller's one random
 * generator.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.World;

public class OrePopulator implements ChunkGenerationHelper {

    // fields
    private final VeinConfig config;
    private final OreGenerators generators;

    public OrePopulator(VeinConfig config, World world) {
        this.config = config;
        generators = new OreGenerators(world, config);
    }

    @Override
    public void generate(RealisticWorldGenerator api, World world, RandomNumberGenerator random, Chunk chunk, long seed) {

        if (config.getModes().contains(2)) {
            if (random.nextInt(config.getVeinRarity()) < config.getVeinChance()) {
                // For example, chunk x 3 gives world x from 52 to 59.
                int x = chunk.getX() * 16 + 4 + random.nextInt(8);
                int z = chunk.getZ() * 16 + 4 + random.nextInt(8);
                int y = world.getHighestBlockYAt(x, z);
                if (y < 16) y = 16;
                y = random.nextInt(y);
                generators.getVeinGenerator().generate(random, x, y, z);
            }
        }
        
        if (config.getModes().contains(1)) {
            
            // One draw splits between the two branches: with rarity 100, cluster chance 10 and
            // scatter chance 5, index 0 to 9 places a cluster, 10 to 14 takes the second branch
            // and 15 to 99 places nothing.
            int index = random.nextInt(config.getClusterRarity());
            
            if (index < config.getClusterChance()) {
                
                int x = chunk.getX() * 16 + 4 + random.nextInt(8);
                int z = chunk.getZ() * 16 + 4 + random.nextInt(8);
                int y = world.getHighestBlockYAt(x, z);
                if (y < 16) y = 16;
                y = random.nextInt(y);
                generators.getClusterGenerator().generate(random, x, y, z);
                
            } else if (index < config.getClusterChance() + config.getScatterChance()) {
                
                int x = chunk.getX() * 16 + 4 + random.nextInt(8);
                int z = chunk.getZ() * 16 + 4 + random.nextInt(8);
                int y = world.getHighestBlockYAt(x, z);
                // The same floor of 16 keeps nextInt above zero.
                if (y < 16) y = 16;
                // Subtracting 5 keeps the start at least 6 below the top block; at the floor of
                // 16, y falls in 0 to 10.
                y = random.nextInt(y - 5);
                generators.getClusterGenerator().generate(random, x, y, z);
                
            }
            
        }

    }

}
