/*
 * Holds one final double set at construction; NbtCompound.set(key, double) creates it and
 * getDouble reads it back, giving 0 otherwise.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT double (tag id 6).
 */
public class NbtDouble extends NbtTag
{
    
    private final double value;
    
    public NbtDouble( final double value )
    {
        this.value = value;
    }
    
    public double getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.DOUBLE;
    }
    
}
