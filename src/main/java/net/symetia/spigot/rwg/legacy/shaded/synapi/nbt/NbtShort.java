/*
 * Holds one final short; MojangsonParser makes it from an s-suffixed word, and a value outside the
 * short range stays a string.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT short (tag id 2).
 */
public class NbtShort extends NbtTag
{
    
    private final short value;
    
    public NbtShort( final short value )
    {
        this.value = value;
    }
    
    public short getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.SHORT;
    }
    
}
