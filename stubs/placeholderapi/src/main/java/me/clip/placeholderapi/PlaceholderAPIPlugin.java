/*
 * Stand-in for the PlaceholderAPI plug-in's API: the plug-in's main class.
 */
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in; expansions register with {@link PlaceholderAPI} while it runs.
 */
public class PlaceholderAPIPlugin extends JavaPlugin
{
}
