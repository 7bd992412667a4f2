/*
 * Holds one final int; NbtCompound.set(key, int) stores it, and getInt returns 0 when the key
 * holds any other tag.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT int (tag id 3).
 */
public class NbtInt extends NbtTag
{
    
    private final int value;
    
    public NbtInt( final int value )
    {
        this.value = value;
    }
    
    public int getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.INT;
    }
    
}
