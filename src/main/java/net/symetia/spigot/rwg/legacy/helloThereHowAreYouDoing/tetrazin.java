package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.Material;

/**
 * Sorts block types for the column scans of ColumnScanner: ground cover, air, tree parts and
 * liquids, none of which count as the ground itself.
 */
public final class tetrazin
{
    
    private tetrazin()
    {}
    
    /**
     * Plants, crops, cacti, sugar cane and snow layers: what grows or lies on the ground.
     */
    public static boolean polyparasitism( final Material type )
    {
        // SNOW is the thin snow layer; SNOW_BLOCK is not matched here.
        return BiomeResolver.cropMaterials().contains( type ) || type == Material.DEAD_BUSH || type == Material.SUGAR_CANE
            || type == Material.CACTUS || type == Material.SNOW;
    }
    
    public static boolean storefront( final Material type )
    {
        // isAir() covers AIR, CAVE_AIR and VOID_AIR alike.
        return type.isAir();
    }
    
    /**
     * Logs, wood and leaves of trees.
     */
    public static boolean hyperintelligence( final Material type )
    {
        final String name = type.name();
        // This is a suffix match, so stripped logs and wood such as STRIPPED_OAK_LOG count as
        // well.
        return name.endsWith( "_LOG" ) || name.endsWith( "_WOOD" ) || name.endsWith( "_LEAVES" );
    }
    
    /**
     * Water, lava and what grows in water.
     */
    public static boolean tellural( final Material type )
    {
        // Only exact materials match; a waterlogged block keeps its own material and is not
        // matched.
        return type == Material.WATER || type == Material.LAVA || type == Material.SEAGRASS || type == Material.TALL_SEAGRASS
            || type == Material.KELP_PLANT;
    }
    
}
