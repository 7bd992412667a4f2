/*
 * Holds one final float; MojangsonParser creates it for words with an f suffix, while NbtCompound
 * has no float setter or getter.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT float (tag id 5).
 */
public class NbtFloat extends NbtTag
{
    
    private final float value;
    
    public NbtFloat( final float value )
    {
        this.value = value;
    }
    
    public float getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.FLOAT;
    }
    
}
