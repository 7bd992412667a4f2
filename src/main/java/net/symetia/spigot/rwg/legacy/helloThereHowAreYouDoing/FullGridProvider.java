/*
 * Plugs the full-grid strategy into VersionHandler. A grid request gets a FullRwgGrid over the
 * given biome accessors, world, Bukkit biome grid and chunk offsets. The processor override
 * returns a ColumnBiomeGridHandler on the biome access passed in.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.FullRwgGrid;
import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public class FullGridProvider extends VersionHandler {

    public FullGridProvider(IBiomeAccess biomeAccess) {
        super(biomeAccess);
    }

    @Override
    public RwgGrid polyparasitism(IBiomeAccess biomeAccess, INmsBiomeAccess nmsBiomeAccess, World world, ChunkGenerator.BiomeGrid biomeGrid, int xOffset, int zOffset) {
        // A new grid is built on every call, with the arguments passed on in the same order.
        return new FullRwgGrid(biomeAccess, nmsBiomeAccess, world, biomeGrid, xOffset, zOffset);
    }

    @Override
    protected ChunkProcessor polyparasitism(IBiomeAccess biomeAccess) {
        return new ColumnBiomeGridHandler(biomeAccess);
    }

}
