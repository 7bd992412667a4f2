/*
 * Stand-in implementation of Bukkit's org.bukkit.inventory.EntityEquipment, kept in memory.
 */
package standin.spigot;

import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

/**
 * The main-hand stack of a living entity; an empty hand reads as an AIR stack.
 */
public class StandInEntityEquipment implements EntityEquipment
{

    private ItemStack mainHand;

    @Override
    public ItemStack getItemInMainHand()
    {
        return mainHand == null ? new ItemStack( Material.AIR ) : mainHand;
    }

    @Override
    public void setItemInMainHand( final ItemStack item )
    {
        mainHand = item;
    }

}
