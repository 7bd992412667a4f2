package net.symetia.spigot.rwg.legacy.api.version.nms;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

/**
 * Block-entity data the server API does not reach: spawner settings and player head textures.
 */
public interface INmsWorldAccess
{
    
    /**
     * Every setting is a short, so ints must lie within -32768 to 32767 before they are cast down
     * for this call.
     */
    void setSpawner( Block block, EntityType type, short minSpawnDelay, short maxSpawnDelay, short spawnCount, short maxNearbyEntities,
        short requiredPlayerRange, short spawnRange, short delay );
    
    /**
     * The texture is the base64 value of the head's profile.
     */
    void setHeadTexture( Block block, String texture );
    
    /**
     * Returns null when the head has no texture.
     */
    String getHeadTexture( Block block );
    
}
