/*
 * Describes a named spawn rule, made of an entity type and a count range, and spawns that many
 * entities around a centre. Both spawn methods draw the count once. They then draw an x and a z
 * for each entity inside a square of half-width range. The first method uses a fixed y; the second
 * asks a caller's function for the location. Each non-null spawned entity is made persistent.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.BiFunction;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class EntitySpawner {

    private final String name;

    private EntityType type;
    private int minCount;
    private int maxCount;

    /**
     * This constructor leaves type null and both counts at zero until the setters run.
     */
    public EntitySpawner(String name) {
        this.name = name;
    }

    public EntitySpawner(String name, EntityType type, int minCount, int maxCount) {
        this.name = name;
        this.type = type;
        setMinCount(minCount);
        setMaxCount(maxCount);
    }

    public String getName() {
        return name;
    }

    public EntityType getType() {
        return type;
    }

    public void setType(EntityType type) {
        this.type = type;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    
    public void spawn(RandomNumberGenerator random, World world, int centerX, int centerY, int centerZ, int range) {
        int offX, offZ;
        int sX, eX, sZ, eZ;
        sX = centerX - range;
        eX = centerX + range;
        sZ = centerZ - range;
        eZ = centerZ + range;
        // The count comes from random.nextInt(minCount, maxCount) and the loop runs while it is
        // above zero, so a drawn count of zero or less spawns nothing.
        for(int count = random.nextInt(minCount, maxCount); count > 0; count--) {
            // With centerX 100 and range 8, x is drawn between 92 and 108; z follows the same
            // rule.
            offX = random.nextInt(sX, eX);
            offZ = random.nextInt(sZ, eZ);
            Entity entity = world.spawnEntity(new Location(world, offX, centerY, offZ), type);
            if(entity != null) {
                entity.setPersistent(true);
            }
        }
    }
    
    public void spawn(RandomNumberGenerator random, World world, BiFunction<World, Integer[], Location> locationFunction, int centerX, int centerZ, int range) {
        int offX, offZ;
        int sX, eX, sZ, eZ;
        sX = centerX - range;
        eX = centerX + range;
        sZ = centerZ - range;
        eZ = centerZ + range;
        for(int count = random.nextInt(minCount, maxCount); count > 0; count--) {
            offX = random.nextInt(sX, eX);
            offZ = random.nextInt(sZ, eZ);
            // The function receives the world and an array holding the drawn x and then z, and
            // returns the whole location, y included.
            Entity entity = world.spawnEntity(locationFunction.apply(world, new Integer[] {offX, offZ}), type);
            if(entity != null) {
                entity.setPersistent(true);
            }
        }
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
    public static EntityType parseType(String from) {
        if(from != null) {
            try {
                // An exact name is tried first. On failure a case-insensitive scan runs, so zombie
                // matches ZOMBIE. A null or unmatched name falls back to CHICKEN.
                return EntityType.valueOf(from);
            } catch (IllegalArgumentException e) {
                for(EntityType type : EntityType.values()) {
                    if(type.name().equalsIgnoreCase(from)) {
                        return type;
                    }
                }
            }
        } 
        return EntityType.CHICKEN;
    }
}
