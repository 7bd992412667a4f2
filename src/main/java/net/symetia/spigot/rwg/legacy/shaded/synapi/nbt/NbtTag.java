package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * Base of every NBT tag. Each subclass holds one value and reports its {@link NbtType}.
 */
public abstract class NbtTag
{
    
    /**
     * Must agree with the class paired with this type in NbtType, which getByClass relies on.
     */
    public abstract NbtType getType();
    
}
