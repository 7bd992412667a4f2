/*
 * Stand-in for Bukkit's org.bukkit.inventory.ItemStack: a type, an amount, a damage value and
 * the item's meta.
 */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.spigot.StandInItemMeta;

/**
 * A stack of items. The meta is held as a private copy: getItemMeta hands out a copy, and edits
 * to it reach the stack only through setItemMeta.
 */
public class ItemStack implements Cloneable
{

    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack( final Material type )
    {
        this( type, 1 );
    }

    public ItemStack( final Material type, final int amount )
    {
        this( type, amount, (short) 0 );
    }

    public ItemStack( final Material type, final int amount, final short damage )
    {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType()
    {
        return type;
    }

    public void setType( final Material type )
    {
        // This stub keeps the meta as it is; Bukkit converts it for the new type.
        this.type = type;
    }

    public int getAmount()
    {
        return amount;
    }

    public void setAmount( final int amount )
    {
        this.amount = amount;
    }

    /** The damage taken, 0 for a new item. */
    public short getDurability()
    {
        return durability;
    }

    public void setDurability( final short durability )
    {
        this.durability = durability;
    }

    public int getMaxStackSize()
    {
        return type.getMaxStackSize();
    }

    /** A copy of this stack's meta, or fresh meta for its type when none was set; null for air. */
    public ItemMeta getItemMeta()
    {
        return meta == null ? StandInItemMeta.of( type ) : meta.clone();
    }

    /** Stores a copy of the given meta; null clears it. */
    public boolean setItemMeta( final ItemMeta meta )
    {
        this.meta = meta == null ? null : meta.clone();
        // This stub always returns true; Bukkit returns false when the meta does not suit the
        // type.
        return true;
    }

    /** Same type, damage and meta; the amounts may differ. */
    public boolean isSimilar( final ItemStack other )
    {
        return other != null && other.type == type && other.durability == durability
            && Objects.equals( getItemMeta(), other.getItemMeta() );
    }

    @Override
    public ItemStack clone()
    {
        try
        {
            final ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        }
        catch ( CloneNotSupportedException e )
        {
            throw new AssertionError( e );
        }
    }

}
