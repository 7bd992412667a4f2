package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * The NBT tag types, declared in the order of their ids in the binary format (END is 0).
 */
public enum NbtType
{
    /**
     * END marks the end of a compound in the binary format and has no tag class.
     */
    END( null ),
    BYTE( NbtByte.class ),
    SHORT( NbtShort.class ),
    INT( NbtInt.class ),
    LONG( NbtLong.class ),
    FLOAT( NbtFloat.class ),
    DOUBLE( NbtDouble.class ),
    BYTE_ARRAY( NbtByteArray.class ),
    STRING( NbtString.class ),
    LIST( NbtList.class ),
    COMPOUND( NbtCompound.class ),
    INT_ARRAY( NbtIntArray.class ),
    LONG_ARRAY( NbtLongArray.class );
    
    /**
     * Cached because values() returns a fresh copy of the array on every call.
     */
    private static final NbtType[] VALUES = values();
    
    private final Class<? extends NbtTag> tagClass;
    
    private NbtType( final Class<? extends NbtTag> tagClass )
    {
        this.tagClass = tagClass;
    }
    
    public int getId()
    {
        // The ordinal is the binary id, so reordering or inserting constants changes the format.
        return ordinal();
    }
    
    /**
     * Returns null for an id outside 0 to 12.
     */
    public static NbtType getById( final int id )
    {
        return id >= 0 && id < VALUES.length ? VALUES[id] : null;
    }
    
    /**
     * Returns null for a class that is not one of the tag classes.
     */
    public static NbtType getByClass( final Class<?> type )
    {
        for ( final NbtType value : VALUES )
        {
            // Compares exact classes, so a subclass of a tag class gives null.
            if ( value.tagClass == type )
            {
                return value;
            }
        }
        return null;
    }
    
}
