/*
 * Stand-in for the version compat jar that belongs to the server's Minecraft version: item stacks to and from the
 * item NBT of Minecraft 1.17.
 */
package net.symetia.spigot.rwg.legacy.api.impl;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByte;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtShort;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtType;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Writes {id, Count, tag: {Damage, display: {Name, Lore}, Enchantments, StoredEnchantments, HideFlags}} and reads it
 * back; the tag and its parts are left out when empty.
 */
final class NmsNbtAccessImpl implements INmsNbtAccess
{
    
    @Override
    public NbtCompound itemToCompound( final ItemStack item )
    {
        final NbtCompound compound = new NbtCompound();
        compound.set( "id", item.getType().getKey().toString() );
        compound.set( "Count", new NbtByte( (byte) item.getAmount() ) );
        final NbtCompound tag = new NbtCompound();
        if ( item.getDurability() != 0 )
        {
            tag.set( "Damage", item.getDurability() );
        }
        final ItemMeta meta = item.getItemMeta();
        if ( meta != null )
        {
            final NbtCompound display = new NbtCompound();
            if ( !meta.getDisplayName().isEmpty() )
            {
                // The name, like each lore line, is stored as the plain Bukkit string, whereas
                // Minecraft 1.17 item NBT holds display Name and Lore as JSON text components.
                display.set( "Name", meta.getDisplayName() );
            }
            if ( meta.hasLore() )
            {
                final NbtList<NbtString> lore = new NbtList<>( NbtType.STRING );
                meta.getLore().forEach( line -> lore.add( new NbtString( line ) ) );
                display.set( "Lore", lore );
            }
            if ( !display.isEmpty() )
            {
                tag.set( "display", display );
            }
            writeEnchantments( tag, "Enchantments", meta.getEnchants() );
            if ( meta instanceof EnchantmentStorageMeta storage )
            {
                writeEnchantments( tag, "StoredEnchantments", storage.getStoredEnchants() );
            }
            int flags = 0;
            for ( final ItemFlag flag : meta.getItemFlags() )
            {
                flags |= 1 << flag.ordinal();
            }
            if ( flags != 0 )
            {
                tag.set( "HideFlags", flags );
            }
        }
        if ( !tag.isEmpty() )
        {
            compound.set( "tag", tag );
        }
        return compound;
    }
    
    @Override
    public ItemStack itemFromCompound( final NbtCompound compound )
    {
        final NbtCompound tag = compound.getCompound( "tag" );
        final ItemStack item = new ItemStack( Material.matchMaterial( compound.getString( "id" ) ), ( (NbtByte) compound.get( "Count" ) ).getValue(),
            (short) ( tag == null ? 0 : tag.getInt( "Damage" ) ) );
        if ( tag == null )
        {
            return item;
        }
        final ItemMeta meta = item.getItemMeta();
        final NbtCompound display = tag.getCompound( "display" );
        if ( display != null )
        {
            if ( display.hasKey( "Name" ) )
            {
                meta.setDisplayName( display.getString( "Name" ) );
            }
            if ( display.hasKey( "Lore" ) )
            {
                final ArrayList<String> lore = new ArrayList<>();
                display.getTagList( "Lore" ).forEach( line -> lore.add( ( (NbtString) line ).getValue() ) );
                meta.setLore( lore );
            }
        }
        readEnchantments( tag, "Enchantments", ( enchantment, level ) -> meta.addEnchant( enchantment, level, true ) );
        if ( meta instanceof EnchantmentStorageMeta storage )
        {
            readEnchantments( tag, "StoredEnchantments", ( enchantment, level ) -> storage.addStoredEnchant( enchantment, level, true ) );
        }
        final int flags = tag.getInt( "HideFlags" );
        for ( final ItemFlag flag : ItemFlag.values() )
        {
            if ( ( flags >> flag.ordinal() & 1 ) != 0 )
            {
                meta.addItemFlags( flag );
            }
        }
        item.setItemMeta( meta );
        return item;
    }
    
    private static void writeEnchantments( final NbtCompound tag, final String key, final Map<Enchantment, Integer> enchantments )
    {
        if ( enchantments.isEmpty() )
        {
            return;
        }
        final NbtList<NbtCompound> list = new NbtList<>( NbtType.COMPOUND );
        enchantments.forEach( ( enchantment, level ) ->
        {
            final NbtCompound entry = new NbtCompound();
            entry.set( "id", enchantment.getKey().toString() );
            entry.set( "lvl", new NbtShort( level.shortValue() ) );
            list.add( entry );
        } );
        tag.set( key, list );
    }
    
    /**
     * Enchantments this server does not know are skipped.
     */
    private static void readEnchantments( final NbtCompound tag, final String key, final BiConsumer<Enchantment, Integer> target )
    {
        final NbtList<?> list = tag.getTagList( key );
        if ( list == null )
        {
            return;
        }
        for ( final NbtTag element : list )
        {
            final NbtCompound entry = (NbtCompound) element;
            final String id = entry.getString( "id" );
            final Enchantment enchantment = Enchantment.getByKey( NamespacedKey.minecraft( id.substring( id.indexOf( ':' ) + 1 ) ) );
            if ( enchantment != null )
            {
                target.accept( enchantment, (int) ( (NbtShort) entry.get( "lvl" ) ).getValue() );
            }
        }
    }
    
}
