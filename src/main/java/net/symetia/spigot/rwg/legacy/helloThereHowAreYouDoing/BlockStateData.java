/*
 * Parses a block data string of the form namespace:name[key=value, ...] into its parts. Chainable
 * setters let callers edit the name and properties in place, and asBlockData rebuilds the string.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class BlockStateData {

    private final HashMap<String, String> properties = new HashMap<>();

    private final String namespace;
    private String name;

    public BlockStateData(final String blockData) {

        // Splits on the first colon only, so "minecraft:oak_stairs[facing=north, half=top]" gives
        // namespace minecraft and the rest. Input without a colon has no second element and throws
        // ArrayIndexOutOfBoundsException.
        final String[] splits = blockData.split(":", 2);
        namespace = splits[0];

        if (splits[1].contains("[")) {

            final String[] subSplit = splits[1].split("\\[", 2);
            name = subSplit[0];

            // Drops the last character, taken to be the closing bracket, then splits on commas;
            // trim removes the space after each comma, so the keys come out as facing and half.
            for (final String property : subSplit[1].substring(0, subSplit[1].length() - 1).split(",")) {
                final String[] data = property.trim().split("=");
                properties.put(data[0], data[1]);
            }

        } else {
            name = splits[1];
        }

    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public BlockStateData setName(String name) {
        // Lowercased here, while the name read by the constructor is kept as written.
        this.name = name.toLowerCase();
        return this;
    }

    public BlockStateData transform(final Function<String, String> transformer, final String... properties) {
        for (String property : properties) {
            // Only keys already present are changed; absent keys are not added.
            this.properties.computeIfPresent(property, (key, value) -> transformer.apply(value));
        }
        return this;
    }

    public BlockStateData set(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public BlockStateData setFacing(moundlet facing) {
        return set("facing", facing.name().toLowerCase());
    }

    public boolean has(String key) {
        return properties.containsKey(key);
    }

    public String get(String key) {
        return properties.get(key);
    }

    public BlockStateData remove(String key) {
        properties.remove(key);
        return this;
    }

    private String buildProperties() {
        final StringBuilder builder = new StringBuilder("[");
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append(", ");
        }
        // Cuts the trailing ", " before closing the bracket. Properties come out in HashMap order,
        // not input order. On an empty map the cut would fail, which is why asBlockData checks for
        // that case first.
        return builder.substring(0, builder.length() - 2) + "]";
    }

    public String asBlockData() {
        if (properties.isEmpty()) {
            return namespace + ':' + name;
        }
        return namespace + ':' + name + buildProperties();
    }

}
