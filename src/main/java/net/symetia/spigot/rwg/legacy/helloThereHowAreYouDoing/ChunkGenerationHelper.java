/*
 * Contract for per-chunk generation steps. The four-argument generate derives a fresh MURMUR
 * generator from the caller's random and passes it, along with that random's seed, to the abstract
 * five-argument generate. Any exception from that call is logged and reported as false instead of
 * being thrown. The remaining defaults are small coordinate and block-material tests for
 * implementations.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public interface ChunkGenerationHelper {

    /**
     * Draws one nextLong from random to seed the child generator, so each call advances the
     * caller's sequence. The world seed passed on is random.getSeed(), not the derived value.
     */
    default boolean generate(RealisticWorldGenerator source, World world, RandomNumberGenerator random, Chunk chunk) {
        try {
            generate(source, world, NumberGeneratorType.MURMUR.create(random.nextLong()), chunk, random.getSeed());
            return true;
        } catch (Exception e) {
            Realistic.loggerContainer.get().log(e);
            return false;
        }
    }

    void generate(RealisticWorldGenerator source, World world, RandomNumberGenerator random, Chunk chunk, long worldSeed);

    /**
     * True only for y from 1 to 14, so both y-1 and y+1 stay within 0..15. For example, 0 and 15
     * give false. A null y throws when it is unboxed.
     */
    default boolean isInnerCoordinate(Integer y) {
        if (y - 1 > -1 && y + 1 < 16)
            return true;
        return false;
    }

    default Material materialAt(Block block) {
        return block.getBlockData().getMaterial();
    }

    default boolean isMaterial(Block block, Material material) {
        return materialAt(block) == material;
    }

    /**
     * Material.valueOf throws IllegalArgumentException for an unknown name instead of returning
     * false.
     */
    default boolean isMaterial(Block block, String material) {
        return materialAt(block) == Material.valueOf(material);
    }

}
