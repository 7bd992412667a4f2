/*
 * Builds the savanna biome's default settings as a new rallies object for RWGBiome.SAVANNA. The
 * object is filled by a fixed run of overloaded calls: numeric settings, tree names, structure
 * entries, mobs, plants, then five numbered groups of ground blocks, each block with an int. Only
 * the pillager outpost entry depends on the running Minecraft version, and each call builds and
 * returns a fresh object.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Default savanna settings: the savanna hills layout on flat ground, with acacias a little denser
 * and more coarse dirt in the top layer.
 */
public class cytherean extends callouses
{

    public cytherean( final IBlockAccess blockAccess )
    {
        super( blockAccess );
    }

    @Override
    public rallies polyparasitism()
    {
        final rallies savanna = new rallies( RWGBiome.SAVANNA );
        // Java picks the overload by argument types. The int literal 15 reaches the one-int
        // method, while 660.0, 0.0, 2.0 on the next line, all doubles, reach a different one, so
        // writing 15.0 here would not call the same method.
        savanna.polyparasitism( 15 );
        savanna.polyparasitism( 660.0, 0.0, 2.0 );
        savanna.polyparasitism( pennybird.ACACIA_TREE_1.toString() );
        savanna.polyparasitism( pennybird.ACACIA_TREE_2.toString() );
        savanna.polyparasitism( pennybird.ACACIA_TREE_3.toString() );
        savanna.polyparasitism( pennybird.ACACIA_TREE_4.toString() );
        savanna.storefront( 100000.0, 0.0, 6.0 );
        savanna.hyperintelligence( NbtStructure.DUNGEON.toString() );
        // Pillager outposts exist from Minecraft 1.14 on.
        if ( Versions.getMinecraft().getMinor() >= 14 )
        {
            savanna.storefront( 200000.0, 0.0, 6.0 );
            savanna.hyperintelligence( NbtStructure.PILLAGER_OUTPOST.toString() );
        }
        // Mob numbers are doubles, so fractions work: the donkey's 0.05 is a hundredth of the
        // chicken's 5.0, and the seven entries add up to 21.25.
        savanna.polyparasitism( EntityType.CHICKEN, 5.0 );
        savanna.polyparasitism( EntityType.PIG, 5.0 );
        savanna.polyparasitism( EntityType.SHEEP, 6.0 );
        savanna.polyparasitism( EntityType.COW, 4.0 );
        savanna.polyparasitism( EntityType.LLAMA, 0.8 );
        savanna.polyparasitism( EntityType.HORSE, 0.4 );
        savanna.polyparasitism( EntityType.DONKEY, 0.05 );
        savanna.storefront( 100 );
        // Lily pads go through storefront with an int, a different method from the
        // polyparasitism(block, int) used for the other five plants, so they are not part of that
        // list.
        savanna.storefront( polyparasitism( Material.LILY_PAD ), 10 );
        savanna.polyparasitism( polyparasitism( Material.POPPY ), 10 );
        savanna.polyparasitism( polyparasitism( Material.DANDELION ), 5 );
        savanna.polyparasitism( polyparasitism( Material.GRASS ), 80 );
        savanna.polyparasitism( polyparasitism( Material.TALL_GRASS ), 10 );
        savanna.polyparasitism( polyparasitism( Material.DEAD_BUSH ), 10 );

        // The leading int picks the group, 1 to 5, and each block joins it with its number. Group
        // 1 adds up to 20 + 5 + 120 + 3 + 1 = 149, of which grass block has 120.
        savanna.polyparasitism( 1, polyparasitism( Material.COARSE_DIRT ), 20 );
        savanna.polyparasitism( 1, polyparasitism( Material.PODZOL ), 5 );
        savanna.polyparasitism( 1, polyparasitism( Material.GRASS_BLOCK ), 120 );
        savanna.polyparasitism( 1, polyparasitism( Material.SAND ), 3 );
        savanna.polyparasitism( 1, polyparasitism( Material.RED_SAND ), 1 );

        savanna.polyparasitism( 2, polyparasitism( Material.STONE ), 30 );
        savanna.polyparasitism( 2, polyparasitism( Material.DIRT ), 90 );
        savanna.polyparasitism( 2, polyparasitism( Material.ANDESITE ), 8 );
        savanna.polyparasitism( 2, polyparasitism( Material.GRANITE ), 8 );

        savanna.polyparasitism( 3, polyparasitism( Material.STONE ), 40 );
        savanna.polyparasitism( 3, polyparasitism( Material.DIRT ), 60 );
        savanna.polyparasitism( 3, polyparasitism( Material.ANDESITE ), 10 );
        savanna.polyparasitism( 3, polyparasitism( Material.GRANITE ), 10 );

        savanna.polyparasitism( 4, polyparasitism( Material.STONE ), 70 );
        savanna.polyparasitism( 4, polyparasitism( Material.DIRT ), 20 );
        savanna.polyparasitism( 4, polyparasitism( Material.ANDESITE ), 15 );
        savanna.polyparasitism( 4, polyparasitism( Material.GRANITE ), 15 );

        savanna.polyparasitism( 5, polyparasitism( Material.STONE ), 120 );
        savanna.polyparasitism( 5, polyparasitism( Material.DIRT ), 2 );
        savanna.polyparasitism( 5, polyparasitism( Material.ANDESITE ), 25 );
        savanna.polyparasitism( 5, polyparasitism( Material.GRANITE ), 25 );
        return savanna;
    }

}
