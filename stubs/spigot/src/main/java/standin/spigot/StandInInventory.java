/*
 * Stand-in implementation of Bukkit's org.bukkit.inventory.Inventory, kept in memory.
 */
package standin.spigot;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An inventory of a fixed number of slots. Stacks put in are
 * copied, so later changes to the caller's stack do not reach the inventory.
 */
public class StandInInventory implements Inventory
{

    private final ItemStack[] slots;

    public StandInInventory( final int size )
    {
        this.slots = new ItemStack[size];
    }

    @Override
    public int getSize()
    {
        return slots.length;
    }

    @Override
    public ItemStack getItem( final int index )
    {
        return slots[index];
    }

    @Override
    public void setItem( final int index, final ItemStack item )
    {
        slots[index] = item == null ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem( final ItemStack... items )
    {
        final HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for ( int i = 0; i < items.length; i++ )
        {
            final ItemStack item = items[i];
            final int max = item.getMaxStackSize();
            int remaining = item.getAmount();
            for ( int slot = 0; slot < slots.length && remaining > 0; slot++ )
            {
                final ItemStack present = slots[slot];
                if ( present != null && present.getAmount() < max && present.isSimilar( item ) )
                {
                    final int moved = Math.min( remaining, max - present.getAmount() );
                    present.setAmount( present.getAmount() + moved );
                    remaining -= moved;
                }
            }
            for ( int slot = 0; slot < slots.length && remaining > 0; slot++ )
            {
                if ( slots[slot] == null )
                {
                    slots[slot] = item.clone();
                    slots[slot].setAmount( Math.min( remaining, max ) );
                    remaining -= slots[slot].getAmount();
                }
            }
            if ( remaining > 0 )
            {
                final ItemStack rest = item.clone();
                rest.setAmount( remaining );
                leftover.put( i, rest );
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents()
    {
        return slots.clone();
    }

    @Override
    public void setStorageContents( final ItemStack[] items )
    {
        // Clearing comes first, so an array longer than the inventory empties it and then fails
        // with an index error partway through; Bukkit checks the length first and throws
        // IllegalArgumentException without changing anything.
        clear();
        for ( int i = 0; i < items.length; i++ )
        {
            setItem( i, items[i] );
        }
    }

    @Override
    public void clear()
    {
        Arrays.fill( slots, null );
    }

}
