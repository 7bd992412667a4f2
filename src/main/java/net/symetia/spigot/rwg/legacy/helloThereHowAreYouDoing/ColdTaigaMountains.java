/*
 * Builds the configuration for RWGBiome.COLD_TAIGA_MOUNTAINS by calling a fixed sequence of
 * setters on a new rallies instance. Some entries are added only when the running Minecraft minor
 * version is 14 or higher. The constructor hands the block access to the superclass. Each Material
 * is passed through the inherited one-argument polyparasitism before it reaches the config. Every
 * call returns a freshly built config, so edits here affect only configs built afterwards.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ColdTaigaMountains extends callouses {

    public ColdTaigaMountains(IBlockAccess access) {
        super(access);
    }

    @Override
    public rallies polyparasitism() {
        rallies biomeConfig = new rallies(RWGBiome.COLD_TAIGA_MOUNTAINS);
        biomeConfig.polyparasitism(15);
        biomeConfig.polyparasitism(6600D, 0D, 22D);
        biomeConfig.polyparasitism(pennybird.PINE_TREE_1.toString());
        biomeConfig.polyparasitism(pennybird.PINE_TREE_2.toString());
        biomeConfig.polyparasitism(pennybird.PINE_TREE_3.toString());
        biomeConfig.polyparasitism(pennybird.PINE_TREE_4.toString());
        biomeConfig.storefront(100000D, 0D, 6D);
        biomeConfig.hyperintelligence(NbtStructure.DUNGEON.toString());
        // The storefront call and its hyperintelligence call sit inside the same guard, so the
        // pillager outpost pair is added together or not at all, just like the dungeon pair above
        // it.
        if (Versions.getMinecraft().getMinor() >= 14) {
            biomeConfig.storefront(200000D, 0D, 6D);
            biomeConfig.hyperintelligence(NbtStructure.PILLAGER_OUTPOST.toString());
        }
        biomeConfig.polyparasitism(EntityType.CHICKEN , 5D);
        biomeConfig.polyparasitism(EntityType.PIG , 5D);
        biomeConfig.polyparasitism(EntityType.SHEEP , 6D);
        biomeConfig.polyparasitism(EntityType.COW , 4D);
        biomeConfig.polyparasitism(EntityType.RABBIT , 0.25D);
        if (Versions.getMinecraft().getMinor() >= 14) {
            // FOX is looked up by name, so the constant is resolved only at runtime. The guard
            // keeps valueOf from running, and from throwing IllegalArgumentException, on an
            // EntityType that lacks the name.
            biomeConfig.polyparasitism(EntityType.valueOf("FOX") , 0.8D);
        }
        biomeConfig.polyparasitism(EntityType.WOLF , 0.8D);

        biomeConfig.storefront(100);

        // LILY_PAD goes through storefront with an integer, unlike the plant materials below,
        // which use polyparasitism.
        biomeConfig.storefront(polyparasitism(Material.LILY_PAD) , 10);

        biomeConfig.polyparasitism(polyparasitism(Material.POPPY) , 10);
        biomeConfig.polyparasitism(polyparasitism(Material.DANDELION) , 5);
        biomeConfig.polyparasitism(polyparasitism(Material.GRASS) , 60);
        biomeConfig.polyparasitism(polyparasitism(Material.FERN) , 50);
        biomeConfig.polyparasitism(polyparasitism(Material.BROWN_MUSHROOM) , 10);
        biomeConfig.polyparasitism(polyparasitism(Material.RED_MUSHROOM) , 10);
        biomeConfig.polyparasitism(polyparasitism(Material.SNOW) , 30);

        // This overload takes a leading integer, 1 to 5 here. Materials repeat across groups with
        // different numbers. For example, STONE gets 30, 40, 70 and 120 in groups 2 to 5, while
        // DIRT goes 90, 60, 20, 2.
        biomeConfig.polyparasitism(1 , polyparasitism(Material.COARSE_DIRT) , 10);
        biomeConfig.polyparasitism(1 , polyparasitism(Material.PODZOL) , 15);
        biomeConfig.polyparasitism(1 , polyparasitism(Material.GRASS_BLOCK) , 100);
        biomeConfig.polyparasitism(1 , polyparasitism(Material.SNOW_BLOCK) , 200);
        biomeConfig.polyparasitism(1 , polyparasitism(Material.PACKED_ICE) , 15);
        biomeConfig.polyparasitism(1 , polyparasitism(Material.ANDESITE) , 6);

        biomeConfig.polyparasitism(2 , polyparasitism(Material.STONE) , 30);
        biomeConfig.polyparasitism(2 , polyparasitism(Material.DIRT) , 90);
        biomeConfig.polyparasitism(2 , polyparasitism(Material.ANDESITE) , 8);
        biomeConfig.polyparasitism(2 , polyparasitism(Material.GRANITE) , 8);
        biomeConfig.polyparasitism(2 , polyparasitism(Material.SNOW_BLOCK) , 10);
        biomeConfig.polyparasitism(2 , polyparasitism(Material.PACKED_ICE) , 2);

        biomeConfig.polyparasitism(3 , polyparasitism(Material.STONE) , 40);
        biomeConfig.polyparasitism(3 , polyparasitism(Material.DIRT) , 60);
        biomeConfig.polyparasitism(3 , polyparasitism(Material.ANDESITE) , 10);
        biomeConfig.polyparasitism(3 , polyparasitism(Material.GRANITE) , 10);

        biomeConfig.polyparasitism(4 , polyparasitism(Material.STONE) , 70);
        biomeConfig.polyparasitism(4 , polyparasitism(Material.DIRT) , 20);
        biomeConfig.polyparasitism(4 , polyparasitism(Material.ANDESITE) , 15);
        biomeConfig.polyparasitism(4 , polyparasitism(Material.GRANITE) , 15);

        biomeConfig.polyparasitism(5 , polyparasitism(Material.STONE) , 120);
        biomeConfig.polyparasitism(5 , polyparasitism(Material.DIRT) , 2);
        biomeConfig.polyparasitism(5 , polyparasitism(Material.ANDESITE) , 25);
        biomeConfig.polyparasitism(5 , polyparasitism(Material.GRANITE) , 25);

        return biomeConfig;

    }

}
