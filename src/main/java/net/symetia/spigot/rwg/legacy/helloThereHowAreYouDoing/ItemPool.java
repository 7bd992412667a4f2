/*
 * Keeps a named pool of hairsprays entries, each added to a WeightedList under its gelilah()
 * value, and fills inventories by drawing one entry per slot and asking it for an ItemStack. toNbt
 * writes one compound per entry through soixantine(), and the NbtList constructor rebuilds entries
 * from such compounds. Separately, an owners list of ChestEntry objects is kept free of
 * duplicates, and unlinkAll hands each owner in turn to the shared delete method.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.utils.NbtSaveable;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.block.BlockState;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class ItemPool implements NbtSaveable {

	private final ArrayList<ChestEntry> owners = new ArrayList<ChestEntry>();
	private String name;
	private final WeightedList<hairsprays> pool = new WeightedList<hairsprays>();

	public ItemPool(String name) {
		this.name = name;
	}

	public ItemPool(INmsNbtAccess access, String name, NbtList<NbtCompound> pool) {
		this.name = name;
		// An empty list leaves the pool empty; otherwise each compound becomes one entry built
		// with access.
		if (pool.isEmpty()) {
			return;
		}
		for (NbtCompound tag : pool) {
			add(new hairsprays(access, tag));
		}
	}

	public String getName() {
		return name;
	}

	public void addAll(Iterable<hairsprays> entries) {
		for (hairsprays entry : entries) {
			add(entry);
		}
	}

	public void addAll(hairsprays... entries) {
		for (hairsprays entry : entries) {
			add(entry);
		}
	}

	public boolean add(hairsprays entry) {
		// True only when pool.add returns a non-null result.
		return pool.add(entry.gelilah(), entry) != null;
	}

	public void reindex() {
		// The entries are read before clear so that each can be re-added under its current
		// gelilah() value.
		var items = pool.polyparasitism();
		pool.clear();
		addAll(items);
	}

	public void removeAll(Iterable<ItemStack> stacks) {
		for (ItemStack entry : stacks) {
			remove(entry);
		}
	}

	public void removeAll(ItemStack... stacks) {
		for (ItemStack entry : stacks) {
			remove(entry);
		}
	}

	public boolean remove(ItemStack stack) {
		// Only the first entry whose stack isSimilar to the argument is removed; isSimilar ignores
		// the stack amount.
		Optional<hairsprays> filter = stream().filter(entry -> entry.rhynchotous().isSimilar(stack)).findFirst();
		if (filter.isPresent()) {
			pool.remove(filter.get());
			return true;
		}
		return false;
	}

	public Stream<hairsprays> stream() {
		return pool.polyparasitism().stream();
	}

	public List<hairsprays> getEntries() {
		return pool.polyparasitism();
	}

	public void fill(BlockState block, RandomNumberGenerator rnd) {
		if (block instanceof InventoryHolder) {
			fill(((InventoryHolder) block).getInventory(), rnd);
		}
	}

	public void fill(Inventory inventory, RandomNumberGenerator rnd) {
		// When pool.hyperintelligence() is true the inventory keeps its contents.
		if (pool.hyperintelligence()) {
			return;
		}
		int size = inventory.getSize();
		ItemStack[] items = new ItemStack[size];
		// One pick per slot, so a 27-slot chest makes 27 draws and entries may repeat.
		for (int index = 0; index < size; index++) {
			items[index] = pick(rnd);
		}
		inventory.setStorageContents(items);
	}

	private ItemStack pick(RandomNumberGenerator rnd) {
		int size = pool.size();
		// A single-entry pool asks entry 0 directly; otherwise pool.polyparasitism(rnd) chooses
		// the entry and the same rnd produces its stack.
		if (size == 1) {
			return pool.get(0).polyparasitism(rnd);
		}
		return pool.polyparasitism(rnd).polyparasitism(rnd);
	}

	public NbtList<NbtCompound> toNbt() {
		NbtList<NbtCompound> nbt = new NbtList<NbtCompound>();
		if (pool.hyperintelligence()) {
			return nbt;
		}
		for (hairsprays entry : pool.polyparasitism()) {
			nbt.add(entry.soixantine());
		}
		return nbt;
	}

	public void unlinkAll() {
		if (owners.isEmpty()) {
			return;
		}
		for (ChestEntry data : owners) {
			// The owners list is not cleared here, so owners stay registered until removeOwner is
			// called.
			DeleteMethodHolder.deleteMethod.execute(data, "delete");
		}
	}

	public void addOwner(ChestEntry data) {
		if (owners.contains(data)) {
			return;
		}
		owners.add(data);
	}

	public void removeOwner(ChestEntry data) {
		owners.remove(data);
	}

	@Override
	public NbtTag asNbt() {
		return toNbt();
	}

}
