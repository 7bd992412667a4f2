/*
 * Builds BungeeCord chat components from text with color codes and attaches optional click and
 * hover events. Every toComponents overload fills in defaults and ends in the one taking a
 * ChatColor, with prefix '&', base color gray and no events unless given. The hover helpers build
 * show-text and show-item events, the latter from an item's NBT compound via the version-specific
 * access held in a static field.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsNbtAccess;

import org.bukkit.inventory.ItemStack;

public class ChatComponents {

    /**
     * Read once when the class is initialised, before any method here runs.
     */
    private static final INmsNbtAccess nbtAccess = RealisticWorldGenerator.get().getVersionAccess().getNmsAccess().getNbtAccess();

    public static BaseComponent[] toComponents(final String text) {
        return toComponents(text, '&', ChatColor.GRAY, null, null);
    }

    /**
     * The char is the color code, not the prefix; the prefix stays '&'.
     */
    public static BaseComponent[] toComponents(final String text, final char colorCode) {
        return toComponents(text, '&', colorCode, null, null);
    }

    public static BaseComponent[] toComponents(final String text, final char prefix, final char colorCode) {
        return toComponents(text, prefix, colorCode, null, null);
    }

    public static BaseComponent[] toComponents(final String text, final ClickEvent clickEvent) {
        return toComponents(text, '&', ChatColor.GRAY, clickEvent, null);
    }

    public static BaseComponent[] toComponents(final String text, final HoverEvent hoverEvent) {
        return toComponents(text, '&', ChatColor.GRAY, null, hoverEvent);
    }

    public static BaseComponent[] toComponents(final String text, final ClickEvent clickEvent, final HoverEvent hoverEvent) {
        return toComponents(text, '&', ChatColor.GRAY, clickEvent, hoverEvent);
    }

    public static BaseComponent[] toComponents(final String text, final char prefix, final ClickEvent clickEvent, final HoverEvent hoverEvent) {
        return toComponents(text, prefix, ChatColor.GRAY, clickEvent, hoverEvent);
    }

    public static BaseComponent[] toComponents(final String text, final char prefix, final char colorCode, final ClickEvent clickEvent,
        final HoverEvent hoverEvent) {
        // Looks up the ChatColor for the code character, e.g. 'a' for green, and defers to the
        // ChatColor overload.
        return toComponents(text, prefix, ChatColor.getByChar(colorCode), clickEvent, hoverEvent);
    }

    public static BaseComponent[] toComponents(final String text, final char prefix, final ChatColor color, final ClickEvent clickEvent,
        final HoverEvent hoverEvent) {
        // Prefix-marked codes are translated first. The legacy text is then split into components,
        // with color as the starting color for text that sets none.
        final BaseComponent[] components = TextComponent.fromLegacyText(Formatting.translateColors(text, prefix), color);
        if (hoverEvent != null || clickEvent != null) {
            // Events go on each component because the text may split into several, one per
            // formatting run, and each would otherwise lack them.
            for (final BaseComponent component : components) {
                if (hoverEvent != null) {
                    component.setHoverEvent(hoverEvent);
                }
                if (clickEvent != null) {
                    component.setClickEvent(clickEvent);
                }
            }
        }
        return components;
    }

    // Events

    public static HoverEvent toHoverText(final String text, final char colorCode) {
        return new HoverEvent(HoverEvent.Action.SHOW_TEXT, toComponents(text, '&', colorCode));
    }

    public static HoverEvent toHoverItem(final ItemStack stack) {
        // The item's compound is sent as its string form inside a single text component.
        return new HoverEvent(HoverEvent.Action.SHOW_ITEM, new BaseComponent[] { new TextComponent(nbtAccess.itemToCompound(stack).toString()) });
    }

}
