package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT long array (tag id 12); the array is kept, not copied.
 */
public class NbtLongArray extends NbtTag
{
    
    private final long[] value;
    
    public NbtLongArray( final long[] value )
    {
        this.value = value;
    }
    
    /**
     * Returns the stored array itself, so writing to it changes this tag.
     */
    public long[] getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.LONG_ARRAY;
    }
    
}
