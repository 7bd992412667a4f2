package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class BiomeSettingsProviderSwamp extends BiomeSettingsProvider {
    
    
    public BiomeSettingsProviderSwamp(IBlockAccess access) {
        super(access);
    }
    
    @Override
    public BiomeSettings createSettings() {
        
        BiomeSettings settings = new BiomeSettings(RWGBiome.SWAMPLAND_HILLS);
        
        // Size, scale, rarity and weights are fixed defaults for SWAMPLAND_HILLS.
        settings.setSize(14);
        settings.setScale(6600, 0, 22);
        
        settings.addTree(TreeFeature.SWAMP_TREE_1.toString());
        settings.addTree(TreeFeature.SWAMP_TREE_2.toString());
        settings.addTree(TreeFeature.SWAMP_TREE_3.toString());
        settings.addTree(TreeFeature.SWAMP_TREE_4.toString());
        
        // Tree rarity, read the same way as setScale's three arguments.
        settings.setRarity(100000, 0, 6);
        
        settings.addStructure(NbtStructure.DUNGEON.toString());
        
        settings.addSpawn(EntityType.CHICKEN, 5);
        settings.addSpawn(EntityType.PIG, 5);
        settings.addSpawn(EntityType.SHEEP, 6);
        settings.addSpawn(EntityType.COW, 4);
        
        settings.setCount(100);
        
        // The trailing numbers are relative weights within each group. For example, grass 60
        // against fern 50.
        settings.addWaterBlock(dataOf(Material.LILY_PAD), 10);
        
        settings.addBlock(dataOf(Material.POPPY), 10);
        settings.addBlock(dataOf(Material.DANDELION), 5);
        
        settings.addBlock(dataOf(Material.GRASS), 60);
        settings.addBlock(dataOf(Material.FERN), 50);
        
        // Layers run from 1 at the surface downward. Deeper layers shift their weight from dirt
        // toward stone, with stone going from 30 to 125.
        settings.addLayerBlock(1, dataOf(Material.COARSE_DIRT), 2);
        settings.addLayerBlock(1, dataOf(Material.PODZOL), 25);
        settings.addLayerBlock(1, dataOf(Material.GRASS_BLOCK), 120);
        settings.addLayerBlock(1, dataOf(Material.GRANITE), 5);
        
        settings.addLayerBlock(2, dataOf(Material.STONE), 30);
        settings.addLayerBlock(2, dataOf(Material.DIRT), 80);
        settings.addLayerBlock(2, dataOf(Material.ANDESITE), 8);
        settings.addLayerBlock(2, dataOf(Material.GRANITE), 8);
        
        settings.addLayerBlock(3, dataOf(Material.STONE), 45);
        settings.addLayerBlock(3, dataOf(Material.DIRT), 60);
        settings.addLayerBlock(3, dataOf(Material.ANDESITE), 10);
        settings.addLayerBlock(3, dataOf(Material.GRANITE), 10);
        
        settings.addLayerBlock(4, dataOf(Material.STONE), 75);
        settings.addLayerBlock(4, dataOf(Material.DIRT), 20);
        settings.addLayerBlock(4, dataOf(Material.ANDESITE), 15);
        settings.addLayerBlock(4, dataOf(Material.GRANITE), 15);
        
        settings.addLayerBlock(5, dataOf(Material.STONE), 125);
        settings.addLayerBlock(5, dataOf(Material.DIRT), 2);
        settings.addLayerBlock(5, dataOf(Material.ANDESITE), 25);
        settings.addLayerBlock(5, dataOf(Material.GRANITE), 25);
        
        return settings;
        
    }
    
}
