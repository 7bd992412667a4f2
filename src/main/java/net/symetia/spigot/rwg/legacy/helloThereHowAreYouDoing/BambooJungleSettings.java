package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Bamboo jungle variant. Its layers 2 to 5 are identical to JungleSettings, and its trees and
 * panda value differ.
 */
public class BambooJungleSettings extends BiomeSettingsBase {

    public BambooJungleSettings(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public BiomeSettings createSettings() {
        BiomeSettings settings = new BiomeSettings(RWGBiome.BAMBOO_JUNGLE);
        // Trees
        settings.setTreeDensity(20, 0, 1);
        settings.addTree(TreeTypes.JUNGLE_TREE_1.toString(), 0.1);
        settings.addTree(TreeTypes.JUNGLE_TREE_2.toString(), 0.1);
        settings.addTree(TreeTypes.JUNGLE_TREE_3.toString(), 0.1);
        settings.addTree(TreeTypes.JUNGLE_TREE_6.toString(), 0.1);
        // Each bamboo entry takes 10 against 0.1 per jungle tree, so the three bamboo entries
        // outweigh the four jungle trees 30 to 0.4.
        settings.addTree(TreeTypes.BAMBOO_1.toString(), 10);
        settings.addTree(TreeTypes.BAMBOO_2.toString(), 10);
        settings.addTree(TreeTypes.BAMBOO_3.toString(), 10);
        // Spawn
        settings.setSpawnRate(0.50E6, 0, 1);
        // Structures
        settings.addStructure(NbtStructure.DUNGEON.toString());
        // The stronghold value travels inline after a "::" separator, giving the string
        // "<name>::0.075". The dungeon entry above carries none.
        settings.addStructure(NbtStructure.STRONGHOLD.toString() + "::" + 0.075);
        // Entities
        settings.addEntity(EntityType.CHICKEN, 2.5);
        settings.addEntity(EntityType.PIG, 2.5);
        settings.addEntity(EntityType.SHEEP, 3.0);
        settings.addEntity(EntityType.COW, 2.0);
        // PANDA is resolved by name only on minor version 14 or newer, because valueOf throws
        // IllegalArgumentException where the constant does not exist. Here it gets 5, against 0.1
        // in JungleSettings.
        if (Versions.getMinecraft().getMinor() >= 14) {
            settings.addEntity(EntityType.valueOf("PANDA"), 5);
        }
        settings.addEntity(EntityType.OCELOT, 0.4);
        settings.addEntity(EntityType.PARROT, 0.3);
        // Blocks
        settings.setSurfaceAttempts(100);
        settings.addSurfaceBlock(blockOf(Material.LILY_PAD), 10);
        // Feature Blocks
        settings.setGrassAttempts(6);
        settings.addBlock(blockOf(Material.GRASS), 60);
        settings.addBlock(blockOf(Material.FERN), 50);
        settings.addBlock(blockOf(Material.JUNGLE_LEAVES), 25);
        settings.addBlock(blockOf(Material.OAK_LEAVES), 10);
        // Layer Blocks
        settings.addLayerBlock(1, blockOf(Material.COARSE_DIRT), 15);
        settings.addLayerBlock(1, blockOf(Material.PODZOL), 100);
        settings.addLayerBlock(1, blockOf(Material.GRASS_BLOCK), 200);
        settings.addLayerBlock(2, blockOf(Material.STONE), 30);
        settings.addLayerBlock(2, blockOf(Material.DIRT), 110);
        settings.addLayerBlock(2, blockOf(Material.DIORITE), 8);
        settings.addLayerBlock(2, blockOf(Material.GRANITE), 8);
        settings.addLayerBlock(3, blockOf(Material.STONE), 40);
        settings.addLayerBlock(3, blockOf(Material.DIRT), 80);
        settings.addLayerBlock(3, blockOf(Material.DIORITE), 10);
        settings.addLayerBlock(3, blockOf(Material.GRANITE), 10);
        settings.addLayerBlock(4, blockOf(Material.STONE), 70);
        settings.addLayerBlock(4, blockOf(Material.DIRT), 40);
        settings.addLayerBlock(4, blockOf(Material.DIORITE), 15);
        settings.addLayerBlock(4, blockOf(Material.GRANITE), 15);
        settings.addLayerBlock(5, blockOf(Material.STONE), 120);
        settings.addLayerBlock(5, blockOf(Material.DIRT), 10);
        settings.addLayerBlock(5, blockOf(Material.DIORITE), 25);
        settings.addLayerBlock(5, blockOf(Material.GRANITE), 25);
        return settings;
    }

}
