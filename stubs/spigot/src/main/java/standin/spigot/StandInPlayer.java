/*
 * Stand-in implementation of Bukkit's org.bukkit.entity.Player: a player typed in at the console.
 */
package standin.spigot;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;

/**
 * A player with the id an offline-mode server gives its name. Messages to it go to standard
 * output as "[name] text", without colour codes. An operator has every permission, others only
 * those granted to them.
 */
public class StandInPlayer extends StandInEntity implements Player
{

    private final String name;
    private final boolean op;
    private final Set<String> granted = new HashSet<>();
    private final Inventory inventory = new StandInInventory( 41 );
    private final EntityEquipment equipment = new StandInEntityEquipment( inventory );
    private Inventory shown;

    public StandInPlayer( final String name, final Location location, final boolean op )
    {
        super( UUID.nameUUIDFromBytes( ( "OfflinePlayer:" + name ).getBytes( StandardCharsets.UTF_8 ) ), location );
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void sendMessage( final String message )
    {
        System.out.println( "[" + name + "] " + ChatColor.stripColor( message ) );
    }

    @Override
    public boolean hasPermission( final String permission )
    {
        // Unlike Bukkit, permission defaults are ignored: an operator holds even those defaulting
        // to false, and others lack even those defaulting to true.
        return op || granted.contains( permission );
    }

    /**
     * Gives the player a permission, as a permissions plug-in would.
     */
    public void grant( final String permission )
    {
        granted.add( permission );
    }

    @Override
    public Inventory getInventory()
    {
        return inventory;
    }

    @Override
    public EntityEquipment getEquipment()
    {
        return equipment;
    }

    /**
     * The inventory the player has open, or null; "invclick" clicks its slots.
     */
    public Inventory getShownInventory()
    {
        return shown;
    }

    /**
     * An InventoryCloseEvent is called first if an inventory is open.
     */
    @Override
    public void closeInventory()
    {
        if ( shown != null )
        {
            Bukkit.getPluginManager().callEvent( new InventoryCloseEvent( this ) );
            shown = null;
        }
    }

    @Override
    public void openInventory( final Inventory inventory )
    {
        closeInventory();
        shown = inventory;
    }

}
