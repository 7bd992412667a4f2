/*
 * Stand-in implementation of Bukkit's org.bukkit.entity.Entity and of the entity kinds the
 * plug-in spawns: villagers, bees and chest minecarts.
 */
package standin.spigot;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bee;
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
        switch ( type )
        {
            case VILLAGER:
                return new VillagerEntity( location );
            case BEE:
                return new BeeEntity( location );
            case MINECART_CHEST:
                return new ChestMinecart( location );
            default:
                return new StandInEntity( UUID.randomUUID(), location );
        }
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
            this.level = level;
        }

        @Override
        public void setVillagerExperience( final int experience )
        {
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

        private final Inventory inventory = new StandInInventory( this, 27 );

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

}
