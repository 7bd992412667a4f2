package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;
import java.util.Set;

import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Strings;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * Wraps a stack, its meta and a separate pending lore list. Edits to meta and lore only reach the
 * stack after applyLore() and then apply(), in that order.
 */
public class ItemBuilder {

    ItemStack stack;
    ItemMeta meta;
    LoreList lore;

    /**
     * Empty builder: every field stays null, so only isEmpty, copy, the isSimilar/isEqual checks
     * and clone are usable on it.
     */
    private ItemBuilder() {

    }

    public ItemBuilder(ItemStack stack, ItemMeta meta) {
        this.stack = stack;
        this.meta = meta;
        if (meta.hasLore()) {
            lore = LoreList.of(meta.getLore());
        } else {
            lore = new LoreList();
        }
    }

    public ItemBuilder(ItemStack stack) {
        this.stack = stack;
        meta = stack.getItemMeta();
        if (meta.hasLore()) {
            lore = LoreList.of(meta.getLore());
        } else {
            lore = new LoreList();
        }
    }

    public ItemBuilder(Material material, int i) {
        stack = new ItemStack(material, i);
        meta = stack.getItemMeta();
        lore = new LoreList();
    }

    public boolean isEmpty() {
        return stack == null;
    }

    // When false, section signs are turned back into '&' color codes
    public String getDisplayName(boolean replaceColorCode) {
        if (!replaceColorCode) {
            return meta.getDisplayName().replace("\u00a7", "&");
        }
        return meta.getDisplayName();
    }

    public String getDisplayName() {
        return getDisplayName(true);
    }

    public int getAmount() {
        return stack.getAmount();
    }

    public ItemBuilder setAmount(int i) {
        stack.setAmount(i);
        return this;
    }

    /**
     * Reads the lore stored in the meta, which differs from getLoreList() until applyLore() runs.
     */
    public List<String> getLore() {
        return meta.getLore();
    }

    public List<String> getLoreList() {
        return lore;
    }

    public String getLore(int index) {
        return lore.get(index);
    }

    public ItemBuilder addLore(String line) {
        lore.addLine(line);
        return this;
    }

    public ItemBuilder addLore(int index, String line) {
        lore.addLine(index, line);
        return this;
    }

    public ItemBuilder removeLore(String line) {
        lore.remove(line);
        return this;
    }

    public String removeLore(int index) {
        return lore.remove(index);
    }

    public ItemBuilder clearLore() {
        lore.clear();
        return this;
    }

    public ItemBuilder setLore(List<String> list) {
        // A LoreList is kept by reference, so later lore edits through this builder also change
        // the caller's list.
        if (list instanceof LoreList) {
            this.lore = (LoreList) list;
        } else {
            lore = LoreList.of(list);
        }
        return this;
    }

    public Material getType() {
        return stack.getType();
    }

    public ItemBuilder setType(Material type) {
        stack.setType(type);
        return this;
    }

    public ItemBuilder addEnchant(Enchantment enchantment, int level, boolean unbreachableLevel) {
        meta.addEnchant(enchantment, level, unbreachableLevel);
        return this;
    }

    public ItemBuilder addStoredEnchant(Enchantment enchantment, int level, boolean unbreachableLevel) {
        // Does nothing for meta that cannot store enchantments.
        if (meta instanceof EnchantmentStorageMeta) {
            ((EnchantmentStorageMeta) meta).addStoredEnchant(enchantment, level, unbreachableLevel);
        }
        return this;
    }

    public Set<ItemFlag> getItemFlags() {
        return meta.getItemFlags();
    }

    public ItemBuilder clearItemFlags() {
        meta.getItemFlags().clear();
        return this;
    }

    public ItemBuilder addItemFlag(ItemFlag flag) {
        meta.addItemFlags(flag);
        return this;
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        return this;
    }

    public ItemBuilder applyLore() {
        meta.setLore(lore);
        return this;
    }

