/*
 * Stand-in implementation of Bukkit's org.bukkit.block.BlockState and of the states of spawners,
 * command blocks, structure blocks, chests and barrels.
 */
package standin.spigot;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Structure;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.block.structure.UsageMode;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A copy of a block's data and of its block entity's values, written back by update.
 */
public class StandInBlockState implements BlockState
{

    protected final StandInWorld world;
    private final Block block;
    protected final BlockData data;
    protected final Map<String, Object> entity;

    protected StandInBlockState( final StandInWorld world, final Block block )
    {
        this.world = world;
        this.block = block;
        this.data = block.getBlockData();
        this.entity = new HashMap<>( world.getBlockEntity( block.getX(), block.getY(), block.getZ() ) );
    }

    /**
     * The state of the block, of the kind its type calls for.
     */
    static StandInBlockState of( final StandInWorld world, final Block block )
    {
        final String id = StandInBlockData.idOf( block.getBlockData() );
        if ( id.equals( "spawner" ) )
        {
            return new Spawner( world, block );
        }
        if ( id.endsWith( "command_block" ) )
        {
            return new Command( world, block );
        }
        // Trapped chests, hoppers, furnaces and other containers get a plain state here, with no
        // inventory, where Bukkit gives each its container state.
        if ( id.equals( "chest" ) || id.equals( "barrel" ) )
        {
            return new Container( world, block );
        }
        return id.equals( "structure_block" ) ? new StructureState( world, block ) : new StandInBlockState( world, block );
    }

    @Override
    public Block getBlock()
    {
        return block;
    }

    @Override
    public Material getType()
    {
        return data.getMaterial();
    }

    @Override
    public BlockData getBlockData()
    {
        return data;
    }

    @Override
    public int getX()
    {
        return block.getX();
    }

    @Override
    public int getY()
    {
        return block.getY();
    }

    @Override
    public int getZ()
    {
        return block.getZ();
    }

    @Override
    public boolean update()
    {
        return update( false );
    }

    @Override
    public boolean update( final boolean force )
    {
        if ( !force && !StandInBlockData.sameType( block.getBlockData(), data ) )
        {
            return false;
        }
        block.setBlockData( data );
        world.setBlockEntity( getX(), getY(), getZ(), new HashMap<>( entity ) );
        return true;
    }

    /**
     * A chest or barrel: its inventory of 27 slots is the live one of the block, kept with the
     * block until the block is replaced.
     */
    static final class Container extends StandInBlockState implements InventoryHolder
    {

        Container( final StandInWorld world, final Block block )
        {
            super( world, block );
        }

        @Override
        public Inventory getInventory()
        {
            if ( !entity.containsKey( "items" ) )
            {
                // Always a single chest's 27 slots; Bukkit's Chest returns a 54-slot double-chest
                // inventory when the chest is joined to a neighbour.
                entity.put( "items", new StandInInventory( 27 ) );
                final Map<String, Object> live = new HashMap<>( world.getBlockEntity( getX(), getY(), getZ() ) );
                live.put( "items", entity.get( "items" ) );
                world.setBlockEntity( getX(), getY(), getZ(), live );
            }
            return (Inventory) entity.get( "items" );
        }

    }

    /**
     * A mob spawner; a new one spawns pigs.
     */
    static final class Spawner extends StandInBlockState implements CreatureSpawner
    {

        Spawner( final StandInWorld world, final Block block )
        {
            super( world, block );
        }

        @Override
        public EntityType getSpawnedType()
        {
            return (EntityType) entity.getOrDefault( "type", EntityType.PIG );
        }

        @Override
        public void setSpawnedType( final EntityType type )
        {
            entity.put( "type", type );
        }

    }

    /**
     * A command block; a new one has no command.
     */
    static final class Command extends StandInBlockState implements CommandBlock
    {

        Command( final StandInWorld world, final Block block )
        {
            super( world, block );
        }

        @Override
        public String getCommand()
        {
            return (String) entity.getOrDefault( "command", "" );
        }

    }

    /**
     * A structure block: its mode is the block's "mode" property, its other values those of a new
     * structure block until set.
     */
    static final class StructureState extends StandInBlockState implements Structure
    {

        StructureState( final StandInWorld world, final Block block )
        {
            super( world, block );
        }

        @Override
        public String getStructureName()
        {
            return (String) entity.getOrDefault( "name", "" );
        }

        @Override
        public String getMetadata()
        {
            return (String) entity.getOrDefault( "metadata", "" );
        }

        @Override
        public UsageMode getUsageMode()
        {
            final String mode = StandInBlockData.propertyOf( data, "mode" );
            return mode == null ? UsageMode.LOAD : UsageMode.valueOf( mode.toUpperCase( Locale.ROOT ) );
        }

        @Override
        public StructureRotation getRotation()
        {
            return (StructureRotation) entity.getOrDefault( "rotation", StructureRotation.NONE );
        }

        @Override
        public boolean isIgnoreEntities()
        {
            return (Boolean) entity.getOrDefault( "ignoreEntities", true );
        }

        @Override
        public boolean isShowAir()
        {
            return (Boolean) entity.getOrDefault( "showAir", false );
        }

        @Override
        public boolean isBoundingBoxVisible()
        {
            return (Boolean) entity.getOrDefault( "showBoundingBox", true );
        }

    }

}
