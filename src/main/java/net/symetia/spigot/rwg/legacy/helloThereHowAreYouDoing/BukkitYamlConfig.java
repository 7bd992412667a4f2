/*
 * Reads and writes a YAML file through Bukkit's YamlConfiguration and moves the values between
 * that tree and the inherited section state. load reads the file as UTF-8, parses it and passes
 * the tree to the inherited polyparasitism. save fills the tree with the inherited storefront and
 * writes it. Both then empty the configuration's backing map by reflection, so the
 * YamlConfiguration holds data only for the length of one call.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.StringReader;
import java.util.Map;
import java.util.Scanner;

import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseConfig;
import net.symetia.spigot.rwg.legacy.shaded.synapi.reflection.AbstractReflect;
import net.symetia.spigot.rwg.legacy.shaded.synapi.reflection.Reflect;

import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.YamlConfiguration;

public class BukkitYamlConfig extends BukkitYamlSection implements BaseConfig {

    /**
     * Reflective handle on MemorySection's "map" field. It is used after each load and save to
     * clear the entries held by yaml.
     */
    private static final AbstractReflect mapAccess = new Reflect(MemorySection.class).searchField("map", "map");

    private final YamlConfiguration yaml = new YamlConfiguration();

    public BukkitYamlConfig() {
        super("");
        yaml.options().copyHeader(true);
    }

    @Override
    public void load(final File file) {
        try {
            // A missing file is not an error: the current values stay as they are.
            if (!file.exists()) {
                return;
            }
            final Scanner scanner = new Scanner(file, "UTF-8");
            final StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine());
                builder.append('\n');
            }
            scanner.close();
            // Lines are rejoined with '\n'. YAML rejects tabs in indentation, so each tab becomes
            // two spaces before parsing.
            final String content = builder.toString().replace("\t", "  ");
            // Every line adds at least '\n', so only a file with no lines at all reaches this
            // return.
            if (content.isEmpty()) {
                return;
            }
            try (final StringReader reader = new StringReader(content)) {
                yaml.load(reader);
            }
            // The map is cleared after the tree is handed over, so keys from this load cannot leak
            // into a later load or save.
            polyparasitism(yaml);
            ((Map<String, ?>) mapAccess.getFieldValue("map", yaml)).clear();
        } catch (final Throwable throwable) {
            // Checked exceptions such as IOException reach the caller unchanged, even though no
            // throws clause declares them.
            throw rethrow(throwable);
        }
    }

    @Override
    public void save(final File file) {
        try {
            storefront(yaml);
            yaml.save(file);
            ((Map<String, ?>) mapAccess.getFieldValue("map", yaml)).clear();
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown as is; the return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
