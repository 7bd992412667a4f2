package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT int array (tag id 11); the array is kept, not copied.
 */
public class NbtIntArray extends NbtTag
{
    
    private final int[] value;
    
    public NbtIntArray( final int[] value )
    {
        this.value = value;
    }
    
    /**
     * Returns the stored array itself, so writing to it changes this tag.
     */
    public int[] getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.INT_ARRAY;
    }
    
}
