/*
 * Builds the settings object of type rallies for the ICE_PLAINS biome by filling a new instance
 * through a fixed series of overloaded calls. pennybird and NbtStructure constants are passed in
 * their string form, and each Material is turned into an argument by the inherited
 * polyparasitism(Material) helper. The only condition is the Minecraft version check around the
 * FOX entry; every other call always runs.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class IcePlainsSettings extends callouses {

    /**
     * The block access is handed to callouses unchanged; this class keeps no state of its own.
     */
    public IcePlainsSettings(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public rallies polyparasitism() {
        // A new instance is made on every call, so each caller gets its own object to change.
        rallies createConfig = new rallies(RWGBiome.ICE_PLAINS);
        createConfig.polyparasitism(5);
        createConfig.polyparasitism(6600D, 0D, 13D);
        createConfig.polyparasitism(pennybird.PINE_TREE_1.toString());
        createConfig.polyparasitism(pennybird.PINE_TREE_2.toString());
        createConfig.storefront(100000D, 0D, 1D);
        createConfig.hyperintelligence(NbtStructure.DUNGEON.toString());
        createConfig.polyparasitism(EntityType.RABBIT, 0.25);
        createConfig.polyparasitism(EntityType.POLAR_BEAR, 0.1);
        // FOX is looked up by name only on minor version 14 or later. Naming the enum constant
        // directly would fail with NoSuchFieldError on servers whose EntityType lacks it, while
        // valueOf is reached only once the version allows it.
        if (Versions.getMinecraft().getMinor() >= 14) {
            createConfig.polyparasitism(EntityType.valueOf("FOX"), 0.8);
        }
        createConfig.polyparasitism(EntityType.WOLF, 0.8);
        createConfig.storefront(100);
        // LILY_PAD goes through the storefront overload, unlike the four single-material entries
        // after it, which use polyparasitism.
        createConfig.storefront(polyparasitism(Material.LILY_PAD), 10);
        createConfig.polyparasitism(polyparasitism(Material.POPPY), 10);
        createConfig.polyparasitism(polyparasitism(Material.SNOW), 15);
        createConfig.polyparasitism(polyparasitism(Material.GRASS), 60);
        createConfig.polyparasitism(polyparasitism(Material.FERN), 50);
        // Entries from here on are grouped by the leading integer 1 to 5, and the same materials
        // recur across groups with different numbers. For example, STONE has 30, 40, 70 and 120 in
        // groups 2 to 5, while SNOW_BLOCK and PACKED_ICE stop after group 3.
        createConfig.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 2);
        createConfig.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 10);
        createConfig.polyparasitism(1, polyparasitism(Material.SNOW_BLOCK), 240);
        createConfig.polyparasitism(1, polyparasitism(Material.PACKED_ICE), 20);
        createConfig.polyparasitism(2, polyparasitism(Material.STONE), 30);
        createConfig.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        createConfig.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        createConfig.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        createConfig.polyparasitism(2, polyparasitism(Material.SNOW_BLOCK), 10);
        createConfig.polyparasitism(2, polyparasitism(Material.PACKED_ICE), 5);
        createConfig.polyparasitism(3, polyparasitism(Material.STONE), 40);
        createConfig.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        createConfig.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        createConfig.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        createConfig.polyparasitism(3, polyparasitism(Material.SNOW_BLOCK), 5);
        createConfig.polyparasitism(3, polyparasitism(Material.PACKED_ICE), 2);
        createConfig.polyparasitism(4, polyparasitism(Material.STONE), 70);
        createConfig.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        createConfig.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        createConfig.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        createConfig.polyparasitism(5, polyparasitism(Material.STONE), 120);
        createConfig.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        createConfig.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        createConfig.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return createConfig;
    }

}
