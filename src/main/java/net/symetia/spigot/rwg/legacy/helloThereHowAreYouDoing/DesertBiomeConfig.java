/*
 * Builds the desert biome's settings. Each call to polyparasitism creates a fresh rallies object
 * for RWGBiome.DESERT, feeds it fixed values through chained overloads and returns it. Structure
 * and cactus names go in as the toString() of enum constants. Materials pass through the inherited
 * polyparasitism(Material) before being added. The block calls that start with a number from 1 to
 * 5 form groups that match the layer comments.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class DesertBiomeConfig extends callouses {

    /**
     * The block access goes only to the superclass; this class keeps no state of its own.
     */
    public DesertBiomeConfig(IBlockAccess access) {
        super(access);
    }

    @Override
    public rallies polyparasitism() {
        rallies data = new rallies(RWGBiome.DESERT);
        data.polyparasitism(256);
        data.polyparasitism(660.0, 0.0, 3.0);
        // Cactus entries are given by name, each from a pennybird constant's toString().
        data.polyparasitism(pennybird.CACTUS_1.toString());
        data.polyparasitism(pennybird.CACTUS_2.toString());
        data.polyparasitism(pennybird.CACTUS_3.toString());
        data.storefront(1000000.0, 0.0, 2.0);
        // Four NbtStructure names are added this way, in the order DUNGEON, DESERT_RESERVOIR,
        // PYRAMID, DESERT_TEMPLE_1.
        data.hyperintelligence(NbtStructure.DUNGEON.toString());
        data.hyperintelligence(NbtStructure.DESERT_RESERVOIR.toString());
        data.hyperintelligence(NbtStructure.PYRAMID.toString());
        data.hyperintelligence(NbtStructure.DESERT_TEMPLE_1.toString());
        data.polyparasitism(EntityType.RABBIT, 0.25);
        data.storefront(100);
        data.storefront(polyparasitism(Material.LILY_PAD), 10);
        data.polyparasitism(polyparasitism(Material.DEAD_BUSH), 10);
        data.polyparasitism(polyparasitism(Material.DEAD_BUSH), 15);
        //BASIC LAYER
        data.polyparasitism(1, polyparasitism(Material.SAND), 250);
        // Group 1 holds only SAND and RED_SAND, with 250 and 10.
        data.polyparasitism(1, polyparasitism(Material.RED_SAND), 10);
        //SURFACE LAYER
        data.polyparasitism(2, polyparasitism(Material.STONE), 10);
        // Across groups 2 to 5, STONE's number rises 10, 30, 50, 90, while SAND's falls 60, 30,
        // 20, 5.
        data.polyparasitism(2, polyparasitism(Material.RED_SANDSTONE), 5);
        data.polyparasitism(2, polyparasitism(Material.SANDSTONE), 90);
        data.polyparasitism(2, polyparasitism(Material.SAND), 60);
        data.polyparasitism(2, polyparasitism(Material.RED_SAND), 5);
        data.polyparasitism(2, polyparasitism(Material.GRANITE), 10);
        data.polyparasitism(2, polyparasitism(Material.DIORITE), 10);
        data.polyparasitism(2, polyparasitism(Material.ANDESITE), 10);
        //LAYER 2
        data.polyparasitism(3, polyparasitism(Material.STONE), 30);
        data.polyparasitism(3, polyparasitism(Material.RED_SANDSTONE), 2);
        data.polyparasitism(3, polyparasitism(Material.SANDSTONE), 40);
        data.polyparasitism(3, polyparasitism(Material.SAND), 30);
        data.polyparasitism(3, polyparasitism(Material.RED_SAND), 2);
        data.polyparasitism(3, polyparasitism(Material.GRANITE), 15);
        data.polyparasitism(3, polyparasitism(Material.DIORITE), 15);
        data.polyparasitism(3, polyparasitism(Material.ANDESITE), 15);
        //LAYER 3
        data.polyparasitism(4, polyparasitism(Material.STONE), 50);
        // RED_SANDSTONE and RED_SAND appear only up to group 3; groups 4 and 5 leave them out.
        data.polyparasitism(4, polyparasitism(Material.SANDSTONE), 30);
        data.polyparasitism(4, polyparasitism(Material.SAND), 20);
        data.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        data.polyparasitism(4, polyparasitism(Material.DIORITE), 15);
        data.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        //LAYER 4
        data.polyparasitism(5, polyparasitism(Material.STONE), 90);
        data.polyparasitism(5, polyparasitism(Material.SANDSTONE), 15);
        data.polyparasitism(5, polyparasitism(Material.SAND), 5);
        data.polyparasitism(5, polyparasitism(Material.GRANITE), 10);
        data.polyparasitism(5, polyparasitism(Material.DIORITE), 10);
        data.polyparasitism(5, polyparasitism(Material.ANDESITE), 10);
        // Each call returns a new object, so callers never share one builder.
        return data;
    }

}
