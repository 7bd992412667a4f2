/*
 * Stand-in for Bukkit's org.bukkit.event.Event.
 */
package org.bukkit.event;

/**
 * Something that happened on the server, handed to the listeners registered for its type.
 */
public abstract class Event
{}
