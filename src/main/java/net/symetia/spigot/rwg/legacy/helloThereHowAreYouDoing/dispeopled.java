/*
 * Default settings for the FOREST biome, built on callouses with the given block access.
 * polyparasitism returns a new rallies filled in order: one integer and three doubles, 14 oak tree
 * schematic names, three more doubles through storefront, and two NBT structures. After that come
 * six entity types with doubles, then storefront(100) with one lily pad entry, five plant entries,
 * and block lists for layers 1 to 5. The inherited polyparasitism(Material) wraps each material
 * before it is added.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class dispeopled extends callouses {

    public dispeopled(final IBlockAccess blockAccess) {
        super(blockAccess);
    }

    @Override
    public rallies polyparasitism() {
        final rallies config = new rallies(RWGBiome.FOREST);
        config.polyparasitism(6);
        config.polyparasitism(660.0, 0.0, 3.0);

        // Schematic names come from pennybird's toString: four big oak variants followed by ten
        // oak variants.
        config.polyparasitism(pennybird.BIG_OAK_TREE_1.toString());
        config.polyparasitism(pennybird.BIG_OAK_TREE_2.toString());
        config.polyparasitism(pennybird.BIG_OAK_TREE_3.toString());
        config.polyparasitism(pennybird.BIG_OAK_TREE_4.toString());

        config.polyparasitism(pennybird.OAK_TREE_1.toString());
        config.polyparasitism(pennybird.OAK_TREE_2.toString());
        config.polyparasitism(pennybird.OAK_TREE_3.toString());
        config.polyparasitism(pennybird.OAK_TREE_4.toString());
        config.polyparasitism(pennybird.OAK_TREE_5.toString());
        config.polyparasitism(pennybird.OAK_TREE_6.toString());
        config.polyparasitism(pennybird.OAK_TREE_7.toString());
        config.polyparasitism(pennybird.OAK_TREE_8.toString());
        config.polyparasitism(pennybird.OAK_TREE_9.toString());
        config.polyparasitism(pennybird.OAK_TREE_10.toString());

        config.storefront(100_000.0, 0.0, 2.0);

        config.hyperintelligence(NbtStructure.DUNGEON.toString());
        // The mansion name carries the suffix "::0.5"; the dungeon entry has none.
        config.hyperintelligence(NbtStructure.MANSION.toString() + "::0.5");

        // Each entity type is paired with a double; sheep has the largest (6.0) and rabbit the
        // smallest (0.2).
        config.polyparasitism(EntityType.CHICKEN, 5.0);
        config.polyparasitism(EntityType.PIG, 5.0);
        config.polyparasitism(EntityType.SHEEP, 6.0);
        config.polyparasitism(EntityType.COW, 4.0);
        config.polyparasitism(EntityType.RABBIT, 0.2);
        config.polyparasitism(EntityType.WOLF, 0.5);

        config.storefront(100);
        // The lily pad goes through storefront, unlike the plant entries that follow, which use
        // polyparasitism.
        config.storefront(polyparasitism(Material.LILY_PAD), 10);
        config.polyparasitism(polyparasitism(Material.POPPY), 10);
        config.polyparasitism(polyparasitism(Material.DANDELION), 5);
        config.polyparasitism(polyparasitism(Material.GRASS), 60);
        config.polyparasitism(polyparasitism(Material.FERN), 50);
        config.polyparasitism(polyparasitism(Material.OAK_LEAVES), 2);

        // The leading integer picks the layer. Layer 1 holds coarse dirt, podzol and grass block.
        config.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 5);
        config.polyparasitism(1, polyparasitism(Material.PODZOL), 10);
        config.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 120);

        // From layer 2 to 5, stone's integer rises (30, 40, 70, 120) while dirt's falls (90, 60,
        // 20, 2), and andesite and granite always share one value.
        config.polyparasitism(2, polyparasitism(Material.STONE), 30);
        config.polyparasitism(2, polyparasitism(Material.DIRT), 90);
        config.polyparasitism(2, polyparasitism(Material.ANDESITE), 8);
        config.polyparasitism(2, polyparasitism(Material.GRANITE), 8);

        config.polyparasitism(3, polyparasitism(Material.STONE), 40);
        config.polyparasitism(3, polyparasitism(Material.DIRT), 60);
        config.polyparasitism(3, polyparasitism(Material.ANDESITE), 10);
        config.polyparasitism(3, polyparasitism(Material.GRANITE), 10);

        config.polyparasitism(4, polyparasitism(Material.STONE), 70);
        config.polyparasitism(4, polyparasitism(Material.DIRT), 20);
        config.polyparasitism(4, polyparasitism(Material.ANDESITE), 15);
        config.polyparasitism(4, polyparasitism(Material.GRANITE), 15);

        config.polyparasitism(5, polyparasitism(Material.STONE), 120);
        config.polyparasitism(5, polyparasitism(Material.DIRT), 2);
        config.polyparasitism(5, polyparasitism(Material.ANDESITE), 25);
        config.polyparasitism(5, polyparasitism(Material.GRANITE), 25);

        return config;
    }

}
