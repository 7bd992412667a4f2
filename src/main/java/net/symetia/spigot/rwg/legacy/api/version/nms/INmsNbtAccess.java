package net.symetia.spigot.rwg.legacy.api.version.nms;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

import org.bukkit.inventory.ItemStack;

/**
 * Converts items to and from NBT through the server's internals.
 */
public interface INmsNbtAccess
{
    
    /**
     * May return null when the item cannot be written.
     */
    NbtCompound itemToCompound( ItemStack item );
    
    /**
     * The reverse of itemToCompound; takes a compound in the form that method writes.
     */
    ItemStack itemFromCompound( NbtCompound compound );
    
}