    public ItemBuilder apply() {
        stack.setItemMeta(meta);
        return this;
    }

    public ItemBuilder giveTo(Player player) {
        // Hands over this builder's own stack. Meta changes not yet applied are not included.
        player.getInventory().addItem(stack);
        return this;
    }

    public ItemBuilder setInSlot(Player player, int slot) {
        player.getInventory().setItem(slot, stack);
        return this;
    }

    public ItemStack getStack() {
        return stack;
    }

    /**
     * The clone's meta and lore are re-read from the cloned stack, so meta or lore changes that
     * were not applied are not carried over.
     */
    public ItemBuilder copy() {
        if (isEmpty()) {
            return empty();
        }
        return new ItemBuilder(this.stack.clone());
    }

    public boolean isSimilar(ItemBuilder other) {
        if (isEmpty() && other.isEmpty()) {
            return true;
        }
        if (isEmpty() || other.isEmpty()) {
            return false;
        }
        return stack.isSimilar(other.getStack());
    }

    public boolean isSimilar(ItemStack other) {
        // Any type whose name ends in "AIR" counts as empty here. wrap() only checks Material.AIR.
        if (isEmpty() && other.getType().name().endsWith("AIR")) {
            return true;
        }
        if (isEmpty() || other.getType().name().endsWith("AIR")) {
            return false;
        }
        return stack.isSimilar(other);
    }

    public boolean isEqual(ItemBuilder other) {
        if (isEmpty() && other.isEmpty()) {
            return true;
        }
        if (isEmpty() || other.isEmpty()) {
            return false;
        }
        // Only pending lore, display name and type are compared. Amount, enchantments and
        // durability are ignored.
        return this.getLoreList().equals(other.getLoreList()) && this.getDisplayName().equals(other.getDisplayName()) && this.stack.getType().equals(other.getType());
    }

    public ItemMeta getMeta() {
        return meta;
    }

    public void setMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public int getDurability() {
        return stack.getDurability();
    }

    /**
     * Negative values are ignored. The cast wraps values above 32767, so 40000 is stored as
     * -25536.
     */
    public ItemBuilder setDurability(int durability) {
        if (durability >= 0) {
            stack.setDurability((short) durability);
        }
        return this;
    }

    public short getShortDurability() {
        return stack.getDurability();
    }

    public ItemBuilder setDurability(short durability) {
        if (durability >= 0) {
            stack.setDurability(durability);
        }
        return this;
    }

    //
    // OTHER
    //

    public static ItemBuilder of(ItemStack stack, String name, String... lore) {
        // The constructor seeds lore from the stack's existing meta, so the given lines are
        // appended after any lore already present.
        ItemBuilder itembuilder = new ItemBuilder(stack);
        // An empty name leaves the display name untouched. '&' codes in a non-empty name become
        // color codes.
        if (!name.isEmpty()) {
            itembuilder.setName(name);
        }
        if (lore.length != 0) {
            for (int i = 0; i < lore.length; i++) {
                itembuilder.addLore(lore[i]);
            }
            itembuilder.applyLore();
        }
        itembuilder.apply();
        return itembuilder;
    }

    public static ItemBuilder empty() {
        return new ItemBuilder();
    }

    public static ItemBuilder leather(Material material, int i, Color color, String name, String... lore) {
        ItemBuilder builder = of(material, i, name, lore);
        // Throws ClassCastException if the material's meta is not leather armor meta. apply() is
        // repeated because of() already applied before the color was set.
        LeatherArmorMeta meta = (LeatherArmorMeta) builder.getMeta();
        meta.setColor(color);
        builder.setMeta(meta);
        builder.apply();
        return builder;
    }

    public static ItemBuilder potion(Material material, int i, Color color, String name, String... lore) {
        ItemBuilder builder = of(material, i, name, lore);
        // Throws ClassCastException if the material's meta is not potion meta.
        PotionMeta meta = (PotionMeta) builder.getMeta();
        meta.setColor(color);
        builder.setMeta(meta);
        builder.apply();
        return builder;
    }

