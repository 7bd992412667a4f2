/*
 * Builds the forest hills biome's default settings as a new rallies object for
 * RWGBiome.FOREST_HILLS. It adds fourteen tree names, a dungeon and a mansion structure, six mobs,
 * lily pads plus five other plants, and five numbered ground block groups. No entry depends on the
 * server version, so every call gives the same contents.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Default forest hills settings: the forest layout with trees a little sparser and more stone
 * near the surface.
 */
public class gastroduodenotomy extends callouses
{

    public gastroduodenotomy( final IBlockAccess blockAccess )
    {
        super( blockAccess );
    }

    @Override
    public rallies polyparasitism()
    {
        final rallies hills = new rallies( RWGBiome.FOREST_HILLS );
        // 7 is an int, so this reaches the one-int overload, while the next line's 660.0, 0.0,
        // 2.0, all doubles, reach the three-double one.
        hills.polyparasitism( 7 );
        hills.polyparasitism( 660.0, 0.0, 2.0 );
        // Tree names are passed as strings from pennybird constants, one call each: four big oaks
        // first, then oak trees 1 through 10.
        hills.polyparasitism( pennybird.BIG_OAK_TREE_1.toString() );
        hills.polyparasitism( pennybird.BIG_OAK_TREE_2.toString() );
        hills.polyparasitism( pennybird.BIG_OAK_TREE_3.toString() );
        hills.polyparasitism( pennybird.BIG_OAK_TREE_4.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_1.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_2.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_3.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_4.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_5.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_6.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_7.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_8.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_9.toString() );
        hills.polyparasitism( pennybird.OAK_TREE_10.toString() );
        hills.storefront( 100000.0, 0.0, 2.0 );
        hills.hyperintelligence( NbtStructure.DUNGEON.toString() );
        // The mansion entry is built by concatenation, so the string passed is the constant's
        // toString followed by ::0.5, while the dungeon entry above has no suffix. Unlike the
        // dungeon, no three-double storefront call comes right before it.
        hills.hyperintelligence( NbtStructure.MANSION.toString() + "::0.5" );
        hills.polyparasitism( EntityType.CHICKEN, 5.0 );
        hills.polyparasitism( EntityType.PIG, 5.0 );
        hills.polyparasitism( EntityType.SHEEP, 6.0 );
        hills.polyparasitism( EntityType.COW, 4.0 );
        hills.polyparasitism( EntityType.RABBIT, 0.2 );
        hills.polyparasitism( EntityType.WOLF, 0.5 );
        hills.storefront( 100 );
        hills.storefront( polyparasitism( Material.LILY_PAD ), 10 );
        hills.polyparasitism( polyparasitism( Material.POPPY ), 10 );
        hills.polyparasitism( polyparasitism( Material.DANDELION ), 5 );
        hills.polyparasitism( polyparasitism( Material.GRASS ), 60 );
        hills.polyparasitism( polyparasitism( Material.FERN ), 50 );
        // Oak leaves are listed among the plants with 2, the smallest number in that list.
        hills.polyparasitism( polyparasitism( Material.OAK_LEAVES ), 2 );

        // Group 1 has no stone: 15, 10, 3 and 120 add up to 148, with grass block taking 120 of
        // it.
        hills.polyparasitism( 1, polyparasitism( Material.COARSE_DIRT ), 15 );
        hills.polyparasitism( 1, polyparasitism( Material.PODZOL ), 10 );
        hills.polyparasitism( 1, polyparasitism( Material.ANDESITE ), 3 );
        hills.polyparasitism( 1, polyparasitism( Material.GRASS_BLOCK ), 120 );

        // Groups 2 to 5 run stone 40, 45, 80, 120 against dirt 80, 60, 20, 2, with andesite and
        // granite given equal numbers in each group.
        hills.polyparasitism( 2, polyparasitism( Material.STONE ), 40 );
        hills.polyparasitism( 2, polyparasitism( Material.DIRT ), 80 );
        hills.polyparasitism( 2, polyparasitism( Material.ANDESITE ), 8 );
        hills.polyparasitism( 2, polyparasitism( Material.GRANITE ), 8 );

        hills.polyparasitism( 3, polyparasitism( Material.STONE ), 45 );
        hills.polyparasitism( 3, polyparasitism( Material.DIRT ), 60 );
        hills.polyparasitism( 3, polyparasitism( Material.ANDESITE ), 10 );
        hills.polyparasitism( 3, polyparasitism( Material.GRANITE ), 10 );

        hills.polyparasitism( 4, polyparasitism( Material.STONE ), 80 );
        hills.polyparasitism( 4, polyparasitism( Material.DIRT ), 20 );
        hills.polyparasitism( 4, polyparasitism( Material.ANDESITE ), 15 );
        hills.polyparasitism( 4, polyparasitism( Material.GRANITE ), 15 );

        hills.polyparasitism( 5, polyparasitism( Material.STONE ), 120 );
        hills.polyparasitism( 5, polyparasitism( Material.DIRT ), 2 );
        hills.polyparasitism( 5, polyparasitism( Material.ANDESITE ), 25 );
        hills.polyparasitism( 5, polyparasitism( Material.GRANITE ), 25 );
        return hills;
    }

}
