/*
 * Wraps a Bukkit ItemStack so it can be saved as NBT, converting through an INmsNbtAccess in both
 * directions. The public constructor builds the item from a compound, and toCompound and asNbt
 * turn it back.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.utils.NbtSaveable;

import org.bukkit.inventory.ItemStack;

public class NbtItem implements NbtSaveable {

	private final ItemStack item;
	private final INmsNbtAccess access;

	protected NbtItem(INmsNbtAccess access, ItemStack item) {
		this.item = item;
		this.access = access;
	}

	public NbtItem(INmsNbtAccess access, NbtCompound compound) {
		this(access, access.itemFromCompound(compound));
	}

	public ItemStack getItem() {
		return item;
	}

	protected ItemStack copyItem() {
		return getItem().clone();
	}

	public NbtCompound toCompound() {
		NbtCompound compound = access.itemToCompound(item);
		// A null from the access becomes an empty compound, so toCompound and asNbt never return
		// null.
		return compound != null ? compound : new NbtCompound();
	}

	@Override
	protected Object clone() {
		// Returns the cloned ItemStack itself, not a new NbtItem.
		return copyItem();
	}

	@Override
	public NbtTag asNbt() {
		return toCompound();
	}

}
