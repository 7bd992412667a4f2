package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Standard jungle. All six jungle trees are registered, and flowers appear among the features.
 */
public class JungleSettings extends BiomeSettingsBase {

    public JungleSettings(IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public BiomeSettings createSettings() {
        BiomeSettings settings = new BiomeSettings(RWGBiome.JUNGLE);
        // Grass
        settings.setGrassAttempts(6);
        // Trees
        settings.setTreeDensity(660, 0, 3);
        // The single-argument overload gives no per-tree value, so all six jungle trees are added
        // alike.
        settings.addTree(TreeTypes.JUNGLE_TREE_1.toString());
        settings.addTree(TreeTypes.JUNGLE_TREE_2.toString());
        settings.addTree(TreeTypes.JUNGLE_TREE_3.toString());
        settings.addTree(TreeTypes.JUNGLE_TREE_4.toString());
        settings.addTree(TreeTypes.JUNGLE_TREE_5.toString());
        settings.addTree(TreeTypes.JUNGLE_TREE_6.toString());
        // Spawn
        settings.setSpawnRate(100000, 0, 2);
        // Structures
        settings.addStructure(NbtStructure.DUNGEON.toString());
        // Both temple variants are registered as separate entries.
        settings.addStructure(NbtStructure.JUNGLE_TEMPLE_1.toString());
        settings.addStructure(NbtStructure.JUNGLE_TEMPLE_2.toString());
        // Entities
        settings.addEntity(EntityType.CHICKEN, 5);
        settings.addEntity(EntityType.PIG, 5);
        settings.addEntity(EntityType.SHEEP, 6);
        settings.addEntity(EntityType.COW, 4);
        // Same version gate as in BambooJungleSettings. The panda value here is 0.1, so pandas
        // stay rare outside the bamboo jungle.
        if (Versions.getMinecraft().getMinor() >= 14) {
            settings.addEntity(EntityType.valueOf("PANDA"), 0.1);
        }
        settings.addEntity(EntityType.OCELOT, 0.4);
        settings.addEntity(EntityType.PARROT, 0.3);
        // Surface
        settings.setSurfaceAttempts(100);
        settings.addSurfaceBlock(blockOf(Material.LILY_PAD), 10);
        // Features
        settings.addBlock(blockOf(Material.POPPY), 10);
        settings.addBlock(blockOf(Material.DANDELION), 5);
        settings.addBlock(blockOf(Material.GRASS), 60);
        settings.addBlock(blockOf(Material.FERN), 50);
        settings.addBlock(blockOf(Material.JUNGLE_LEAVES), 25);
        settings.addBlock(blockOf(Material.OAK_LEAVES), 10);
        // Layers
        settings.addLayerBlock(1, blockOf(Material.COARSE_DIRT), 15);
        settings.addLayerBlock(1, blockOf(Material.TERRACOTTA), 5);
        settings.addLayerBlock(1, blockOf(Material.GRASS_BLOCK), 170);
        settings.addLayerBlock(1, blockOf(Material.DIORITE), 2);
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
