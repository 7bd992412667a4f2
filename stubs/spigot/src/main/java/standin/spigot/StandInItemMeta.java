/*
 * Stand-in implementation of Bukkit's org.bukkit.inventory.meta.ItemMeta, kept in memory.
 */
package standin.spigot;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Plain item meta: display name, lore, enchantments and item flags. Two metas are equal when they
 * are of the same class and all of these match.
 */
public class StandInItemMeta implements ItemMeta
{

    private String displayName;
    private List<String> lore;
    private HashMap<Enchantment, Integer> enchants = new HashMap<>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf( ItemFlag.class );

    /** Fresh meta for a stack of the given type: none for air, stored enchantments for a book. */
    public static ItemMeta of( final Material type )
    {
        if ( type.isAir() )
        {
            return null;
        }
        return type == Material.ENCHANTED_BOOK ? new StandInEnchantmentStorageMeta() : new StandInItemMeta();
    }

    /** Puts the level into the map unless it is too high and the restriction counts. */
    static boolean putLevel( final Map<Enchantment, Integer> map, final Enchantment enchantment, final int level,
        final boolean ignoreLevelRestriction )
    {
        // Only the maximum level is checked here; Bukkit's item meta also refuses a level below
        // the enchantment's start level unless the restriction is ignored.
        if ( !ignoreLevelRestriction && level > enchantment.getMaxLevel() )
        {
            return false;
        }
        final Integer old = map.put( enchantment, level );
        return old == null || old != level;
    }

    @Override
    public String getDisplayName()
    {
        return displayName == null ? "" : displayName;
    }

    @Override
    public void setDisplayName( final String name )
    {
        displayName = name;
    }

    @Override
    public boolean hasLore()
    {
        return lore != null;
    }

    @Override
    public List<String> getLore()
    {
        return lore == null ? null : new ArrayList<>( lore );
    }

    @Override
    public void setLore( final List<String> lore )
    {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>( lore );
    }

    @Override
    public boolean addEnchant( final Enchantment enchantment, final int level, final boolean ignoreLevelRestriction )
    {
        return putLevel( enchants, enchantment, level, ignoreLevelRestriction );
    }

    @Override
    public Map<Enchantment, Integer> getEnchants()
    {
        // Gives a modifiable copy, where Bukkit's item meta returns an immutable map.
        return new HashMap<>( enchants );
    }

    @Override
    public void addItemFlags( final ItemFlag... flags )
    {
        for ( final ItemFlag flag : flags )
        {
            this.flags.add( flag );
        }
    }

    @Override
    public void removeItemFlags( final ItemFlag... flags )
    {
        for ( final ItemFlag flag : flags )
        {
            this.flags.remove( flag );
        }
    }

    @Override
    public Set<ItemFlag> getItemFlags()
    {
        return flags.clone();
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public StandInItemMeta clone()
    {
        try
        {
            final StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>( lore );
            copy.enchants = (HashMap<Enchantment, Integer>) enchants.clone();
            copy.flags = flags.clone();
            return copy;
        }
        catch ( CloneNotSupportedException e )
        {
            throw new AssertionError( e );
        }
    }

    @Override
    public boolean equals( final Object other )
    {
        if ( other == null || other.getClass() != getClass() )
        {
            return false;
        }
        final StandInItemMeta meta = (StandInItemMeta) other;
        return Objects.equals( displayName, meta.displayName ) && Objects.equals( lore, meta.lore )
            && enchants.equals( meta.enchants ) && flags.equals( meta.flags );
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( displayName, lore, enchants, flags );
    }

}
