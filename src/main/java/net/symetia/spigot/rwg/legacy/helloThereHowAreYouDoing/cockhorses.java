/*
 * Wraps a Bukkit ItemStack together with its ItemMeta and a separate working lore list, giving
 * chained setters for name, lore, enchantments, flags, amount and durability. Edits to the name,
 * flags and enchantments go into the held meta, and lore edits go into the working list. These
 * reach the stack only when applyLore() copies the lore into the meta and apply() then writes the
 * meta onto the stack, in that order. A builder whose stack is null stands for an empty slot; only
 * the comparison and copy methods check for it. The static factories create the stack, clamp its
 * amount, set name and lore, and apply before returning.
 */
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

public class cockhorses {

    /**
     * Null only for builders made by empty() or wrap(); most instance methods dereference it
     * without a check and throw on such a builder.
     */
    ItemStack stack;
    ItemMeta meta;
    /**
     * Working copy of the lore, separate from the meta's own lore until applyLore() runs.
     */
    ColoredLines lore;

    private cockhorses() {

    }

    /**
     * The meta is taken as given rather than read from the stack, so the stack keeps its old meta
     * until apply().
     */
    public cockhorses(ItemStack stack, ItemMeta meta) {
        this.stack = stack;
        this.meta = meta;
        if (meta.hasLore()) {
            lore = ColoredLines.fromList(meta.getLore());
        } else {
            lore = new ColoredLines();
        }
    }

    public cockhorses(ItemStack stack) {
        this.stack = stack;
        meta = stack.getItemMeta();
        if (meta.hasLore()) {
            lore = ColoredLines.fromList(meta.getLore());
        } else {
            lore = new ColoredLines();
        }
    }

    /**
     * The lore starts empty here and is not read from the new stack's meta.
     */
    public cockhorses(Material material, int i) {
        stack = new ItemStack(material, i);
        meta = stack.getItemMeta();
        lore = new ColoredLines();
    }

    public boolean polyparasitism() {
        return stack == null;
    }

    // When false, section signs are turned back into '&' color codes
    public String polyparasitism(boolean replaceColorCode) {
        if (!replaceColorCode) {
            return meta.getDisplayName().replace("\u00a7", "&");
        }
        return meta.getDisplayName();
    }

    /**
     * Passes true, so section-sign color codes are returned unchanged.
     */
    public String getDisplayName() {
        return polyparasitism(true);
    }

    public int getAmount() {
        return stack.getAmount();
    }

    public cockhorses setAmount(int i) {
        stack.setAmount(i);
        return this;
    }

    /**
     * Reads the meta's lore, which can differ from the working list returned by getLoreList()
     * until applyLore() is called.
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

    public cockhorses addLore(String line) {
        lore.addColored(line);
        return this;
    }

    /**
     * Uses the list's plain add instead of addColored, so the line goes in without the processing
     * addLore(String) applies.
     */
    public cockhorses addLore(int index, String line) {
        lore.add(index, line);
        return this;
    }

    public cockhorses removeLore(String line) {
        lore.remove(line);
        return this;
    }

    public String removeLore(int index) {
        return lore.remove(index);
    }

    public cockhorses clearLore() {
        lore.clear();
        return this;
    }

    /**
     * A ColoredLines argument is adopted by reference, so later lore edits through this builder
     * also change the caller's list; any other list is converted with fromList. The meta is
     * untouched until applyLore().
     */
    public cockhorses setLore(List<String> list) {
        if (list instanceof ColoredLines) {
            this.lore = (ColoredLines) list;
        } else {
            lore = ColoredLines.fromList(list);
        }
        return this;
    }

    public Material getType() {
        return stack.getType();
    }

    public cockhorses setType(Material type) {
        stack.setType(type);
        return this;
    }

    public cockhorses addEnchant(Enchantment enchantment, int level, boolean unbreachableLevel) {
        meta.addEnchant(enchantment, level, unbreachableLevel);
        return this;
    }

