/*
 * Stand-in for Bukkit's org.bukkit.entity.Player: a player online on the server.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;

/**
 * An online player: an entity that runs commands and carries items.
 */
public interface Player extends Entity, CommandSender
{

    Inventory getInventory();

    EntityEquipment getEquipment();

    /**
     * Closes the inventory view the player has open, if any.
     */
    void closeInventory();

    /**
     * Shows the inventory to the player, closing the view open before.
     */
    void openInventory( Inventory inventory );

}
