/*
 * Builds the generation settings for RWGBiome.BAMBOO_JUNGLE as one rallies object and returns it
 * from polyparasitism(). A fixed series of calls fills it in groups: trees, spawn, structures,
 * entities, blocks, feature blocks and layer blocks. Every value is a constant, and only the panda
 * entry depends on the running server, through a minor-version check. Materials go through the
 * inherited single-argument polyparasitism before they are handed to settings.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class BambooJungleSettings extends callouses {

    /**
     * The block access is passed straight to callouses; this class keeps no fields of its own.
     */
    public BambooJungleSettings(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public rallies polyparasitism() {
        // A new rallies is created on every call, so two calls never return the same instance.
        rallies settings = new rallies(RWGBiome.BAMBOO_JUNGLE);
        // Trees
        settings.polyparasitism(20, 0, 1);
        // Each of the four jungle tree names carries 0.1, a hundredth of the 10 used for each
        // bamboo entry below; JungleSettings registers its jungle trees with no number at all.
        settings.polyparasitism(pennybird.JUNGLE_TREE_1.toString(), 0.1);
        settings.polyparasitism(pennybird.JUNGLE_TREE_2.toString(), 0.1);
        settings.polyparasitism(pennybird.JUNGLE_TREE_3.toString(), 0.1);
        settings.polyparasitism(pennybird.JUNGLE_TREE_6.toString(), 0.1);
        settings.polyparasitism(pennybird.BAMBOO_1.toString(), 10);
        settings.polyparasitism(pennybird.BAMBOO_2.toString(), 10);
        settings.polyparasitism(pennybird.BAMBOO_3.toString(), 10);
        // Spawn
        settings.storefront(0.50E6, 0, 1);
        // Structures
        settings.hyperintelligence(NbtStructure.DUNGEON.toString());
        // The 0.075 is not a separate argument. String concatenation turns it into a "::0.075"
        // suffix on the structure's string form, while DUNGEON above is registered without a
        // suffix.
        settings.hyperintelligence(NbtStructure.STRONGHOLD.toString() + "::" + 0.075);
        // Entities
        settings.polyparasitism(EntityType.CHICKEN, 2.5);
        settings.polyparasitism(EntityType.PIG, 2.5);
        settings.polyparasitism(EntityType.SHEEP, 3.0);
        settings.polyparasitism(EntityType.COW, 2.0);
        // PANDA is looked up by name with EntityType.valueOf, so the class does not refer to the
        // constant directly. The minor-version check skips the entry below 14, where valueOf would
        // throw IllegalArgumentException for an unknown name.
        if (Versions.getMinecraft().getMinor() >= 14) {
            settings.polyparasitism(EntityType.valueOf("PANDA"), 5);
        }
        settings.polyparasitism(EntityType.OCELOT, 0.4);
        settings.polyparasitism(EntityType.PARROT, 0.3);
        // Blocks
        settings.storefront(100);
        settings.storefront(polyparasitism(Material.LILY_PAD), 10);
        // Feature Blocks
        settings.polyparasitism(6);
        // The feature materials and their numbers match JungleSettings one for one; that class
        // adds POPPY and DANDELION before them.
        settings.polyparasitism(polyparasitism(Material.GRASS), 60);
        settings.polyparasitism(polyparasitism(Material.FERN), 50);
        settings.polyparasitism(polyparasitism(Material.JUNGLE_LEAVES), 25);
        settings.polyparasitism(polyparasitism(Material.OAK_LEAVES), 10);
        // Layer Blocks
        settings.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 15);
        // Index 1 uses COARSE_DIRT, PODZOL and GRASS_BLOCK at 15, 100 and 200. JungleSettings has
        // TERRACOTTA and DIORITE at this index in place of PODZOL.
        settings.polyparasitism(1, polyparasitism(Material.PODZOL), 100);
        settings.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 200);
        // Indices 2 to 5 repeat the same four materials. STONE's number climbs 30, 40, 70, 120
        // while DIRT's falls 110, 80, 40, 10, and DIORITE and GRANITE are equal to each other at
        // every index.
        settings.polyparasitism(2, polyparasitism(Material.STONE), 30);
        settings.polyparasitism(2, polyparasitism(Material.DIRT), 110);
        settings.polyparasitism(2, polyparasitism(Material.DIORITE), 8);
        settings.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        settings.polyparasitism(3, polyparasitism(Material.STONE), 40);
        settings.polyparasitism(3, polyparasitism(Material.DIRT), 80);
        settings.polyparasitism(3, polyparasitism(Material.DIORITE), 10);
        settings.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        settings.polyparasitism(4, polyparasitism(Material.STONE), 70);
        settings.polyparasitism(4, polyparasitism(Material.DIRT), 40);
        settings.polyparasitism(4, polyparasitism(Material.DIORITE), 15);
        settings.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        settings.polyparasitism(5, polyparasitism(Material.STONE), 120);
        settings.polyparasitism(5, polyparasitism(Material.DIRT), 10);
        settings.polyparasitism(5, polyparasitism(Material.DIORITE), 25);
        settings.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return settings;
    }

}
