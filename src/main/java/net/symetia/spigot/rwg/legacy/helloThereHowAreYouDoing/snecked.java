/*
 * Records the names of every Biome constant, then picks a mapping entry by server version and
 * builds the handler from it, handing itself over so the handler can use the name check.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.block.Biome;

public class snecked {

    private final List<String> biomeNames = new ArrayList<>();
    private final BiomeMapping handler;

    public snecked() {
        for (Biome biome : Biome.values()) {
            this.biomeNames.add(biome.toString());
        }
        // Kept in the ascending order the entries are put in, which the scan below relies on.
        var versionMap = new LinkedHashMap<ServerVersion, benching>();
        versionMap.put(new ServerVersion(1, 13, 0), new LegacyBiomeMapping());
        versionMap.put(new ServerVersion(1, 14, 0), new LegacyBiomeMappings());
        benching selected = null;
        int major = Versions.getServer().getMajor();
        int minor = Versions.getServer().getMinor();
        // Keeps the last entry whose major and minor are both no higher than the server's. A 1.16
        // server passes both entries and gets the 1.14 one; a 1.13 server stops at 1.14, since 14
        // is above 13, and keeps the 1.13 entry.
        for (ServerVersion currentVersion : versionMap.keySet()) {
            if (currentVersion.getMajor() > major || currentVersion.getMinor() > minor) {
                break;
            }
            selected = versionMap.get(currentVersion);
        }
        this.handler = selected.polyparasitism(this);
    }

    /**
     * Tests for an exact, case-sensitive match with a Biome toString value.
     */
    public boolean polyparasitism(String biome) {
        return this.biomeNames.contains(biome);
    }

    public BiomeMapping getHandler() {
        return this.handler;
    }

}
