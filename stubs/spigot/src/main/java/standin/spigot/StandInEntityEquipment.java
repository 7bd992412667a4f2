/*
 * Stand-in implementation of Bukkit's org.bukkit.inventory.EntityEquipment for a player, in its inventory.
 */
package standin.spigot;

import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The main hand of a player: the selected hotbar slot of its inventory, always the first one; an
 * empty hand reads as an AIR stack.
 */
public class StandInEntityEquipment implements EntityEquipment
{

    private final Inventory inventory;

    public StandInEntityEquipment( final Inventory inventory )
    {
        this.inventory = inventory;
    }

    @Override
    public ItemStack getItemInMainHand()
    {
        final ItemStack item = inventory.getItem( 0 );
        return item == null ? new ItemStack( Material.AIR ) : item;
    }

}