    public static ItemBuilder withDurability(Material material, int i, int damageValue, String name, String... lore) {
        ItemBuilder itembuilder = new ItemBuilder(new ItemStack(material, i, (short) damageValue));
        // The amount is only capped from above here; unlike of(), an amount below 1 is kept.
        if (itembuilder.getAmount() > itembuilder.getType().getMaxStackSize()) {
            itembuilder.setAmount(itembuilder.getType().getMaxStackSize());
        }
        // For a type whose max durability is 0, any positive damage is cut to 0.
        if (itembuilder.getDurability() > itembuilder.getType().getMaxDurability()) {
            itembuilder.setDurability(itembuilder.getType().getMaxDurability());
        }
        if (!name.isEmpty()) {
            itembuilder.setName(name);
        }
        if (lore.length != 0) {
            for (int i1 = 0; i1 < lore.length; i1++) {
                itembuilder.addLore(lore[i1]);
            }
            itembuilder.applyLore();
        }
        itembuilder.apply();
        return itembuilder;
    }

    public static ItemBuilder of(Material material, int i, String name, String... lore) {
        ItemBuilder itembuilder = new ItemBuilder(new ItemStack(material, i));
        // Clamps the amount to 1..max stack size: 100 of a 64-stack item gives 64, and 0 gives 1.
        if (itembuilder.getAmount() > itembuilder.getType().getMaxStackSize()) {
            itembuilder.setAmount(itembuilder.getType().getMaxStackSize());
        } else if (itembuilder.getAmount() < 1) {
            itembuilder.setAmount(1);
        }
        if (!name.isEmpty()) {
            itembuilder.setName(name);
        }
        if (lore.length != 0) {
            for (int i1 = 0; i1 < lore.length; i1++) {
                itembuilder.addLore(lore[i1]);
            }
            itembuilder.applyLore();
        }
        itembuilder.apply();
        return itembuilder;
    }

    public static ItemBuilder of(Material material, int i) {
        ItemBuilder itembuilder = new ItemBuilder(new ItemStack(material, i));
        if (itembuilder.getAmount() > itembuilder.getType().getMaxStackSize()) {
            itembuilder.setAmount(itembuilder.getType().getMaxStackSize());
        } else if (itembuilder.getAmount() < 1) {
            itembuilder.setAmount(1);
        }
        return itembuilder;
    }

    public static ItemBuilder of(Material material) {
        return of(material, 1);
    }

    public static ItemBuilder wrap(ItemStack stack) {
        // Null and plain AIR stacks give an empty builder; other stacks are wrapped without a
        // copy.
        if (stack == null || stack.getType() == Material.AIR) {
            return empty();
        }
        return new ItemBuilder(stack);
    }

    public List<String> getLoreLines() {
        return this.lore.getLines();
    }

    public static ItemBuilder enchantedBook(Enchantment enchant, int level) {
        // The final apply() is needed because of() applied the meta before the stored enchant was
        // added.
        return ItemBuilder.of(Material.ENCHANTED_BOOK, 1, "").addStoredEnchant(enchant, level, true).apply();
    }

    public int getMaxStackSize() {
        return this.stack.getMaxStackSize();
    }

    public static String formatName(Material material) {
        String name = material.name();
        if (!name.contains("_")) {
            return Strings.firstLetterToUpperCase(name);
        }
        StringBuilder builder = new StringBuilder();
        // Each underscore-separated part goes through Strings.firstLetterToUpperCase, and the
        // parts are joined by single spaces.
        String[] parts = name.split("_");
        for (int i = 0; i < parts.length; i++) {
            builder.append(Strings.firstLetterToUpperCase(parts[i]));
            if ((i + 1) != parts.length) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public Object clone() {
        // Delegates to copy(), so unapplied changes are dropped the same way.
        return this.copy();
    }

}
