/*
 * Stand-in implementation of Bukkit's org.bukkit.block.Block: a position of a StandInWorld.
 */
package standin.spigot;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;

/**
 * One position; every call reads or writes the world.
 */
public class StandInBlock implements Block
{

    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;

    public StandInBlock( final StandInWorld world, final int x, final int y, final int z )
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld()
    {
        return world;
    }

    @Override
    public int getX()
    {
        return x;
    }

    @Override
    public int getY()
    {
        return y;
    }

    @Override
    public int getZ()
    {
        return z;
    }

    @Override
    public Location getLocation()
    {
        return new Location( world, x, y, z );
    }

    @Override
    public Material getType()
    {
        return getBlockData().getMaterial();
    }

    @Override
    public BlockData getBlockData()
    {
        return world.getBlockData( x, y, z );
    }

    @Override
    public void setBlockData( final BlockData data )
    {
        world.setBlockData( x, y, z, data );
    }

    @Override
    public void setBlockData( final BlockData data, final boolean applyPhysics )
    {
        // applyPhysics is ignored and no neighbour updates run, where Bukkit runs block physics
        // around the block when it is true.
        world.setBlockData( x, y, z, data );
    }

    @Override
    public boolean isEmpty()
    {
        return StandInBlockData.isAir( getBlockData() );
    }

    @Override
    public BlockState getState()
    {
        return StandInBlockState.of( world, this );
    }

    @Override
    public Biome getBiome()
    {
        return world.getBiome( x, y, z );
    }

}
