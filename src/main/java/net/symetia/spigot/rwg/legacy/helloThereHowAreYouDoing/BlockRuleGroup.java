/*
 * Holds a named group of block replacement rules: the schematic names the group applies to, an
 * ordered list of BlockReplacement entries, and an enabled flag that defaults to true. Names and
 * entries are added one at a time with nulls ignored, or loaded by configure. configure reads
 * saved data from a config section, or writes the current entries into it when it has none.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.Iterator;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.bukkit.Material;

public class BlockRuleGroup {

    private final String name;

    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<BlockReplacement> entries = new ArrayList<>();

    private boolean enabled = true;

    public BlockRuleGroup(String name) {
        this.name = name;
    }

    public BlockRuleGroup(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void addName(String name) {
        if (name == null) {
            return;
        }
        names.add(name);
    }

    public void addName(AbstractSchematic<?, ?> schematic) {
        addName(schematic.getName());
    }

    public void addEntry(BlockReplacement entry) {
        if (entry == null) {
            return;
        }
        entries.add(entry);
    }

    public boolean contains(AbstractSchematic<?, ?> schematic) {
        return contains(schematic.getName());
    }

    /**
     * Exact, case-sensitive list lookup; a name stored twice still just matches.
     */
    public boolean contains(String schematic) {
        return names.contains(schematic);
    }

    public Iterator<BlockReplacement> entries() {
        return entries.iterator();
    }

    public void configure(IBlockAccess access, BaseSection section) {
        // The names from check are appended only when check returns a list other than names
        // itself, so existing names stay and repeats are possible.
        ArrayList<String> schematics = section.check("schematics", names);
        if (schematics != names) {
            names.addAll(schematics);
        }
        // Whether data already existed decides the direction: an existing section is read into
        // entries, and a new one is filled from them.
        boolean has = section.contains("data");
        BaseSection data = has ? section.getSection("data") : section.createSection("data");
        IBlockData from, to;
        if (has) {
            for (String key : data.getKeys()) {
                BaseSection dataEntry = data.getSection(key);
                if (!dataEntry.contains("key")) {
                    continue;
                }
                from = access.dataOf(dataEntry.<String>get("key", String.class));
                if (from == null) {
                    continue;
                }
                // A missing or unresolvable value falls back to air, while a key that does not
                // resolve skips the whole entry.
                to = access.dataOf(dataEntry.contains("value") ? dataEntry.<String>get("value", String.class) : null);
                if (to == null) {
                    to = access.dataOf(Material.AIR);
                }
                boolean exact = dataEntry.<Boolean>check("exact", false);
                entries.add(new BlockReplacement(key, exact, from, to));
            }
        } else {
            BaseSection dataEntry;
            for (BlockReplacement entry : entries) {
                dataEntry = data.createSection(entry.name());
                dataEntry.set("key", entry.primaryData().asString());
                dataEntry.set("value", entry.secondaryData().asString());
                dataEntry.set("exact", entry.flag());
            }
        }
        // Read last, with the current flag passed as the default.
        enabled = section.<Boolean>check("enabled", enabled);
    }

}
