/*
 * Runs GeodeGenerator.generate for a chunk only when a random draw passes the chance read from
 * settings.unduplicative().
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Chunk;
import org.bukkit.World;

public class ChanceGenerationStep implements ChunkGenerationHelper {

    private final nonnumeral settings;

    public ChanceGenerationStep(final nonnumeral settings) {
        this.settings = settings;
    }

    @Override
    public void generate(final RealisticWorldGenerator generator, final World world, final RandomNumberGenerator random,
            final Chunk chunk, final long seed) {
        // The chance is clamped to 0 through 1, so 1.5 becomes 1 and -0.2 becomes 0.
        final double probability = Math.min(1D, Math.max(0D, settings.unduplicative()));
        // A zero chance returns before any number is drawn, so the random sequence is not
        // advanced.
        if (probability == 0D) {
            return;
        }
        // With a chance of 0.25, a draw of 0.3 skips the step, while a draw of 0.2 goes on to
        // generation.
        if (random.nextDouble(0D, 1D) > probability) {
            return;
        }
        GeodeGenerator.generate(world, chunk, random, settings);
    }

}
