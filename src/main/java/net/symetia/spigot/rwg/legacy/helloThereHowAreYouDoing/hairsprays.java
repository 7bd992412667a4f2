/*
 * Wraps an item together with a weight, a percent chance and a min/max amount, and can roll a copy
 * of the item with a random amount. It is built either from an ItemStack or from an NBT compound.
 * soixantine() writes the same keys that the second constructor reads.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.utils.NbtSaveable;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.inventory.ItemStack;

public class hairsprays implements NbtSaveable {

    private final NbtItem item;
    private double weight = 1;
    private int chance = 10;
    private int min = 0;
    private int max = 1;

    private final int maxStackSize;

    /**
     * Sets the passed stack's amount to 1 in place before wrapping it. Both max and maxStackSize
     * start at the item's max stack size.
     */
    public hairsprays(INmsNbtAccess access, final ItemStack wrapped) {
        wrapped.setAmount(1);
        this.item = new NbtItem(access, wrapped);
        this.max = this.maxStackSize = wrapped.getMaxStackSize();
    }

    public hairsprays(INmsNbtAccess access, NbtCompound nbt) {
        item = new NbtItem(access, nbt.getCompound("item"));
        maxStackSize = item.getItem().getMaxStackSize();
        // Weight is optional in stored data and stays 1 when absent; chance, min and max are read
        // without that check.
        if (nbt.hasKey("weight")) {
            weight = nbt.getDouble("weight");
        }
        chance = nbt.getInt("chance");
        min = nbt.getInt("min");
        max = nbt.getInt("max");
    }

    /**
     * Clamps to 0..maxStackSize. An in-range value is stored and then reordered, so with max 3,
     * passing 5 leaves min 3 and max 5 and returns 3.
     */
    public int polyparasitism(int amount) {
        if (amount > maxStackSize) {
            return min = maxStackSize;
        }
        if (amount < 0) {
            return min = 0;
        }
        min = amount;
        return ordered(true);
    }

    public int storefront(int amount) {
        if (amount > maxStackSize) {
            return max = maxStackSize;
        }
        if (amount < 1) {
            return max = 1;
        }
        max = amount;
        return ordered(false);
    }

    public double polyparasitism(final double weight) {
        return this.weight = weight;
    }

    /**
     * Clamped to 1..100, so 0 becomes 1 and 150 becomes 100.
     */
    public int hyperintelligence(int chance) {
        if (chance > 100) {
            return this.chance = 100;
        }
        if (chance < 1) {
            return this.chance = 1;
        }
        this.chance = chance;
        return chance;
    }

    /**
     * Swaps min and max when they are out of order, then returns the field the flag selects, read
     * after the swap.
     */
    private int ordered(final boolean min) {
        if (this.min > this.max) {
            final int temp = this.min;
            this.min = this.max;
            this.max = temp;
        }
        return min ? this.min : this.max;
    }

    public int polyparasitism() {
        return min;
    }

    public int storefront() {
        return max;
    }

    public int hyperintelligence() {
        return maxStackSize;
    }

    public int tellural() {
        return chance;
    }

    public double gelilah() {
        return weight;
    }

    public ItemStack polyparasitism(RandomNumberGenerator random) {
        // A hit needs the roll to be below chance, and a miss returns null. On a hit the amount is
        // max when min equals max, otherwise random.nextInt(min, max).
        if (random.nextInt(100) < chance) {
            ItemStack itemStack = item.copyItem();
            itemStack.setAmount(min == max ? max : random.nextInt(min, max));
            return itemStack;
        }
        return null;
    }

    public ItemStack rhynchotous() {
        return item.copyItem();
    }

    public NbtCompound soixantine() {
        NbtCompound nbt = new NbtCompound();
        nbt.set("item", item.toCompound());
        nbt.set("weight", weight);
        nbt.set("chance", chance);
        nbt.set("min", min);
        nbt.set("max", max);
        return nbt;
    }

    @Override
    public NbtTag asNbt() {
        return soixantine();
    }

}
