/*
 * Describes the generation settings for the DEATH_LAND biome. One rallies object is created for
 * that biome and configured through a fixed sequence of calls that name tree and structure
 * entries, ground plants, and materials for numbered layers, then returned. Materials are turned
 * into block values by the inherited polyparasitism(Material) helper of callouses, which is built
 * with the block access passed to the constructor.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;

public class foregleam extends callouses {

    public foregleam(final IBlockAccess materials) {
        super(materials);
    }

    @Override
    public rallies polyparasitism() {
        // A new object is made per call, so callers get independent settings.
        final rallies generation = new rallies(RWGBiome.DEATH_LAND);
        generation.polyparasitism(6600.0d, 0.0d, 15.0d);
        // Tree entries are passed by their enum names via toString, not as enum values.
        generation.polyparasitism(pennybird.DEATH_TREE_1.toString());
        generation.polyparasitism(pennybird.DEATH_TREE_2.toString());
        generation.polyparasitism(pennybird.DEATH_TREE_3.toString());
        generation.polyparasitism(pennybird.DEATH_TREE_4.toString());
        generation.storefront(100000.0d, 0.0d, 6.0d);
        // The structure is likewise referenced by the name of its NbtStructure constant.
        generation.hyperintelligence(NbtStructure.DUNGEON.toString());
        generation.storefront(100);
        generation.storefront(polyparasitism(Material.LILY_PAD), 10);
        generation.polyparasitism(17);
        generation.polyparasitism(polyparasitism(Material.POPPY), 10);
        generation.polyparasitism(polyparasitism(Material.DANDELION), 5);
        generation.polyparasitism(polyparasitism(Material.GRASS), 60);
        generation.polyparasitism(polyparasitism(Material.FERN), 50);
        generation.polyparasitism(polyparasitism(Material.DEAD_BUSH), 10);
        generation.polyparasitism(polyparasitism(Material.DEAD_BUSH), 10);
        generation.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM), 12);
        generation.polyparasitism(polyparasitism(Material.RED_MUSHROOM), 12);
        // The leading integer groups materials into layers 1 to 5, and each material in a layer
        // carries its own number. The same materials recur with different numbers per layer; for
        // example, from layer 2 to layer 5, STONE rises through 30, 40, 70 and 120 while DIRT
        // falls from 90 to 2.
        generation.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 20);
        generation.polyparasitism(1, polyparasitism(Material.PODZOL), 35);
        generation.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 70);
        generation.polyparasitism(1, polyparasitism(Material.MYCELIUM), 15);
        generation.polyparasitism(1, polyparasitism(Material.CYAN_TERRACOTTA), 1);
        generation.polyparasitism(2, polyparasitism(Material.STONE), 30);
        generation.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        generation.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        generation.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
        generation.polyparasitism(3, polyparasitism(Material.STONE), 40);
        generation.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        generation.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        generation.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
        generation.polyparasitism(4, polyparasitism(Material.STONE), 70);
        generation.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        generation.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        generation.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
        generation.polyparasitism(5, polyparasitism(Material.STONE), 120);
        generation.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        generation.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        generation.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
        return generation;
    }

}
