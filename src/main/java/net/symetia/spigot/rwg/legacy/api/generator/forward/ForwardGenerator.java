package net.symetia.spigot.rwg.legacy.api.generator.forward;

import java.util.List;
import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

/**
 * The chunk generator handed to the server: it forwards every call to the generator it holds, which
 * ForwardHelper can swap while the world stays loaded.
 */
public final class ForwardGenerator extends ChunkGenerator
{
    
    /**
     * Volatile because server threads read it while ForwardHelper swaps it.
     */
    private volatile ChunkGenerator generator;
    
    /**
     * The populators last handed out, which ForwardHelper replaces in the world with the generator.
     */
    List<BlockPopulator> populators = List.of();
    
    public ForwardGenerator( ChunkGenerator generator )
    {
        this.generator = generator;
    }
    
    void setGenerator( ChunkGenerator generator )
    {
        this.generator = generator;
    }
    
    /**
     * The generator the calls go to now.
     */
    public ChunkGenerator getGenerator()
    {
        return generator;
    }
    
    @Override
    public ChunkData generateChunkData( World world, Random random, int x, int z, BiomeGrid biome )
    {
        return generator.generateChunkData( world, random, x, z, biome );
    }
    
    @Override
    public List<BlockPopulator> getDefaultPopulators( World world )
    {
        // Recorded so ForwardHelper can later remove exactly these from the world.
        return populators = generator.getDefaultPopulators( world );
    }
    
}
