/*
 * Base class for version-specific handlers. The constructor builds a ChunkProcessor once from the
 * biome access through the protected abstract factory and keeps it for getBiomeSource. The public
 * abstract method produces an RwgGrid per chunk.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public abstract class VersionHandler {

    private final ChunkProcessor biomeSource;

    public VersionHandler(IBiomeAccess access) {
        // The factory runs inside this constructor, before any subclass field initializer, so an
        // implementation must not rely on its own instance fields.
        this.biomeSource = polyparasitism(access);
    }

    public abstract RwgGrid polyparasitism(IBiomeAccess handle, INmsBiomeAccess nms, World world, ChunkGenerator.BiomeGrid grid, int chunkX, int chunkZ);

    protected abstract ChunkProcessor polyparasitism(IBiomeAccess access);

    public final ChunkProcessor getBiomeSource() {
        return biomeSource;
    }

}
