package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.rwg.grid.RwgGrid;
import net.symetia.spigot.rwg.legacy.api.version.IBiomeAccess;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsBiomeAccess;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public abstract class BiomeGeneratorBase {

    private final ChunkProcessor biomeSource;

    public BiomeGeneratorBase(IBiomeAccess access) {
        // Runs from the constructor, so overrides execute before subclass fields are initialised
        // and must not rely on them.
        this.biomeSource = createBiomeSource(access);
    }

    public abstract RwgGrid generate(IBiomeAccess handle, INmsBiomeAccess nms, World world, ChunkGenerator.BiomeGrid grid, int chunkX, int chunkZ);

    protected abstract ChunkProcessor createBiomeSource(IBiomeAccess access);

    public final ChunkProcessor getBiomeSource() {
        return biomeSource;
    }

}