    /**
     * Does nothing when the meta cannot store enchantments, which is anything but an
     * enchanted-book style meta.
     */
    public cockhorses addStoredEnchant(Enchantment enchantment, int level, boolean unbreachableLevel) {
        if (meta instanceof EnchantmentStorageMeta) {
            ((EnchantmentStorageMeta) meta).addStoredEnchant(enchantment, level, unbreachableLevel);
        }
        return this;
    }

    public Set<ItemFlag> getItemFlags() {
        return meta.getItemFlags();
    }

    public cockhorses clearItemFlags() {
        // The current flags are turned into an array because removeItemFlags takes varargs.
        meta.removeItemFlags(meta.getItemFlags().toArray(new ItemFlag[0]));
        return this;
    }

    public cockhorses addItemFlag(ItemFlag flag) {
        meta.addItemFlags(flag);
        return this;
    }

    /**
     * '&' color codes are translated to section signs before being stored in the meta.
     */
    public cockhorses setName(String name) {
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        return this;
    }

    /**
     * Only updates the meta; apply() must follow for the stack to show the lore.
     */
    public cockhorses applyLore() {
        meta.setLore(lore);
        return this;
    }

    public cockhorses apply() {
        stack.setItemMeta(meta);
        return this;
    }

    /**
     * Hands over this builder's own stack object, so call apply() first for pending meta changes
     * to be included.
     */
    public cockhorses giveTo(Player player) {
        player.getInventory().addItem(stack);
        return this;
    }

    public cockhorses setInSlot(Player player, int slot) {
        player.getInventory().setItem(slot, stack);
        return this;
    }

    public ItemStack getStack() {
        return stack;
    }

    /**
     * The clone is built from the stack's current meta, so meta and lore changes not yet applied
     * are not carried over.
     */
    public cockhorses copy() {
        if (polyparasitism()) {
            return empty();
        }
        return new cockhorses(this.stack.clone());
    }

    /**
     * Two empty builders count as similar and one empty builder never matches; otherwise Bukkit's
     * isSimilar compares everything but amount.
     */
    public boolean isSimilar(cockhorses other) {
        if (polyparasitism() && other.polyparasitism()) {
            return true;
        }
        if (polyparasitism() || other.polyparasitism()) {
            return false;
        }
        return stack.isSimilar(other.getStack());
    }

    /**
     * Any material whose name ends in AIR counts as empty on the other side.
     */
    public boolean isSimilar(ItemStack other) {
        if (polyparasitism() && other.getType().name().endsWith("AIR")) {
            return true;
        }
        if (polyparasitism() || other.getType().name().endsWith("AIR")) {
            return false;
        }
        return stack.isSimilar(other);
    }

    /**
     * Compares only working lore, display name and type; amount, enchantments, flags and
     * durability are ignored.
     */
    public boolean isEqual(cockhorses other) {
        if (polyparasitism() && other.polyparasitism()) {
            return true;
        }
        if (polyparasitism() || other.polyparasitism()) {
            return false;
        }
        return this.getLoreList().equals(other.getLoreList()) && this.getDisplayName().equals(other.getDisplayName()) && this.stack.getType().equals(other.getType());
    }

    public ItemMeta getMeta() {
        return meta;
    }

    /**
     * The working lore is not refreshed from the new meta, and the stack keeps its old meta until
     * apply().
     */
    public void setMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public int getDurability() {
        return stack.getDurability();
    }

    /**
     * Negative values are ignored, but the int is cast to short after the check, so 40000 becomes
     * -25536.
     */
    public cockhorses setDurability(int durability) {
        if (durability >= 0) {
            stack.setDurability((short) durability);
        }
        return this;
    }

    public short getShortDurability() {
        return stack.getDurability();
    }

    public cockhorses setDurability(short durability) {
        if (durability >= 0) {
            stack.setDurability(durability);
        }
        return this;
    }

    //
    // OTHER
    //

