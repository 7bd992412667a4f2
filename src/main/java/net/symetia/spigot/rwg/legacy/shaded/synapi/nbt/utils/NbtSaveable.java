package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.utils;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;

/**
 * Something that can write its state as an NBT tag.
 */
public interface NbtSaveable
{
    
    /**
     * Builds a tag from the current state of this object.
     */
    NbtTag asNbt();
    
}
