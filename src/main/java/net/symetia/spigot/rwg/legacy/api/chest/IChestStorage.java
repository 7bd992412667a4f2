package net.symetia.spigot.rwg.legacy.api.chest;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.inventory.Inventory;

/**
 * The named chest loot tables of the generator.
 */
public interface IChestStorage
{
    
    String[] getNames();
    
    boolean has( String chest );
    
    /**
     * Fills the inventory from the named table; nothing happens for an unknown name.
     */
    void fillInventory( String chest, Inventory inventory );
    
    /**
     * Variant that draws from the given random source.
     */
    void fillInventory( String chest, Inventory inventory, RandomNumberGenerator random );
    
}