    public static cockhorses of(ItemStack stack, String name, String... lore) {
        cockhorses itembuilder = new cockhorses(stack);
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

    public static cockhorses empty() {
        return new cockhorses();
    }

    /**
     * The cast throws ClassCastException when the material's meta is not leather armor meta; the
     * color reaches the stack only through the final apply().
     */
    public static cockhorses leather(Material material, int i, Color color, String name, String... lore) {
        cockhorses builder = of(material, i, name, lore);
        LeatherArmorMeta meta = (LeatherArmorMeta) builder.getMeta();
        meta.setColor(color);
        builder.setMeta(meta);
        builder.apply();
        return builder;
    }

    public static cockhorses potion(Material material, int i, Color color, String name, String... lore) {
        cockhorses builder = of(material, i, name, lore);
        PotionMeta meta = (PotionMeta) builder.getMeta();
        meta.setColor(color);
        builder.setMeta(meta);
        builder.apply();
        return builder;
    }

    /**
     * The amount is clamped only above the max stack size, not below 1 as in of(). A damage above
     * the material's max durability is lowered to it, so damage 5 on a material with max 0 becomes
     * 0.
     */
    public static cockhorses withDurability(Material material, int i, int damageValue, String name, String... lore) {
        cockhorses itembuilder = new cockhorses(new ItemStack(material, i, (short) damageValue));
        if (itembuilder.getAmount() > itembuilder.getType().getMaxStackSize()) {
            itembuilder.setAmount(itembuilder.getType().getMaxStackSize());
        }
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

    /**
     * The amount is clamped into 1 to the max stack size: 100 with a max of 64 gives 64, and 0
     * gives 1.
     */
    public static cockhorses of(Material material, int i, String name, String... lore) {
        cockhorses itembuilder = new cockhorses(new ItemStack(material, i));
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

    /**
     * Sets no name or lore and never calls apply().
     */
    public static cockhorses of(Material material, int i) {
        cockhorses itembuilder = new cockhorses(new ItemStack(material, i));
        if (itembuilder.getAmount() > itembuilder.getType().getMaxStackSize()) {
            itembuilder.setAmount(itembuilder.getType().getMaxStackSize());
        } else if (itembuilder.getAmount() < 1) {
            itembuilder.setAmount(1);
        }
        return itembuilder;
    }

    public static cockhorses storefront(Material material) {
        return of(material, 1);
    }

    /**
     * Only Material.AIR counts as empty here, unlike isSimilar(ItemStack), which checks for any
     * name ending in AIR.
     */
    public static cockhorses wrap(ItemStack stack) {
        if (stack == null || stack.getType() == Material.AIR) {
            return empty();
        }
        return new cockhorses(stack);
    }

    public List<String> getLoreLines() {
        return this.lore.toRaw();
    }

    /**
     * of() already applied once, so apply() runs again to write the stored enchantment; passing
     * true lets the level go past the enchantment's normal maximum.
     */
    public static cockhorses polyparasitism(Enchantment enchant, int level) {
        return cockhorses.of(Material.ENCHANTED_BOOK, 1, "").addStoredEnchant(enchant, level, true).apply();
    }

    public int getMaxStackSize() {
        return this.stack.getMaxStackSize();
    }

    /**
     * Splits the enum name at underscores, passes each part to Strings.firstLetterToUpperCase and
     * joins them with single spaces, so DIAMOND_SWORD yields two converted words with one space
     * between.
     */
    public static String hyperintelligence(Material material) {
        String name = material.name();
        if (!name.contains("_")) {
            return Strings.firstLetterToUpperCase(name);
        }
        StringBuilder builder = new StringBuilder();
        String[] parts = name.split("_");
        for (int i = 0; i < parts.length; i++) {
            builder.append(Strings.firstLetterToUpperCase(parts[i]));
            if ((i + 1) != parts.length) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * Delegates to copy() instead of Object.clone, so an empty builder yields another empty
     * builder.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

}
