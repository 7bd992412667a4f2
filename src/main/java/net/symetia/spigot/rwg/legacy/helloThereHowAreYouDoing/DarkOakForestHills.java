/*
 * Builds the settings for RWGBiome.DARK_OAK_FOREST_HILLS on one rallies object through a series of
 * overloaded calls, then returns it. Trees and mushrooms are named by pennybird constants as
 * strings, and structures by NbtStructure names. Spawns are an EntityType with a double. The
 * surface is numbered groups of Materials, turned into block values by the inherited
 * polyparasitism(Material).
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class DarkOakForestHills extends callouses {

    /**
     * Only hands the block access to callouses; all settings come from the method below.
     */
    public DarkOakForestHills(final IBlockAccess access) {
        super(access);
    }

    @SuppressWarnings("deprecation")
    @Override
    public rallies polyparasitism() {

        final rallies biome = new rallies(RWGBiome.DARK_OAK_FOREST_HILLS);
        biome.polyparasitism(800d, 0d, 1d);

        // Names are passed as the toString() of pennybird constants, and the two mushroom rows add
        // a second value, 0.3.
        biome.polyparasitism(pennybird.DARK_OAK_TREE_1.toString());
        biome.polyparasitism(pennybird.DARK_OAK_TREE_2.toString());
        biome.polyparasitism(pennybird.DARK_OAK_TREE_3.toString());
        biome.polyparasitism(pennybird.DARK_OAK_TREE_4.toString());
        biome.polyparasitism(pennybird.MUSHROOM_RED_1.toString(), 0.3d);
        biome.polyparasitism(pennybird.MUSHROOM_BROWN_1.toString(), 0.3d);

        biome.storefront(100000d, 0d, 6d);

        biome.hyperintelligence(NbtStructure.DUNGEON.toString());
        // The mansion entry appends "::0.5" to the structure name, so this string carries an extra
        // part after a double colon that the dungeon entry lacks.
        biome.hyperintelligence(NbtStructure.MANSION.toString() + "::0.5");

        // Each spawn pairs an EntityType with a double, and rabbit at 0.2 and wolf at 0.5 are the
        // lowest values here.
        biome.polyparasitism(EntityType.CHICKEN, 5d);
        biome.polyparasitism(EntityType.PIG, 5d);
        biome.polyparasitism(EntityType.SHEEP, 6d);
        biome.polyparasitism(EntityType.COW, 4d);
        biome.polyparasitism(EntityType.RABBIT, 0.2d);
        biome.polyparasitism(EntityType.WOLF, 0.5d);

        biome.storefront(100);
        biome.storefront(polyparasitism(Material.LILY_PAD), 10);

        biome.polyparasitism(12);

        // Surface & Surface Decoration
        biome.polyparasitism(polyparasitism(Material.GRASS), 60);
        biome.polyparasitism(polyparasitism(Material.FERN), 20);
        biome.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 2);
        biome.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 2);

        // Surfaces
        biome.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 15);
        biome.polyparasitism(1, polyparasitism(Material.PODZOL), 50);
        biome.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 120);
        // Groups 2 to 5 each list STONE, DIRT, ANDESITE and GRANITE. From group 2 to group 5,
        // STONE's number rises 30, 40, 70, 120, while DIRT's falls 90, 60, 20, 2.
        biome.polyparasitism(2, polyparasitism(Material.STONE), 30);
        biome.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        biome.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        biome.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        biome.polyparasitism(3, polyparasitism(Material.STONE), 40);
        biome.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        biome.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        biome.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        biome.polyparasitism(4, polyparasitism(Material.STONE), 70);
        biome.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        biome.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        biome.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        biome.polyparasitism(5, polyparasitism(Material.STONE), 120);
        biome.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        biome.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        biome.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        // Each call makes and fills a new object.
        return biome;

    }

}
