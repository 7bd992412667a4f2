/*
 * Adapts the ChestManager singleton to IChestStorage. It forwards name listing and lookup, and
 * fills an inventory from the ItemPool registered under a chest name.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.chest.IChestStorage;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.inventory.Inventory;

public final class DefaultChestStorage implements IChestStorage {

    /**
     * Fetched once, when each instance is constructed.
     */
    private final ChestManager storage = ChestManager.getInstance();

    @Override
    public String[] getNames() {
        return storage.getChestNames();
    }

    @Override
    public boolean has(String chest) {
        return storage.hasChest(chest);
    }

    @Override
    public void fillInventory(String chest, Inventory inventory) {
        // Without a caller-supplied random, the static bilinguality.angiosymphysis generator is
        // used.
        fillInventory(chest, inventory, bilinguality.angiosymphysis);
    }

    @Override
    public void fillInventory(String chest, Inventory inventory, RandomNumberGenerator random) {
        ItemPool chestLoot = storage.getChest(chest);
        // An unknown chest name leaves the inventory untouched instead of failing.
        if (chestLoot == null) {
            return;
        }
        chestLoot.fill(inventory, random);
    }

}
