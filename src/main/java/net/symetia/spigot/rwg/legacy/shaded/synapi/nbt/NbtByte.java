package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT byte (tag id 1); booleans are stored as bytes 1 and 0.
 */
public class NbtByte extends NbtTag
{
    
    private final byte value;
    
    /**
     * Signed, from -128 to 127. A cast from a wider value keeps only the low 8 bits.
     */
    public NbtByte( final byte value )
    {
        this.value = value;
    }
    
    public byte getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.BYTE;
    }
    
}
