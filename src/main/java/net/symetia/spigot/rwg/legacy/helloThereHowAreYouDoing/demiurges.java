/*
 * Builds the extreme mountains biome's default settings as a new rallies object for
 * RWGBiome.EXTREME_MOUNTAINS, using the same kind of overloaded calls as the savanna and forest
 * hills defaults. There is no version check here, so every call yields the same entries whatever
 * the server version.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Default extreme mountains settings: the extreme hills layout with fewer pines and more bare
 * stone and gravel on top, as on gravelly mountains.
 */
public class demiurges extends callouses
{

    public demiurges( final IBlockAccess blockAccess )
    {
        super( blockAccess );
    }

    @Override
    public rallies polyparasitism()
    {
        final rallies mountains = new rallies( RWGBiome.EXTREME_MOUNTAINS );
        mountains.polyparasitism( 15 );
        mountains.polyparasitism( 6600.0, 0.0, 20.0 );
        mountains.polyparasitism( pennybird.PINE_TREE_1.toString() );
        mountains.polyparasitism( pennybird.PINE_TREE_2.toString() );
        // Each three-double storefront call in these biome defaults comes right before one
        // hyperintelligence call naming a structure, so the two are written as a pair; here
        // 100000.0, 0.0, 1.0 goes with the dungeon.
        mountains.storefront( 100000.0, 0.0, 1.0 );
        mountains.hyperintelligence( NbtStructure.DUNGEON.toString() );
        // Only five mobs are listed here, with no horse or donkey entry, and their numbers add up
        // to 20.8.
        mountains.polyparasitism( EntityType.CHICKEN, 5.0 );
        mountains.polyparasitism( EntityType.PIG, 5.0 );
        mountains.polyparasitism( EntityType.SHEEP, 6.0 );
        mountains.polyparasitism( EntityType.COW, 4.0 );
        mountains.polyparasitism( EntityType.LLAMA, 0.8 );
        mountains.storefront( 100 );
        mountains.storefront( polyparasitism( Material.LILY_PAD ), 10 );
        mountains.polyparasitism( polyparasitism( Material.POPPY ), 5 );
        mountains.polyparasitism( polyparasitism( Material.DANDELION ), 5 );
        mountains.polyparasitism( polyparasitism( Material.GRASS ), 60 );
        mountains.polyparasitism( polyparasitism( Material.FERN ), 50 );

        // Group 1 mixes stone and gravel in with the grass block. Its numbers 10, 100, 30, 40 and
        // 5 give 185 in all, so gravel's 40 is larger than stone's 30.
        mountains.polyparasitism( 1, polyparasitism( Material.COARSE_DIRT ), 10 );
        mountains.polyparasitism( 1, polyparasitism( Material.GRASS_BLOCK ), 100 );
        mountains.polyparasitism( 1, polyparasitism( Material.STONE ), 30 );
        mountains.polyparasitism( 1, polyparasitism( Material.GRAVEL ), 40 );
        mountains.polyparasitism( 1, polyparasitism( Material.ANDESITE ), 5 );

        mountains.polyparasitism( 2, polyparasitism( Material.STONE ), 50 );
        mountains.polyparasitism( 2, polyparasitism( Material.DIRT ), 60 );
        mountains.polyparasitism( 2, polyparasitism( Material.GRAVEL ), 20 );
        mountains.polyparasitism( 2, polyparasitism( Material.ANDESITE ), 8 );
        mountains.polyparasitism( 2, polyparasitism( Material.GRANITE ), 8 );

        // From here on gravel is gone: groups 3 to 5 hold only stone, dirt, andesite and granite,
        // with stone rising 60, 80, 120 and dirt falling 40, 15, 2.
        mountains.polyparasitism( 3, polyparasitism( Material.STONE ), 60 );
        mountains.polyparasitism( 3, polyparasitism( Material.DIRT ), 40 );
        mountains.polyparasitism( 3, polyparasitism( Material.ANDESITE ), 10 );
        mountains.polyparasitism( 3, polyparasitism( Material.GRANITE ), 10 );

        mountains.polyparasitism( 4, polyparasitism( Material.STONE ), 80 );
        mountains.polyparasitism( 4, polyparasitism( Material.DIRT ), 15 );
        mountains.polyparasitism( 4, polyparasitism( Material.ANDESITE ), 15 );
        mountains.polyparasitism( 4, polyparasitism( Material.GRANITE ), 15 );

        mountains.polyparasitism( 5, polyparasitism( Material.STONE ), 120 );
        mountains.polyparasitism( 5, polyparasitism( Material.DIRT ), 2 );
        mountains.polyparasitism( 5, polyparasitism( Material.ANDESITE ), 25 );
        mountains.polyparasitism( 5, polyparasitism( Material.GRANITE ), 25 );
        return mountains;
    }

}
