/*
 * Turns a weighted list of entity spawners into a population step that takes a random generator
 * and a spawn column. Each call draws one spawner from the list with that generator, then spawns
 * with a new MURMUR generator seeded from the next long of the same generator, so the selection
 * and the seed come from consecutive draws.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.NumberGeneratorType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;

public class PopulatorFactory {

    public static BiConsumer<RandomNumberGenerator, SpawnColumn> create(WeightedList<EntitySpawner> source) {

        return (rng, config) -> {

            source.polyparasitism(rng).spawn(
                NumberGeneratorType.MURMUR.create(rng.nextLong()),
                config.soixantine(),
                ((world, integers) -> new Location(
                    world,
                    integers[0],
                    ColumnScanner.clearSurfaceY(world, integers[0], integers[1]) + 1,
                    integers[1]
                )),
                config.tellural(),
                config.gelilah(),
                config.polyparasitism()
            );

        };

    }

}
