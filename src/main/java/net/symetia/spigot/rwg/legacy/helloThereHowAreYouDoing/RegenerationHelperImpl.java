package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.regeneration.IRegenerationHelper;
import net.symetia.spigot.rwg.legacy.api.util.java.info.IStatus;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * Regeneration for other plug-ins, through {@link ChunkUtils} as /rwg regenerate does it.
 */
public class RegenerationHelperImpl implements IRegenerationHelper
{
    
    @Override
    public Chunk[] getChunks( final Location first, final Location second )
    {
        // The corners go on unchanged, so the selection is the one /rwg regenerate computes.
        return ChunkUtils.getChunks( first, second );
    }
    
    /**
     * The chunk is populated again afterwards.
     */
    @Override
    public IStatus regenerate( final Chunk chunk )
    {
        return ChunkUtils.generateChunk( chunk.getWorld(), chunk, false );
    }
    
    /**
     * The chunks must share one world; {overall progress, progress of the chunk being written}.
     */
    @Override
    public IStatus[] regenerate( final Chunk[] chunks )
    {
        // chunks[0] fixes the world, so an empty array throws ArrayIndexOutOfBoundsException, and
        // every other chunk is handed on with the first chunk's world.
        return ChunkUtils.generateChunks( chunks[0].getWorld(), chunks );
    }
    
}
