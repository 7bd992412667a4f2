package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Default swampland settings: the swamp hills layout on flat ground, with denser swamp trees, more
 * lily pads, blue orchids, clay under the surface and witch huts.
 */
public class thoracodidymus extends callouses
{

    public thoracodidymus( final IBlockAccess blockAccess )
    {
        super( blockAccess );
    }

    @Override
    public rallies polyparasitism()
    {
        final rallies swamp = new rallies( RWGBiome.SWAMPLAND );
        // Sets the overlay chance to 10 instead of the default 25.
        swamp.polyparasitism( 10 );
        // The arguments are chance, up, down: tree chance 660 with up 0 and down 3.
        swamp.polyparasitism( 660.0, 0.0, 3.0 );
        // There is no "::" suffix, so each tree takes treeWeight, which is still the default 1
        // here.
        swamp.polyparasitism( pennybird.SWAMP_TREE_1.toString() );
        swamp.polyparasitism( pennybird.SWAMP_TREE_2.toString() );
        swamp.polyparasitism( pennybird.SWAMP_TREE_3.toString() );
        swamp.polyparasitism( pennybird.SWAMP_TREE_4.toString() );
        // Structure chance 100000 with up 0 and down 6.
        swamp.storefront( 100000.0, 0.0, 6.0 );
        // Both structures take structureWeight, the default 1.
        swamp.hyperintelligence( NbtStructure.DUNGEON.toString() );
        swamp.hyperintelligence( NbtStructure.WITCH_HUT.toString() );
        // These weights are given explicitly, so mobWeight plays no part; together they sum to
        // 20.5.
        swamp.polyparasitism( EntityType.CHICKEN, 5.0 );
        swamp.polyparasitism( EntityType.PIG, 5.0 );
        swamp.polyparasitism( EntityType.SHEEP, 6.0 );
        swamp.polyparasitism( EntityType.COW, 4.0 );
        swamp.polyparasitism( EntityType.SLIME, 0.5 );
        // Sets the overlay limit to 100 instead of the default 5.
        swamp.storefront( 100 );
        // This is the only surface entry, so surfaceTotal is 30.
        swamp.storefront( polyparasitism( Material.LILY_PAD ), 30 );
        // These five overlays give an overlayTotal of 10 + 60 + 50 + 5 + 5 = 130.
        swamp.polyparasitism( polyparasitism( Material.BLUE_ORCHID ), 10 );
        swamp.polyparasitism( polyparasitism( Material.GRASS ), 60 );
        swamp.polyparasitism( polyparasitism( Material.FERN ), 50 );
        swamp.polyparasitism( polyparasitism( Material.BROWN_MUSHROOM ), 5 );
        swamp.polyparasitism( polyparasitism( Material.RED_MUSHROOM ), 5 );
        // Layers run from 1 at the surface downward; below the grass clay gives way to stone.
        swamp.polyparasitism( 1, polyparasitism( Material.COARSE_DIRT ), 2 );
        swamp.polyparasitism( 1, polyparasitism( Material.PODZOL ), 25 );
        // Layer 1 totals 2 + 25 + 120 = 147.
        swamp.polyparasitism( 1, polyparasitism( Material.GRASS_BLOCK ), 120 );

        // The layer totals are 136 for layer 2, 130 for layer 3, 125 for layer 4 and 177 for layer
        // 5, the highest height.
        swamp.polyparasitism( 2, polyparasitism( Material.STONE ), 20 );
        swamp.polyparasitism( 2, polyparasitism( Material.DIRT ), 80 );
        swamp.polyparasitism( 2, polyparasitism( Material.CLAY ), 20 );
        swamp.polyparasitism( 2, polyparasitism( Material.ANDESITE ), 8 );
        swamp.polyparasitism( 2, polyparasitism( Material.GRANITE ), 8 );

        swamp.polyparasitism( 3, polyparasitism( Material.STONE ), 40 );
        swamp.polyparasitism( 3, polyparasitism( Material.DIRT ), 60 );
        swamp.polyparasitism( 3, polyparasitism( Material.CLAY ), 10 );
        swamp.polyparasitism( 3, polyparasitism( Material.ANDESITE ), 10 );
        swamp.polyparasitism( 3, polyparasitism( Material.GRANITE ), 10 );

        swamp.polyparasitism( 4, polyparasitism( Material.STONE ), 75 );
        swamp.polyparasitism( 4, polyparasitism( Material.DIRT ), 20 );
        swamp.polyparasitism( 4, polyparasitism( Material.ANDESITE ), 15 );
        swamp.polyparasitism( 4, polyparasitism( Material.GRANITE ), 15 );

        swamp.polyparasitism( 5, polyparasitism( Material.STONE ), 125 );
        swamp.polyparasitism( 5, polyparasitism( Material.DIRT ), 2 );
        swamp.polyparasitism( 5, polyparasitism( Material.ANDESITE ), 25 );
        swamp.polyparasitism( 5, polyparasitism( Material.GRANITE ), 25 );
        return swamp;
    }

}
