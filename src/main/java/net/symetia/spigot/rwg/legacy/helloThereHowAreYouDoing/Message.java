/*
 * Defines every chat message the plugin sends, each with a dotted key and a default text that uses
 * & color codes and %name% placeholders. Text can be swapped at runtime through setText, which
 * also drops the cached conversion so getComponents rebuilds it from the new text on its next
 * call. format and replaceAll fill placeholders in the plain text, and toComponents runs the
 * filled text through ChatComponents without caching.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;

import net.md_5.bungee.api.chat.BaseComponent;

public enum Message {

    PREFIX("prefix", "&8[&6RWG&8]"),
    SUFFIX("suffix", " &7"),

    NO_PERM("error.no_permission", "&cYou're lacking the permission '&4%perm%&c' to do that!"),
    NO_PERM_CMD("error.command.no_permission", "&cYou're lacking the permission '&4%perm%&c' to perform the subcommand '&4%cmd%&c'!"),
    NO_ALIAS_CMD("error.command.no_alias", "&cThe subcommand '&4%cmd%&c' has no alias!"),
    NOT_EXISTS_CMD("error.command.not_exists", "&cThe subcommand '&4%cmd%&c' doesn't exist!"),
    ONLY_PLAYER("error.command.only_player", "&cOnly a player can run the subcommand '&4%cmd%&c'!"),
    NOT_ENOUGH_ARGS("error.command.not_enough_args", "&cNot enough arguments to run subcommand '&4%cmd%&c'! &8[&eargs missing: &6%number%&8]"),
    INVALID_ARG("error.command.invalid_arg", "Invalid argument -> \"&c%argument%&7\" &4(Argument [%number%])"),

    WORK_IN_PROGRESS("error.work_in_progress", "&5The feature \"&d%feature%&5\" is work in progress!"),

    PLAYER_NOT_ONLINE("error.player_not_online", "The player \"&c%name%&7\" isn't online!"),

    TOGGLE_POS_TOOL("position.tool.toggle", "&7You can &e%stat%&7 use the Position tool."),
    POSITION_SET("position.set", "&e%pos% &7position set."),
    GET_POSITION_TOOL("position.tool.position", "&7You &e%stat%&7 the Position tool."),
    NO_POSITION_SET("position.error.no_position", "&cYou need to define a region first!"),

    SCHEM_SAVED("schematic.saved", "&7Structure &e'%name%' &7saved &asuccessfully&7!"),
    SCHEM_UPDATE("schematic.update", "&7Structure &e'%name%' &7saved &asuccessfully&7!"),
    SCHEM_NAME_INVALID("schematic.error.invalid_name", "&7The name &e'%name%' &7is not a valid Schematic name!"),
    SCHEM_FAILED_SAVED("schematic.error.failed_save", "&7Failed to save Schematic &c'%name%'&7!"),
    SCHEM_DOESNT_EXIST("schematic.error.doesnt_exist", "&7Cannot find a Structure with the name &c'%name%'&7!"),
    SCHEM_POSITION_INVALID("schematic.error.invalid_paste_position", "&7Cannot find a valid position to paste the schematic &c'%name%' &7at!"),

    SCHEMATIC_STATIC_POSITION_KNOWN("schematic.error.known_static_position", "&7The static position &c'%argument%' &7is set"),
    INVALID_SCHEMATIC_STATIC_POSITION("schematic.error.invalid_static_position", "&7The static position &c'%argument%' &7is invalid, a static position argument should look like this: '100,40,-321'"),
    INVALID_SCHEMATIC_ALIGNMENT("schematic.error.invalid_alignment", "&7The alignment &c'%alignment%'&7 is not ready yet, please use one of the others!"),
    INVALID_SCHEMATIC_POSITION("schematic.error.invalid_position", "&7The position you entered is invalid, please use a valid position: &c%positions%&7.");

    /**
     * Both fields are package-visible; assigning text directly instead of through setText leaves
     * components holding the conversion of the old text.
     */
    String key;
    String text;

    /**
     * Lazily built from text; null means not built yet or invalidated by setText.
     */
    BaseComponent[] components;

    private Message(final String key, final String text) {

        this.key = key;
        this.text = text;

    }

    public String getKey() {
        return key;
    }

    public void setText(final String text) {

        this.text = text;
        // Clearing the cache here is what makes the next getComponents call convert the new text
        // instead of returning the old components.
        components = null;

    }

    public String getText() {
        return text;
    }

    public BaseComponent[] getComponents() {

        // The first call converts and stores the result, and later calls return the same array
        // until setText resets it.
        return (components == null ? (components = ChatComponents.toComponents(text)) : components);

    }

    public BaseComponent[] toComponents(final HashMap<String, String> replacements) {

        // Not cached, because the result depends on the replacements passed in, so every call
        // converts again.
        return ChatComponents.toComponents(replaceAll(replacements));

    }

    public String format(final String placeholder, final String value) {

        // Replaces every occurrence of the one token and leaves other tokens as they are; for
        // example NO_PERM.format("perm", "rwg.admin") gives "&cYou're lacking the permission
        // '&4rwg.admin&c' to do that!".
        return text.replace("%" + placeholder + "%", value);

    }

    public String replaceAll(final HashMap<String, String> replacements) {

        String result = text;

        // HashMap iteration order is unspecified, so if a value itself contains another %token%,
        // whether that token is replaced depends on order; keys missing from the text change
        // nothing, and a null value makes String.replace throw.
        for (final String placeholder : replacements.keySet()) {
            result = result.replace("%" + placeholder + "%", replacements.get(placeholder));
        }

        return result;
    }

}
