/*
 * Stand-in for Bukkit's org.bukkit.command.ConsoleCommandSender: the server console.
 */
package org.bukkit.command;

/**
 * The console; it has every permission.
 */
public interface ConsoleCommandSender extends CommandSender
{}
