/*
 * Turns a YAML schematic description ending in ".rwgfast" into a compressed NBT ".realsm" file in
 * the same directory. internalConvert checks the schematic version, then fills one root compound
 * with version, property, data and type sections in that order. One IdAssigner is passed through
 * the property and data steps, so every block name and entity type they reference gets a small
 * integer id. setType runs last and writes those ids as lookup tables. Positions are stored as
 * compounds nested by X, then Z, then Y, and each leaf holds the mapped integer.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.SneakyThrows;
import net.symetia.spigot.rwg.legacy.api.schematic.SchematicConverter;
import net.symetia.spigot.rwg.legacy.api.util.data.JsonIO;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtInt;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtNamedTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.MojangsonParser;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.NbtSerializer;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Primitives;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;

public class RealsmConverter extends SchematicConverter {

    public RealsmConverter(ILogger logger, Plugin plugin) {
        super(logger, plugin, "rwgfast");
    }

    @Override
    @SneakyThrows
    protected File internalConvert(File file) {
        // Drops the last eight characters, so "house.rwgfast" becomes "house"; the name is assumed
        // to carry that suffix.
        String fileName = file.getName().substring(0, file.getName().length() - 8); // 8 = ".rwgfast".length()
        File newFile = new File(file.getParent(), fileName + ".realsm");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // A missing or non-string version counts as "1.3.0"; an unparsable one aborts the
        // conversion before any output file is created.
        String schematicVersion = getValue(config, "schematic.version", "1.3.0", String.class);
        if (!MinecraftVersion.fromString(schematicVersion).isValid()) {
            throw new IllegalArgumentException("Unable to convert version " + schematicVersion + "!");
        }
        // The assigner must be shared, and setType must come after setProperty and setData,
        // because it only writes the ids those two steps handed out.
        IdAssigner assigner = new IdAssigner();
        NbtCompound root = new NbtCompound();
        setVersionInfo(root, config);
        setProperty(root, config, assigner);
        setData(root, config, assigner);
        setType(root, assigner);
        // @SneakyThrows lets checked IOExceptions leave this method undeclared; a null from
        // createFile is turned into one, so the serializer never runs without a file.
        File realsm = Files.createFile(newFile);
        if (realsm == null) {
            throw new IOException("Unable to create file '" + newFile.getPath() + "'!");
        }
        NbtSerializer.COMPRESSED.toFile(new NbtNamedTag("root", root), realsm);
        return realsm;
    }

    private void setVersionInfo(NbtCompound root, YamlConfiguration config) {
        // Both versions default to "1.0.0" when they are absent or not strings; an invalid one
        // throws instead of writing a broken header.
        MinecraftVersion pluginVersion = MinecraftVersion.fromString(getValue(config, "version", "1.0.0", String.class));
        MinecraftVersion minecraftVersion = MinecraftVersion.fromString(getValue(config, "schematic.minecraftVersion", "1.0.0", String.class));
        if (!pluginVersion.isValid() || !minecraftVersion.isValid()) {
            throw new IllegalStateException("Version is invalid");
        }
        NbtCompound tag = new NbtCompound();
        tag.set("minecraft", minecraftVersion.toString());
        tag.set("schematic", pluginVersion.toString());
        tag.set("format", "1.0.0");
        root.set("version", tag);
    }

    private void setProperty(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        NbtCompound tag = new NbtCompound();
        setDistribution(tag, config);
        setChance(tag, config);
        setBasement(tag, config, assigner);
        setSpawner(tag, config, assigner);
        root.set("property", tag);
    }

    private void setDistribution(NbtCompound root, YamlConfiguration config) {
        NbtCompound tag = new NbtCompound();
        // fromName never returns null, so any text under positioning.position yields a
        // distribution, with unknown text becoming overworld; the name is written in lower case.
        Distribution distribution = Distribution
            .fromName(getValue(config, "positioning.position", (Supplier<String>) () -> Distribution.OVERWORLD.name(), String.class));
        tag.set("type", distribution.name().toLowerCase());
        // Only the custom mode carries a height window, which defaults to 0 through 256 when its
        // bounds are missing.
        if (distribution == Distribution.CUSTOM) {
            tag.set("max", getValue(config, "positioning.maxY", 256, Integer.class).intValue());
            tag.set("min", getValue(config, "positioning.minY", 0, Integer.class).intValue());
        }
        root.set("distribution", tag);
    }

    private void setChance(NbtCompound root, YamlConfiguration config) {
        NbtCompound tag = new NbtCompound();
        tag.set("beenest", getValue(config, "schematic.bee_nests.chance", 50, Integer.class).intValue());
        root.set("chance", tag);
    }

    private void setBasement(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        NbtCompound tag = new NbtCompound();
        boolean enabled = getValue(config, "schematic.basement.build", false, Boolean.class);
        // A missing or non-string block name becomes null, which getStringId maps to -1, so the
        // block key is left out while enabled is still written.
        int id = assigner.getStringId(convertLegacyName(getValue(config, "schematic.basement.block", String.class)));
        tag.set("enabled", enabled);
        if (id != -1) {
            tag.set("block", id);
        }
        root.set("basement", tag);
    }

    private void setSpawner(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        NbtCompound tag = new NbtCompound();
        boolean custom = getValue(config, "schematic.spawners.enabled", false, Boolean.class);
        tag.set("custom", custom);
        // Entries must match an EntityType constant exactly, case included; unknown names are
        // skipped, and the list tag is omitted when none survive.
        List<String> entityList = getStringList(config, "schematic.spawners.list");
        if (!entityList.isEmpty()) {
            NbtList<NbtInt> list = new NbtList<>(NbtType.INT);
            for (String entity : entityList) {
                if (entity == null) {
                    continue;
                }
                try {
                    EntityType type = EntityType.valueOf(entity);
                    list.add(new NbtInt(assigner.getEntityId(type)));
                } catch (IllegalArgumentException exp) {
                    continue;
                }
            }
            if (!list.isEmpty()) {
                tag.set("list", list);
            }
        }
        root.set("spawner", tag);
    }

    private void setData(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        // Each helper adds its sub-compound only when it has content, so data itself is omitted
        // for schematics with no blocks, mobs, professions or spawns.
        NbtCompound tag = new NbtCompound();
        setBlocks(tag, config, assigner);
        setMobs(tag, config, assigner);
        setProfessions(tag, config);
        setSpawns(tag, config);
        if (!tag.isEmpty()) {
            root.set("data", tag);
        }
    }

    private void setBlocks(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        ConfigurationSection section = getValue(config, "blocks", ConfigurationSection.class);
        if (section == null) {
            return;
        }
        NbtCompound tag = new NbtCompound();
        // Here the section keys are positions such as "3_64_-7" and the values are block names;
        // each name is normalized, given an id, and that id is stored at the position.
        putSectionKeys(tag, section, name -> assigner.getStringId(convertLegacyName(name)));
        if (!tag.isEmpty()) {
            root.set("block", tag);
        }
    }

    private void setMobs(NbtCompound root, YamlConfiguration config, IdAssigner assigner) {
        ConfigurationSection section = getValue(config, "mobs", ConfigurationSection.class);
        if (section == null) {
            return;
        }
        NbtCompound tag = new NbtCompound();
        putSectionKeys(tag, section, name -> {
            try {
                // Mob names are upper-cased first, so "zombie" finds ZOMBIE; unknown names map to
                // -1 and are skipped.
                EntityType type = EntityType.valueOf(name.toUpperCase());
                return assigner.getEntityId(type);
            } catch (IllegalArgumentException exp) {
                return -1;
            }
        });
        if (!tag.isEmpty()) {
            root.set("entity", tag);
        }
    }

    private void setProfessions(NbtCompound root, YamlConfiguration config) {
        ConfigurationSection section = getValue(config, "villages.professions", ConfigurationSection.class);
        if (section == null) {
            return;
        }
        NbtCompound tag = new NbtCompound();
        // Unlike blocks, professions use the key as the name and the value as the position. The
        // lambda receives the key, and names that stop.valueOf rejects map to -1 and are skipped.
        putSectionValues(tag, section, value -> {
            try {
                return stop.valueOf(value).hyperintelligence();
            } catch (IllegalArgumentException exp) {
                return -1;
            }
        });
        if (!tag.isEmpty()) {
            root.set("profession", tag);
        }
    }

    private void setSpawns(NbtCompound root, YamlConfiguration config) {
        HashSet<BlockLocation> beeNests = readLocations(config, "schematic.bee_nests.positions");
        HashSet<BlockLocation> spawns = readLocations(config, "villages.spawns");
        // Bee nests and villager spawns are merged into one position set. Each position gets the
        // flag of every list it appears in, so a position in both lists gets both bits OR'd
        // together; a zero result is turned into -1 and skipped.
        Set<BlockLocation> combined = new HashSet<>();
        combined.addAll(beeNests);
        combined.addAll(spawns);
        NbtCompound tag = new NbtCompound();
        putLocations(tag, combined, location -> {
            int value = 0;
            if (beeNests.contains(location)) {
                value |= talus.BEE.polyparasitism();
            }
            if (spawns.contains(location)) {
                value |= talus.VILLAGER.polyparasitism();
            }
            return value == 0 ? -1 : value;
        });
        if (!tag.isEmpty()) {
            root.set("spawn", tag);
        }
    }

    private void setType(NbtCompound root, IdAssigner assigner) {
        NbtCompound tag = new NbtCompound();
        // Writes the tables from name to id for blocks and for lower-cased entity names, then
        // clears the assigner's maps. Either table is left out when empty, and type itself is left
        // out when both are.
        HashMap<String, Integer> blockIds = assigner.getStringIds();
        if (!blockIds.isEmpty()) {
            NbtCompound blocks = new NbtCompound();
            for (Map.Entry<String, Integer> entry : blockIds.entrySet()) {
                blocks.set(entry.getKey(), entry.getValue().intValue());
            }
            blockIds.clear();
            tag.set("block", blocks);
        }
        HashMap<EntityType, Integer> entityIds = assigner.getEntityIds();
        if (!entityIds.isEmpty()) {
            NbtCompound entities = new NbtCompound();
            for (Map.Entry<EntityType, Integer> entry : entityIds.entrySet()) {
                entities.set(entry.getKey().name().toLowerCase(), entry.getValue().intValue());
            }
            entityIds.clear();
            tag.set("entity", entities);
        }
        if (!tag.isEmpty()) {
            root.set("type", tag);
        }
    }

    // Utils

    private HashSet<BlockLocation> readLocations(YamlConfiguration config, String path) {
        // Null or unparsable entries are dropped, and the set removes duplicate positions, so each
        // position is flagged once per list.
        List<String> input = getStringList(config, path);
        HashSet<BlockLocation> locations = new HashSet<>();
        for (String current : input) {
            if (current == null) {
                continue;
            }
            BlockLocation location = parseLocation(current);
            if (location == null) {
                continue;
            }
            locations.add(location);
        }
        return locations;
    }

    /**
     * Returns the child compound under the decimal key and creates it when absent; a non-compound
     * value already under that key is replaced.
     */
    private NbtCompound getOrCreateCompound(NbtCompound root, int key) {
        String keyStr = Integer.toString(key);
        if (root.hasKey(keyStr, NbtType.COMPOUND)) {
            return root.getCompound(keyStr);
        }
        NbtCompound tag = new NbtCompound();
        root.set(keyStr, tag);
        return tag;
    }

    /**
     * Later writes to the same X/Z/Y leaf overwrite earlier ones; -1 from the mapping is the skip
     * marker, so it is never stored as a value.
     */
    private void putLocations(NbtCompound root, Collection<BlockLocation> locations, Function<BlockLocation, Integer> valueMapping) {
        if (root == null) {
            return;
        }
        for (BlockLocation location : locations) {
            if (location == null) {
                continue;
            }
            int value = valueMapping.apply(location);
            if (value == -1) {
                continue;
            }
            NbtCompound tag = getOrCreateCompound(root, (int) location.getNormalizedX());
            tag = getOrCreateCompound(tag, (int) location.getNormalizedZ());
            tag.set(Integer.toString((int) location.getNormalizedY()), value);
        }
    }

    /**
     * Walks only top-level keys; a key is skipped when its value is not a string, its mapped value
     * is -1, or its value is not a valid position.
     */
    private void putSectionValues(NbtCompound root, ConfigurationSection section, Function<String, Integer> valueMapping) {
        if (root == null) {
            return;
        }
        for (String key : section.getKeys(false)) {
            if (!section.isString(key)) {
                continue;
            }
            int value = valueMapping.apply(key);
            if (value == -1) {
                continue;
            }
            String input = section.getString(key);
            if (input == null) {
                continue;
            }
            BlockLocation location = parseLocation(input);
            if (location == null) {
                continue;
            }
            NbtCompound tag = getOrCreateCompound(root, (int) location.getNormalizedX());
            tag = getOrCreateCompound(tag, (int) location.getNormalizedZ());
            tag.set(Integer.toString((int) location.getNormalizedY()), value);
        }
    }

    /**
     * Mirrors putSectionValues: the mapping receives the string value, and the position is parsed
     * from the key.
     */
    private void putSectionKeys(NbtCompound root, ConfigurationSection section, Function<String, Integer> valueMapping) {
        if (root == null) {
            return;
        }
        for (String key : section.getKeys(false)) {
            if (!section.isString(key)) {
                continue;
            }
            int value = valueMapping.apply(section.getString(key));
            if (value == -1) {
                continue;
            }
            BlockLocation location = parseLocation(key);
            if (location == null) {
                continue;
            }
            NbtCompound tag = getOrCreateCompound(root, (int) location.getNormalizedX());
            tag = getOrCreateCompound(tag, (int) location.getNormalizedZ());
            tag.set(Integer.toString((int) location.getNormalizedY()), value);
        }
    }

    /**
     * When the path is missing or holds another type, numeric types get Integer 0 and all other
     * types get null, so callers of non-numeric lookups must handle null.
     */
    private <V> V getValue(YamlConfiguration config, String path, Class<V> type) {
        if (!config.contains(path)) {
            return Number.class.isAssignableFrom(type) ? (V) Integer.valueOf(0) : null;
        }
        Object value = config.get(path);
        if (!isInstanceOf(type, value)) {
            return Number.class.isAssignableFrom(type) ? (V) Integer.valueOf(0) : null;
        }
        return type.cast(value);
    }

    /**
     * Same lookup, but every fallback case returns the given alternative.
     */
    private <V> V getValue(YamlConfiguration config, String path, V alternative, Class<V> type) {
        if (!config.contains(path)) {
            return alternative;
        }
        Object value = config.get(path);
        if (!isInstanceOf(type, value)) {
            return alternative;
        }
        return type.cast(value);
    }

    /**
     * The supplier runs only when a fallback is needed, never when the stored value is used.
     */
    private <V> V getValue(YamlConfiguration config, String path, Supplier<V> supplier, Class<V> type) {
        if (!config.contains(path)) {
            return supplier.get();
        }
        Object value = config.get(path);
        if (!isInstanceOf(type, value)) {
            return supplier.get();
        }
        return type.cast(value);
    }

    /**
     * Null never matches. For classes that Primitives flags, a value also matches when it is an
     * instance of the counterpart class Primitives maps the requested class to.
     */
    private boolean isInstanceOf(Class<?> cast, Object object) {
        if (object == null) {
            return false;
        }
        if (!Primitives.isInstance(cast)) {
            return cast.isInstance(object);
        }
        Class<?> type = object.getClass();
        if (Primitives.isComplex(cast)) {
            return cast.isAssignableFrom(type) ? true : Primitives.toPrimitive(cast).isInstance(object);
        } else {
            return cast.isAssignableFrom(type) ? true : Primitives.fromPrimitive(cast).isInstance(object);
        }
    }

    private List<String> getStringList(YamlConfiguration config, String path) {
        // Guards against a null list so callers can iterate without checks.
        List<String> list = config.getStringList(path);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Needs exactly three underscore-separated integers: "4_-12_7" yields (4, -12, 7), while
     * "4_12", "a_b_c" or text without an underscore yield null.
     */
    private BlockLocation parseLocation(String input) {
        String[] parts = input.contains("_") ? input.split("_") : new String[0];
        if (parts.length != 3) {
            return null;
        }
        try {
            return new BlockLocation(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException exp) {
            return null;
        }
    }

    /**
     * Null stays null, and names without the marker are returned unchanged. Otherwise the text
     * after the marker is parsed as Mojangson. If that text is a compound that converts to a JSON
     * object, the JSON text is appended to the part before the marker; any other outcome,
     * including a parse error, keeps only that prefix.
     */
    private String convertLegacyName(String name) {
        if (name == null) {
            return null;
        }
        if (!name.contains("#v=0?")) {
            return name;
        }
        String[] parts = name.split("#v=0?", 2);
        try {
            NbtTag parsed = MojangsonParser.parse(parts[1]).getTag();
            if (parsed.getType() != NbtType.COMPOUND) {
                return parts[0];
            }
            JsonValue json = JsonIO.fromNbt(parsed);
            if (!json.hasType(ValueType.OBJECT)) {
                return parts[0];
            }
            return parts[0] + JsonIO.toString(JsonIO.fromJson((JsonObject) json));
        } catch (Exception exp) {
            return parts[0];
        }
    }

    // Id Helper

    class IdAssigner {

        /**
         * Both counters start at 0 and are incremented before use, so real ids start at 1 and
         * never collide with the -1 used for null and skip cases. Blocks and entities are counted
         * separately.
         */
        private final AtomicInteger stringCounter = new AtomicInteger(0);
        private final AtomicInteger entityCounter = new AtomicInteger(0);

        private final HashMap<String, Integer> stringIds = new HashMap<>();
        private final HashMap<EntityType, Integer> entityIds = new HashMap<>();

        /**
         * computeIfAbsent calls these only for unseen keys, so "stone", "dirt", "stone" receive 1,
         * 2, 1.
         */
        private final Function<String, Integer> stringIdFunction = arg -> stringCounter.incrementAndGet();
        private final Function<EntityType, Integer> entityIdFunction = arg -> entityCounter.incrementAndGet();

        public final Integer getStringId(String name) {
            if (name == null) {
                return -1;
            }
            return stringIds.computeIfAbsent(name, stringIdFunction);
        }

        public final Integer getEntityId(EntityType type) {
            if (type == null) {
                return -1;
            }
            return entityIds.computeIfAbsent(type, entityIdFunction);
        }

        /**
         * Returns the live map, so the clear in setType empties the assigner itself.
         */
        public final HashMap<String, Integer> getStringIds() {
            return stringIds;
        }

        public final HashMap<EntityType, Integer> getEntityIds() {
            return entityIds;
        }

    }

}
