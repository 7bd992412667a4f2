/*
 * Base for commands whose subclasses fill in aliases, permissions, description, usage and the
 * async flag through protected setters. setName runs setup after storing the name. Aliases and
 * permissions are lists that additions here keep free of duplicates. The primary permission
 * becomes the first non-USE permission ever passed in.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses configure aliases, permissions, description and usage; callers read them and drive setup,
 * execute, reset and tabComplete.
 */
public abstract class SubCommand {

    private final List<String> names = new ArrayList<>();
    private final List<RwgPermission> types = new ArrayList<>();

    /**
     * Stays USE until changeTypes sees another type, then keeps the first one seen; removal calls
     * count too.
     */
    private RwgPermission primaryType = RwgPermission.USE;

    /**
     * Returned by getArguments until setUsage replaces it.
     */
    private String placeholder = "<not available>";
    private String label = "";
    private String value = "";

    /**
     * Read by isAsync; it stays true unless setAsync(false) is called.
     */
    private boolean enabled = true;

    protected void setAsync(final boolean enabled) {
        this.enabled = enabled;
    }

    protected void setUsage(final String placeholder) {
        this.placeholder = placeholder;
    }

    protected void setDescription(final String label) {
        this.label = label;
    }

    /**
     * With remove false, a name is added only if absent; with remove true, it is dropped if
     * present.
     */
    protected void changeNames(final boolean remove, final String... names) {

        for (final String name : names) {

            if (!remove) {
                if (!this.names.contains(name)) {
                    this.names.add(name);
                }
                continue;
            }

            if (this.names.contains(name)) {
                this.names.remove(name);
            }

        }

    }

    protected void changeTypes(final boolean remove, final RwgPermission... types) {

        for (final RwgPermission type : types) {

            // Runs before the add or remove branch, so setPermissions(A, B) makes A primary, and
            // even a removal can set it.
            if (primaryType == RwgPermission.USE) {
                primaryType = type;
            }

            if (!remove) {
                if (!this.types.contains(type)) {
                    this.types.add(type);
                }
                continue;
            }

            if (this.types.contains(type)) {
                this.types.remove(type);
            }

        }

    }

    protected void setAliases(final String... names) {
        changeNames(false, names);
    }

    protected void setPermissions(final RwgPermission... types) {
        changeTypes(false, types);
    }

    public boolean isAsync() {
        return enabled;
    }

    public String getDescription() {
        return label;
    }

    public String getArguments() {
        return placeholder;
    }

    public String getName() {
        return value;
    }

    public String[] getAliasesArray() {
        return names.toArray(new String[0]);
    }

    public List<String> getAliases() {
        // Returns the live list, unlike the copy from getAliasesArray, so changes made through it
        // skip the duplicate check.
        return names;
    }

    public RwgPermission getPermission() {
        return primaryType;
    }

    public RwgPermission[] getPermissions() {
        return types.toArray(new RwgPermission[0]);
    }

    public List<RwgPermission> getPermissionList() {
        return types;
    }

    /**
     * The name is stored before setup runs, so setup already sees the new name.
     */
    public void setName(final String value) {
        this.value = value;
        // Every call re-runs setup, so setup has to cope with running more than once.
        setup();
    }

    public abstract void setup();

    public abstract void execute(CommandSource component, CommandArguments view);

    public abstract void reset();

    public abstract List<String> tabComplete(CommandSource component, CommandArguments view);

}
