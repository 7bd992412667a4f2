/*
 * Stand-in for Bukkit's org.bukkit.Location: a point in a world.
 */
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/**
 * A mutable point: world and x, y, z. Equal when world and coordinates are.
 */
public class Location
{

    private World world;
    private double x;
    private double y;
    private double z;

    public Location( final World world, final double x, final double y, final double z )
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld()
    {
        return world;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    public void setY( final double y )
    {
        this.y = y;
    }

    public int getBlockX()
    {
        return (int) Math.floor( x );
    }

    public int getBlockY()
    {
        return (int) Math.floor( y );
    }

    public int getBlockZ()
    {
        return (int) Math.floor( z );
    }

    public Block getBlock()
    {
        return world.getBlockAt( getBlockX(), getBlockY(), getBlockZ() );
    }

    public Chunk getChunk()
    {
        return world.getChunkAt( this );
    }

    /**
     * Moves this location and returns it.
     */
    public Location add( final double dx, final double dy, final double dz )
    {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    /**
     * Moves this location back and returns it.
     */
    public Location subtract( final double dx, final double dy, final double dz )
    {
        return add( -dx, -dy, -dz );
    }

    /**
     * Worlds are ignored here, so a distance across two worlds is still computed; Bukkit's
     * distance throws IllegalArgumentException for a null location, a null world or different
     * worlds.
     */
    public double distance( final Location other )
    {
        return Math.sqrt( ( x - other.x ) * ( x - other.x ) + ( y - other.y ) * ( y - other.y ) + ( z - other.z ) * ( z - other.z ) );
    }

    @Override
    public Location clone()
    {
        return new Location( world, x, y, z );
    }

    @Override
    public boolean equals( final Object other )
    {
        if ( !( other instanceof Location ) )
        {
            return false;
        }
        final Location location = (Location) other;
        // Coordinates are compared with ==, so 0.0 equals -0.0 here, while Bukkit compares the
        // coordinates' bits and also compares yaw and pitch, which this stub does not have.
        return world == location.world && x == location.x && y == location.y && z == location.z;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( world, x, y, z );
    }

}
