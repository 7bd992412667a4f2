/*
 * Attaches a chunk generator to every loaded world again, where the generator comes from
 * Realistic.getGenerator for that world. For each world, ForwardHelper.set reports whether the
 * world accepted the new generator. When extended info is on, each world and its result are
 * logged. The whole pass is timed under the key "Plugin-Worldgenerators".
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Function;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.generator.forward.ForwardHelper;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public class WorldReloader {

    public static final long SERIAL = 345679324062398605L;
    
    private final Function<World, ChunkGenerator> worldGeneratorFunction;
    
    public WorldReloader(final Realistic realistic) {
        this.worldGeneratorFunction = realistic::getGenerator;
    }
    
    /*
     * Reloading
     */
    
    public void reload() {
        reloadWorlds();
    }
    
    private void reloadWorlds() {
        // The value returned here is passed back to Timings.stopTimer at the end, with the
        // same key.
        final String method = Timings.startTimer("Plugin-Worldgenerators");
        // Reconnect the chunk generator reference.
        World[] worlds = Bukkit.getWorlds().toArray(new World[0]);
        final ILogger logger = Realistic.loggerContainer.get();
        final boolean debugging = logger.getState().extendedInfo();
        for (int index = 0; index < worlds.length; index++) {
            World world = worlds[index];
            if (debugging) {
                logger.log("&bCurrent world: " + world.getName());
            }
            // A false result covers worlds that are not RWG worlds; they are only logged, and the
            // loop goes on.
            if (ForwardHelper.set(world, worldGeneratorFunction)) {
                if (debugging) {
                    logger.log("&bWorld generator updated for " + world.getName());
                }
            } else if (debugging) {
                logger.log("&cCannot update for " + world.getName() + ", its not an RWG world!");
            }
        }
        Timings.stopTimer("Plugin-Worldgenerators", method);
    }
    
}
