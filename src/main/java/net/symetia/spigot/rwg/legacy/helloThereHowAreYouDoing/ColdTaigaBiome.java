/*
 * Builds the settings for the cold taiga biome: a new rallies for RWGBiome.COLD_TAIGA is filled in
 * and returned. It receives four pine tree names, structure names, entity types with numbers,
 * decoration materials with numbers, and five numbered groups of block materials. The pillager
 * outpost and the fox are added only when the running Minecraft minor version is at least 14, so
 * the same code runs on older and newer servers.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ColdTaigaBiome extends callouses {

    public ColdTaigaBiome(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public rallies polyparasitism() {
        rallies info = new rallies(RWGBiome.COLD_TAIGA);
        // Set to 10 here, where the taiga hills settings use 8.
        info.polyparasitism(10);
        /*
         * Trees
         */
        info.polyparasitism(660d, 0d, 3d);
        // The four pine names are added after the three tree numbers, just as each structure name
        // below follows its own storefront numbers.
        info.polyparasitism(pennybird.PINE_TREE_1.toString());
        info.polyparasitism(pennybird.PINE_TREE_2.toString());
        info.polyparasitism(pennybird.PINE_TREE_3.toString());
        info.polyparasitism(pennybird.PINE_TREE_4.toString());
        /*
         * Structures
         */
        info.storefront(100000d, 0d, 6d);
        info.hyperintelligence(NbtStructure.DUNGEON.toString());
        // The outpost gets its own storefront call with 200000 before its name, while the dungeon
        // uses 100000; both share the 0 and the 6.
        if (Versions.getMinecraft().getMinor() >= 14) {
            info.storefront(200000d, 0d, 6d);
            info.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        /*
         * Entities
         */
        info.polyparasitism(EntityType.CHICKEN, 5d);
        info.polyparasitism(EntityType.PIG, 5d);
        info.polyparasitism(EntityType.SHEEP, 6d);
        info.polyparasitism(EntityType.COW, 4d);
        info.polyparasitism(EntityType.RABBIT, 0.25d);
        if (Versions.getMinecraft().getMinor() >= 14) {
            // FOX is looked up by name inside the version guard, because valueOf throws
            // IllegalArgumentException when the enum has no constant of that name.
            info.polyparasitism(EntityType.valueOf("FOX"), 0.8d);
        }
        info.polyparasitism(EntityType.WOLF, 0.8d);
        /*
         * Extra
         */
        info.storefront(100);
        info.storefront(polyparasitism(Material.LILY_PAD), 10);
        info.polyparasitism(polyparasitism(Material.POPPY), 10);
        info.polyparasitism(polyparasitism(Material.DANDELION), 5);
        info.polyparasitism(polyparasitism(Material.GRASS), 60);
        info.polyparasitism(polyparasitism(Material.FERN), 50);
        info.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 10);
        info.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 10);
        // SNOW with 30 is one of the entries that set this biome apart from taiga hills, which has
        // no snow decoration.
        info.polyparasitism(polyparasitism(Material.SNOW), 30);
        /*
         * Blocks
         */
        info.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 10);
        info.polyparasitism(1, polyparasitism(Material.PODZOL), 15);
        info.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 100);
        // In group 1 the snow block's 200 is twice the grass block's 100, and packed ice joins at
        // 15.
        info.polyparasitism(1, polyparasitism(Material.SNOW_BLOCK), 200);
        info.polyparasitism(1, polyparasitism(Material.PACKED_ICE), 15);

        // Across groups 2 to 5, stone rises from 30 to 40, 70 and 120, while dirt falls from 90 to
        // 60, 20 and 2.
        info.polyparasitism(2, polyparasitism(Material.STONE), 30);
        info.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        info.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        info.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        // Snow block and packed ice also appear in group 2, which the taiga hills settings leave
        // out.
        info.polyparasitism(2, polyparasitism(Material.SNOW_BLOCK), 10);
        info.polyparasitism(2, polyparasitism(Material.PACKED_ICE), 2);

        info.polyparasitism(3, polyparasitism(Material.STONE), 40);
        info.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        info.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        info.polyparasitism(3, polyparasitism(Material.GRANITE), 10);

        info.polyparasitism(4, polyparasitism(Material.STONE), 70);
        info.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        info.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        info.polyparasitism(4, polyparasitism(Material.GRANITE), 15);

        info.polyparasitism(5, polyparasitism(Material.STONE), 120);
        info.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        info.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        info.polyparasitism(5, polyparasitism(Material.GRANITE), 25);

        return info;
    }

}
