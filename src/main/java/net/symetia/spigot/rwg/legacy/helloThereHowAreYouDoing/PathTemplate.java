/*
 * Holds a path string, records once whether it contains '%', and produces a resolved string or
 * File by replacing each "%key%" with its property's value.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;

public class PathTemplate {

    private final String path;
    private final boolean placeholders;

    public PathTemplate() {
        this("");
    }

    public PathTemplate(String path) {
        this.path = path;
        // The path must be non-null because contains is called on it; a single '%' is enough to
        // count as having placeholders.
        this.placeholders = this.path.contains("%");
    }

    public boolean hasPlaceholders() {
        return this.placeholders;
    }

    public boolean isNotEmpty() {
        return !this.path.isEmpty();
    }

    public String asString() {
        return this.path;
    }

    public File toFile() {
        return new File(this.path);
    }

    /**
     * Replacements run in argument order, so a value that contains another "%key%" can be replaced
     * by a later property, and unmatched placeholders stay as they are. Example: "worlds/%name%"
     * with name=alpha becomes "worlds/alpha".
     */
    public String resolve( IProperty<String>... properties ) {
        if (properties.length == 0) {
            return this.path;
        }
        String string = this.path;
        for (IProperty<String> property : properties) {
            string = string.replace("%" + property.getKey() + "%", property.getValue());
        }
        return string;
    }

    public File resolveFile( IProperty<String>... properties ) {
        return new File(this.resolve(properties));
    }

}
