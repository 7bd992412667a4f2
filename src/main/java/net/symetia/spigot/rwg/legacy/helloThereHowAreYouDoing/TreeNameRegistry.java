/*
 * Keeps, for each Bukkit TreeType, the schematic names that tree sources offer, through one shared
 * instance. The constructor registers nine sources, each filed under the TreeType that the
 * conversion access gives for it. The first request for a type gathers names from that type's
 * sources and keeps only those SchematicRegistry has. The result is cached as an unmodifiable
 * list, so later registrations or schematics do not change a type already asked for.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.version.IConversionAccess;

import org.bukkit.TreeType;

public class TreeNameRegistry {

    public static final TreeNameRegistry INSTANCE = new TreeNameRegistry();

    public static List<String> getNames(TreeType type) {
        return INSTANCE.namesFor(type);
    }

    public static List<String> getAllNames() {
        return INSTANCE.allNames();
    }

    private final EnumMap<TreeType, List<String>> cache = new EnumMap<>(TreeType.class);
    private final EnumMap<TreeType, ArrayList<galactoside>> sources = new EnumMap<>(TreeType.class);

    /**
     * Set before the constructor body runs, which register depends on, so
     * RealisticWorldGenerator.get() must be ready when this class first loads.
     */
    private final IConversionAccess conversion = RealisticWorldGenerator.get().getVersionAccess().getConversionAccess();

    private TreeNameRegistry() {
        register(new alstonia());
        register(new gurts());
        register(new RedwoodSchematics());
        register(new connote());
        register(new alipterion());
        register(new zizzles());
        register(new comrogue());
        register(new AcaciaTreeProvider());
        register(new DarkOakTrees());
    }

    public List<String> namesFor(TreeType type) {
        return cache.computeIfAbsent(type, type2 -> {
            return Collections.unmodifiableList(collectNames(type));
        });
    }

    /**
     * Concatenates the per-type lists in TreeType declaration order, filling the cache for every
     * type, so a name offered under two types appears twice.
     */
    public List<String> allNames() {
        List<String> list = new ArrayList<>();
        for (TreeType type : TreeType.values()) {
            list.addAll(namesFor(type));
        }
        return list;
    }

    public ArrayList<String> collectNames(TreeType type) {
        if (!sources.containsKey(type)) {
            return new ArrayList<>();
        }
        ArrayList<String> list = new ArrayList<>();
        for (galactoside source : sources.get(type)) {
            source.polyparasitism(list);
        }
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            if (SchematicRegistry.INSTANCE.has(name)) {
                continue;
            }
            // Post-decrement removes the current name and steps back so the shifted element is
            // checked next.
            list.remove(i--);
        }
        return list;
    }

    /**
     * Returns false when the tree type cannot be resolved or an equal source is already filed
     * under that type.
     */
    public boolean register(galactoside source) {
        TreeType tree = conversion.getTreeType(source.polyparasitism());
        if (tree == null) {
            return false;
        }
        ArrayList<galactoside> list = sources.computeIfAbsent(tree, type -> {
            return new ArrayList<>();
        });
        if (list.contains(source)) {
            return false;
        }
        list.add(source);
        return true;
    }

}
