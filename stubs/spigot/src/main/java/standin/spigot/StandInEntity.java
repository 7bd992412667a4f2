/*
 * Stand-in implementation of Bukkit's org.bukkit.entity.Entity and of the entity kinds the
 * plug-in spawns: villagers, bees, chest minecarts and eyes of ender.
 */
package standin.spigot;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bee;
import org.bukkit.entity.EnderSignal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.inventory.Inventory;

/**
 * An entity standing where it was spawned.
 */
public class StandInEntity implements Entity
{

    private final UUID id;
    private Location location;
    private boolean persistent;
    private EntityType type;

    protected StandInEntity( final UUID id, final Location location )
    {
        this.id = id;
        this.location = location.clone();
    }

    /**
     * A new entity of the kind the type calls for.
     */
    static StandInEntity create( final Location location, final EntityType type )
    {
        final StandInEntity entity = switch ( type )
        {
            case VILLAGER -> new VillagerEntity( location );
            case BEE -> new BeeEntity( location );
            case MINECART_CHEST -> new ChestMinecart( location );
            case ENDER_SIGNAL -> new EyeOfEnder( location );
            default -> new StandInEntity( UUID.randomUUID(), location );
        };
        entity.type = type;
        return entity;
    }

    /**
     * The type it was spawned as; null for a player.
     */
    public EntityType getType()
    {
        // Null for any entity not made by create, unlike Bukkit, which gives PLAYER for a player.
        return type;
    }

    @Override
    public UUID getUniqueId()
    {
        return id;
    }

    @Override
    public World getWorld()
    {
        return location.getWorld();
    }

    @Override
    public Location getLocation()
    {
        return location.clone();
    }

    @Override
    public boolean teleport( final Location location )
    {
        this.location = location.clone();
        return true;
    }

    @Override
    public void remove()
    {
        ( (StandInWorld) location.getWorld() ).getEntities().remove( this );
    }

    @Override
    public void setPersistent( final boolean persistent )
    {
        this.persistent = persistent;
    }

    /**
     * A villager; jobless, level 1 and without experience at first.
     */
    static final class VillagerEntity extends StandInEntity implements Villager
    {

        private Profession profession = Profession.NONE;
        private int level = 1;
        private int experience;

        VillagerEntity( final Location location )
        {
            super( UUID.randomUUID(), location );
        }

        @Override
        public void setProfession( final Profession profession )
        {
            this.profession = profession;
        }

        @Override
        public void setVillagerLevel( final int level )
        {
            // Any level is taken, unlike Bukkit, which throws outside 1 to 5.
            this.level = level;
        }

        @Override
        public void setVillagerExperience( final int experience )
        {
            // Negative experience is taken, unlike Bukkit, which throws.
            this.experience = experience;
        }

    }

    /**
     * A bee and the hive it returns to.
     */
    static final class BeeEntity extends StandInEntity implements Bee
    {

        private Location hive;

        BeeEntity( final Location location )
        {
            super( UUID.randomUUID(), location );
        }

        @Override
        public void setHive( final Location hive )
        {
            this.hive = hive;
        }

    }

    /**
     * A minecart with a 27-slot chest.
     */
    static final class ChestMinecart extends StandInEntity implements StorageMinecart
    {

        private final Inventory inventory = new StandInInventory( 27 );

        ChestMinecart( final Location location )
        {
            super( UUID.randomUUID(), location );
        }

        @Override
        public Inventory getInventory()
        {
            return inventory;
        }

    }

    /**
     * A thrown eye of ender and the place it flies to, null until one is set.
     */
    static final class EyeOfEnder extends StandInEntity implements EnderSignal
    {

        private Location target;

        EyeOfEnder( final Location location )
        {
            super( UUID.randomUUID(), location );
        }

        @Override
        public void setTargetLocation( final Location target )
        {
            this.target = target;
        }

        Location getTargetLocation()
        {
            return target;
        }

    }

}
