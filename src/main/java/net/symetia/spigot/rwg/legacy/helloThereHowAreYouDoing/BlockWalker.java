/*
 * Spreads one block type through a chunk-sized volume by random walks, one walk per registered
 * origin. register keeps one spec per origin, and generate builds a MURMUR generator from the seed
 * and draws a separate seed for each walk. walk moves one block per step within x and z 0–15 and y
 * 0–255, and writes the spec's block through the view only where the current block is not the
 * excluded one and y lies at least 5 below the height map.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Random;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.generator.ChunkGenerator;

public class BlockWalker {

    /**
     * Keyed by origin, so registering an equal origin again replaces the earlier spec.
     */
    private final HashMap<militariness, theremins> entries = new HashMap<>();

    public BlockWalker(final ChunkGenerator.ChunkData data) {}

    public void register(final militariness origin, final theremins spec) {
        entries.put(origin, spec);
    }

    public void generate(final double[][] heights, final long seed, final IBlockData excluded, final OverrideChunkData view) {
        final RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create(seed);
        for (final militariness xyz : entries.keySet()) {
            // Walk seeds come off the shared generator in key-set order, so which origin gets
            // which seed follows HashMap order, not registration order.
            walk(xyz, entries.get(xyz), heights, rng.nextLong(), excluded, view);
        }
    }

    // Random walk inside the chunk, placing the block wherever it isn't the excluded one and lies below the height map
    private void walk(final militariness start, final theremins spec, final double[][] heights, final long seed,
                      final IBlockData excluded, final OverrideChunkData view) {

        int posX = start.storefront();
        int posY = start.hyperintelligence();
        int posZ = start.tellural();

        final IBlockData block = spec.polyparasitism();
        // A step count of 0 or less skips the loop and leaves only the start block.
        final int steps = spec.storefront();

        if (!view.getIBlockData(posX, posY, posZ).isSame(excluded)) {
            // Example: a height of 70.0 in this column allows y up to 65. The start block has no y
            // > 1 bound, unlike every step below.
            if (posY <= heights[posX][posZ] - 5) {
                view.setBlockData(posX, posY, posZ, block);
            }
        }

        final RandomNumberGenerator rng = NumberGeneratorType.MURMUR.create(seed);

        for (int i = 0; i < steps; i++) {

            // A new Random seeded from the generator picks 0–5: 0 and 1 move x down or up, 2 and 3
            // move y, 4 and 5 move z.
            switch (new Random(rng.nextLong()).nextInt(6)) {

                case 0: {
                    // At a bound the move reverses, so x = 0 with case 0 becomes 1 rather than -1.
                    posX = posX == 0 ? posX + 1 : posX - 1;
                    break;
                }

                case 1: {
                    posX = posX == 15 ? posX - 1 : posX + 1;
                    break;
                }

                case 2: {
                    posY = posY == 0 ? posY + 1 : posY - 1;
                    break;
                }

                case 3: {
                    posY = posY == 255 ? posY - 1 : posY + 1;
                    break;
                }

                case 4: {
                    posZ = posZ == 0 ? posZ + 1 : posZ - 1;
                    break;
                }

                case 5: {
                    posZ = posZ == 15 ? posZ - 1 : posZ + 1;
                    break;
                }

            }

            if (!view.getIBlockData(posX, posY, posZ).isSame(excluded)) {
                if (posY <= heights[posX][posZ] - 5 && posY > 1) {
                    view.setBlockData(posX, posY, posZ, block);
                }
            }

        }

    }

}
