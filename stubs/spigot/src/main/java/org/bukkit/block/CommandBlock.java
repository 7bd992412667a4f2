/*
 * Stand-in for Bukkit's org.bukkit.block.CommandBlock, the state of a command block.
 */
package org.bukkit.block;

/**
 * A command block's state.
 */
public interface CommandBlock extends BlockState
{

    /**
     * The command it runs; empty when none was set.
     */
    String getCommand();

}
