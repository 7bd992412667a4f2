/*
 * Holds one final long; MojangsonParser yields it for an l suffix, and NbtCompound.getLong returns
 * 0 for other tags.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT long (tag id 4).
 */
public class NbtLong extends NbtTag
{
    
    private final long value;
    
    public NbtLong( final long value )
    {
        this.value = value;
    }
    
    public long getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.LONG;
    }
    
}
