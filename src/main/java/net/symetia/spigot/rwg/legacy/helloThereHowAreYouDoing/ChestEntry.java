package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

/**
 * A chest of chests.yml: its item pool (group), the config that holds it (command), its id (usage)
 * and the schematics it is bound to (aliases), each once.
 */
public class ChestEntry {

    /**
     * EMPTY has no command, so addAlias and removeAlias do nothing on it and hasAlias returns
     * false.
     */
    public static final ChestEntry EMPTY = new ChestEntry(null, null, null);

    /**
     * Schematic names in insertion order. addAlias keeps each one unique.
     */
    private final ArrayList<String> aliases = new ArrayList<>();

    private final ChestConfig command;
    private final ItemPool group;
    private final String usage;

    public ChestEntry( ItemPool group, ChestConfig command, String usage ) {
        // The entry registers with its group before command and usage are assigned, so the group
        // sees it with those fields still unset.
        this.group = joinGroup(group);
        this.command = command;
        this.usage = usage;
    }

    /**
     * Returns the group of this command
     * 
     * @return The command group
     */
    public ItemPool group() {
        return group;
    }

    /**
     * Returns the internal command handle
     * 
     * @return The command handle
     */
    public ChestConfig command() {
        return command;
    }

    /**
     * Returns the internal name of the command
     * 
     * @return The command name
     */
    public String name() {
        // Throws NullPointerException when there is no command, e.g. on EMPTY; toString calls this
        // too.
        return command.getLabel();
    }

    /**
     * Returns the usage of this command
     * 
     * @return The command usage
     */
    public String usage() {
        return usage;
    }

    /**
     * Returns all aliases of this command
     * 
     * @return All command aliases
     */
    public ArrayList<String> aliases() {
        // Returns the live list, so changes made through it bypass the duplicate check in
        // addAlias.
        return aliases;
    }

    /**
     * Returns the alias array
     * 
     * @return Array containing the aliases
     */
    public String[] aliasArray() {
        // A copy, so changing the array does not touch the alias list.
        return aliases.toArray(new String[0]);
    }

    /**
     * Adds an alternate command name
     * 
     * @param alias Given alias
     * @return Command Entry
     */
    public ChestEntry addAlias( String alias ) {
        // An alias that is already present is ignored, so each alias appears once.
        if (hasCommand() && !aliases.contains(alias)) {
            aliases.add(alias);
        }
        return this;
    }

    /**
     * Removes an alternate command name
     * 
     * @param alias Given alias
     * @return Command Entry
     */
    public ChestEntry removeAlias( String alias ) {
        if (!hasCommand()) {
            return this;
        }
        // Removes the first match only. An alias that is not present changes nothing.
        aliases.remove(alias);
        return this;
    }

    /**
     * Checks if the alias is contained
     * 
     * @param alias Given alias
     * @return True if the alias is contained
     */
    public boolean hasAlias( String alias ) {
        // Always false without a command, even if aliases were added through the live list.
        return !hasCommand() ? false : aliases.contains(alias);
    }

    public final boolean hasCommand() {
        return command != null;
    }

    private ItemPool joinGroup( ItemPool group ) {
        if (group != null) {
            // The group receives this entry before the constructor has finished.
            group.addOwner(this);
        }
        return group;
    }

    /**
     * The group field stays set after leaving.
     */
    public void leaveGroup() {
        if (group == null) {
            return;
        }
        // Each call asks the group to remove the entry again. Nothing here records that it already
        // left.
        group.removeOwner(this);
    }

    private void joinCommand() {
        if (command == null) {
            return;
        }
        // Does nothing without a command. Otherwise the entry is handed to its ChestConfig.
        command.polyparasitism(this);
    }

    @Override
    public String toString() {
        return usage + " == " + name();
    }

}
