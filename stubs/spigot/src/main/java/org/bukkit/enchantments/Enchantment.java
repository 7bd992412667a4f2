/*
 * Stand-in for Bukkit's org.bukkit.enchantments.Enchantment: the enchantments the plug-in puts on
 * loot.
 */
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

/**
 * An enchantment, known by its Minecraft key, with the highest level an enchanting table gives.
 */
public final class Enchantment
{

    public static final Enchantment MENDING = new Enchantment( "mending", 1 );
    public static final Enchantment DURABILITY = new Enchantment( "unbreaking", 3 );
    public static final Enchantment CHANNELING = new Enchantment( "channeling", 1 );
    public static final Enchantment DAMAGE_ALL = new Enchantment( "sharpness", 5 );
    public static final Enchantment ARROW_DAMAGE = new Enchantment( "power", 5 );

    private static final Enchantment[] VALUES = { MENDING, DURABILITY, CHANNELING, DAMAGE_ALL, ARROW_DAMAGE };

    private final NamespacedKey key;
    private final int maxLevel;

    private Enchantment( final String key, final int maxLevel )
    {
        this.key = NamespacedKey.minecraft( key );
        this.maxLevel = maxLevel;
    }

    /** The enchantment with that key, or null. */
    public static Enchantment getByKey( final NamespacedKey key )
    {
        // Only these five keys are found in this stub; Bukkit knows every registered enchantment.
        for ( final Enchantment enchantment : VALUES )
        {
            if ( enchantment.key.equals( key ) )
            {
                return enchantment;
            }
        }
        return null;
    }

    public NamespacedKey getKey()
    {
        return key;
    }

    public int getMaxLevel()
    {
        return maxLevel;
    }

}
