/*
 * Stand-in for Bukkit's org.bukkit.event.block.Action.
 */
package org.bukkit.event.block;

/**
 * How a player interacted.
 */
public enum Action
{
    /**
     * Bukkit also has LEFT_CLICK_AIR, RIGHT_CLICK_AIR and PHYSICAL.
     */
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
