/*
 * Handles clicks for players who have an entry in the shared sessions map and cancels each click.
 * A paste item closes the menu and dispatches schem paste for the session's schematic. A delete
 * item needs two clicks: the second removes the schematic from SchematicRegistry and deletes its
 * file. Closing any inventory clears the session and any pending delete.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.symetia.spigot.rwg.legacy.Realistic;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class SchematicMenuListener implements Listener {

    /**
     * Keyed by player UUID. This listener only removes entries, and an entry is what marks a
     * player's clicks as menu clicks.
     */
    public static final HashMap<UUID, AbstractSchematic<?, ?>> sessions = new HashMap<UUID, AbstractSchematic<?, ?>>();

    /**
     * Holds players who clicked delete once; a second delete click while listed confirms the
     * deletion.
     */
    private final List<UUID> pendingDeletes = new ArrayList<UUID>();

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // Closing resets the confirmation, so both delete clicks must fall within one open menu.
        final UUID uuid = event.getPlayer().getUniqueId();
        if (sessions.containsKey(uuid)) {
            sessions.remove(uuid);
        }
        if (pendingDeletes.contains(uuid)) {
            pendingDeletes.remove(uuid);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        final Player player = (Player) event.getWhoClicked();
        final UUID uuid = player.getUniqueId();
        if (sessions.containsKey(uuid)) {
            // Every click is cancelled while a session exists, so items cannot be moved in or out
            // of the menu.
            event.setCancelled(true);
            final ItemStack itemStack = event.getCurrentItem();
            if (itemStack != null) {
                final cockhorses item = new cockhorses(itemStack);
                // Items are matched by the display name string that cockhorses returns, including
                // its & colour codes.
                if (!item.polyparasitism()) {
                    final String displayName = item.polyparasitism(false);
                    if ("&8[&cDelete Schematic&8]".equals(displayName)) {
                        if (pendingDeletes.contains(uuid)) {
                            pendingDeletes.remove(uuid);
                            // The session is removed before closeInventory, so the close event
                            // that follows finds nothing left to clear.
                            final AbstractSchematic<?, ?> session = sessions.remove(uuid);
                            final File file = session.getFile();
                            SchematicRegistry.INSTANCE.remove(session.getName());
                            file.delete();
                            player.sendMessage(Messages.colorize("&8[&6RWG&8] &7You deleted the Schematic named \"&c" + session.getName() + "&7\"!"));
                            player.closeInventory();
                        } else {
                            player.sendMessage(" ");
                            player.sendMessage(Messages.colorize("&8[&6RWG&8] &7Are you sure that you want to &c&ldelete&7 this schematic?"));
                            player.sendMessage(Messages.colorize("&8[&6RWG&8] &7If you want that the schematic will be &c&ldeleted&7 then click again."));
                            player.sendMessage(" ");
                            pendingDeletes.add(uuid);
                        }
                    } else if ("&8[&aPaste Schematic&8]".equals(displayName)) {
                        // The schematic name is read from the session before the menu closes, and
                        // the command is sent as the clicking player.
                        final AbstractSchematic<?, ?> session = sessions.remove(uuid);
                        player.closeInventory();
                        Realistic.commandManager.dispatch(event.getWhoClicked(), "schem", "paste", session.getName());
                    }
                }
            }
        }
    }

}
