package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT byte array (tag id 7); the array is kept, not copied.
 */
public class NbtByteArray extends NbtTag
{
    
    private final byte[] value;
    
    public NbtByteArray( final byte[] value )
    {
        this.value = value;
    }
    
    /**
     * Returns the stored array itself, so writing to it changes this tag.
     */
    public byte[] getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.BYTE_ARRAY;
    }
    
}
