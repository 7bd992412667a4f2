/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: writes and reads block entity
 * values of the stand-in server that the Bukkit API does not reach.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import java.util.Map;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

import standin.spigot.StandInBlockState;
import standin.spigot.StandInWorld;

/**
 * Spawner settings and head textures, kept in the block entity values of the stand-in world under Minecraft's tag
 * names.
 */
final class NmsWorldAccessImpl implements INmsWorldAccess
{
    
    @Override
    public void setSpawner( final Block block, final EntityType type, final short minSpawnDelay, final short maxSpawnDelay,
        final short spawnCount, final short maxNearbyEntities, final short requiredPlayerRange, final short spawnRange, final short delay )
    {
        final BlockEntity entity = new BlockEntity( block );
        final Map<String, Object> values = entity.values();
        values.put( "type", type );
        values.put( "MinSpawnDelay", minSpawnDelay );
        values.put( "MaxSpawnDelay", maxSpawnDelay );
        values.put( "SpawnCount", spawnCount );
        values.put( "MaxNearbyEntities", maxNearbyEntities );
        values.put( "RequiredPlayerRange", requiredPlayerRange );
        values.put( "SpawnRange", spawnRange );
        values.put( "Delay", delay );
        entity.update( true );
    }
    
    @Override
    public void setHeadTexture( final Block block, final String texture )
    {
        final BlockEntity entity = new BlockEntity( block );
        entity.values().put( "texture", texture );
        entity.update( true );
    }
    
    @Override
    public String getHeadTexture( final Block block )
    {
        return (String) new BlockEntity( block ).values().get( "texture" );
    }
    
    /**
     * A copy of a block's block entity values that update(true) writes back.
     */
    private static final class BlockEntity extends StandInBlockState
    {
        
        BlockEntity( final Block block )
        {
            super( (StandInWorld) block.getWorld(), block );
        }
        
        Map<String, Object> values()
        {
            return entity;
        }
        
    }
    
}
