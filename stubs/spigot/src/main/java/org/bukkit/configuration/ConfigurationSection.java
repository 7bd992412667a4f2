/*
 * Stand-in for Bukkit's org.bukkit.configuration.ConfigurationSection: a tree of values addressed
 * by dotted paths.
 */
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * A section of a configuration. A path such as "a.b.c" walks into nested sections.
 */
public interface ConfigurationSection
{

    /**
     * True when the path holds a value.
     */
    boolean contains( String path );

    /**
     * The value at the path, or null.
     */
    Object get( String path );

    /**
     * Stores a value, making the sections on the way; null removes the value.
     */
    void set( String path, Object value );

    /**
     * Puts a new empty section at the path, replacing what was there.
     */
    ConfigurationSection createSection( String path );

    /**
     * The section at the path, or null when the path holds none.
     */
    ConfigurationSection getConfigurationSection( String path );

    boolean isConfigurationSection( String path );

    boolean isString( String path );

    /**
     * The keys of this section in order; deep also gives the paths of all nested values.
     */
    Set<String> getKeys( boolean deep );

    /**
     * The value as text, or null when there is none.
     */
    String getString( String path );

    /**
     * The number at the path, or 0.
     */
    int getInt( String path );

    long getLong( String path );

    double getDouble( String path );

    /**
     * The boolean at the path, or false.
     */
    boolean getBoolean( String path );

    /**
     * The list at the path with its strings, numbers, booleans and characters as text; empty when
     * there is no list.
     */
    List<String> getStringList( String path );

}
