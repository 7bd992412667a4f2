/*
 * Stand-in implementation of Bukkit's org.bukkit.inventory.meta.EnchantmentStorageMeta, the meta
 * of an enchanted book.
 */
package standin.spigot;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

/**
 * Item meta that also keeps the enchantments a book stores.
 */
public class StandInEnchantmentStorageMeta extends StandInItemMeta implements EnchantmentStorageMeta
{

    private HashMap<Enchantment, Integer> stored = new HashMap<>();

    @Override
    public boolean addStoredEnchant( final Enchantment enchantment, final int level, final boolean ignoreLevelRestriction )
    {
        return putLevel( stored, enchantment, level, ignoreLevelRestriction );
    }

    @Override
    public Map<Enchantment, Integer> getStoredEnchants()
    {
        // A modifiable copy comes back here; Bukkit's own enchanted book meta returns an immutable
        // map.
        return new HashMap<>( stored );
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public StandInEnchantmentStorageMeta clone()
    {
        final StandInEnchantmentStorageMeta copy = (StandInEnchantmentStorageMeta) super.clone();
        copy.stored = (HashMap<Enchantment, Integer>) stored.clone();
        return copy;
    }

    @Override
    public boolean equals( final Object other )
    {
        return super.equals( other ) && stored.equals( ( (StandInEnchantmentStorageMeta) other ).stored );
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() * 31 + stored.hashCode();
    }

}
