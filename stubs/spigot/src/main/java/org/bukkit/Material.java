/*
 * Stand-in for Bukkit's org.bukkit.Material: the block and item types the plug-in names, with
 * their properties worked out from simple rules on the names.
 */
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A block or item type. Unless a rule below says otherwise a type is a solid block that stacks
 * to 64 and takes no damage.
 */
public enum Material
{
    ACACIA_FENCE, ACACIA_LEAVES, ACACIA_LOG, ACACIA_SAPLING, ACACIA_STAIRS, ACACIA_WOOD, ACTIVATOR_RAIL, AIR,
    ALLIUM, AMETHYST_BLOCK, AMETHYST_CLUSTER, ANDESITE, AZURE_BLUET, BAMBOO, BARREL, BEDROCK, BEETROOT,
    BEETROOT_SEEDS, BEE_NEST, BIRCH_FENCE, BIRCH_LEAVES, BIRCH_LOG, BIRCH_SAPLING, BIRCH_STAIRS, BIRCH_WOOD,
    BLAST_FURNACE, BLUE_ORCHID, BONE, BRAIN_CORAL_BLOCK, BRAIN_CORAL_FAN, BRAIN_CORAL_WALL_FAN, BREAD,
    BREWING_STAND, BROWN_MUSHROOM, BUBBLE_CORAL_BLOCK, BUBBLE_CORAL_FAN, BUBBLE_CORAL_WALL_FAN, BUCKET,
    BUDDING_AMETHYST, CACTUS, CAKE, CALCITE, CARROT, CARTOGRAPHY_TABLE, CAULDRON, CAVE_AIR,
    CHAINMAIL_CHESTPLATE, CHAIN_COMMAND_BLOCK, CHEST, CLAY, COAL, COAL_ORE, COARSE_DIRT, COBBLESTONE,
    COBBLESTONE_WALL, COMMAND_BLOCK, COMPOSTER, COPPER_ORE, CYAN_TERRACOTTA, DANDELION, DARK_OAK_FENCE,
    DARK_OAK_LEAVES, DARK_OAK_LOG, DARK_OAK_SAPLING, DARK_OAK_STAIRS, DARK_OAK_WOOD, DEAD_BRAIN_CORAL_BLOCK,
    DEAD_BRAIN_CORAL_FAN, DEAD_BRAIN_CORAL_WALL_FAN, DEAD_BUBBLE_CORAL_BLOCK, DEAD_BUBBLE_CORAL_FAN,
    DEAD_BUBBLE_CORAL_WALL_FAN, DEAD_BUSH, DEAD_FIRE_CORAL_BLOCK, DEAD_FIRE_CORAL_FAN,
    DEAD_FIRE_CORAL_WALL_FAN, DEAD_HORN_CORAL_BLOCK, DEAD_HORN_CORAL_FAN, DEAD_HORN_CORAL_WALL_FAN,
    DEAD_TUBE_CORAL_BLOCK, DEAD_TUBE_CORAL_FAN, DEAD_TUBE_CORAL_WALL_FAN, DEEPSLATE, DETECTOR_RAIL, DIAMOND,
    DIAMOND_CHESTPLATE, DIAMOND_HOE, DIAMOND_HORSE_ARMOR, DIAMOND_ORE, DIORITE, DIRT, EMERALD, EMERALD_ORE,
    ENCHANTED_BOOK, ENCHANTED_GOLDEN_APPLE, FARMLAND, FERN, FIRE_CORAL_BLOCK, FIRE_CORAL_FAN,
    FIRE_CORAL_WALL_FAN, FLETCHING_TABLE, GOLDEN_APPLE, GOLDEN_HORSE_ARMOR, GOLD_INGOT, GOLD_ORE, GRANITE,
    GRASS, GRASS_BLOCK, GRAVEL, GRINDSTONE, GUNPOWDER, HORN_CORAL_BLOCK, HORN_CORAL_FAN, HORN_CORAL_WALL_FAN,
    ICE, IRON_HORSE_ARMOR, IRON_INGOT, IRON_ORE, IRON_PICKAXE, JIGSAW, JUNGLE_FENCE, JUNGLE_LEAVES,
    JUNGLE_LOG, JUNGLE_SAPLING, JUNGLE_STAIRS, JUNGLE_WOOD, KELP_PLANT, LAPIS_LAZULI, LAPIS_ORE,
    LARGE_AMETHYST_BUD, LARGE_FERN, LAVA, LEAD, LECTERN, LILAC, LILY_PAD, LOOM, MEDIUM_AMETHYST_BUD, MELON,
    MELON_SEEDS, MELON_STEM, MOSSY_COBBLESTONE, MUSIC_DISC_13, MUSIC_DISC_CAT, MYCELIUM, NAME_TAG, OAK_FENCE,
    OAK_LEAVES, OAK_LOG, OAK_SAPLING, OAK_STAIRS, OAK_WOOD, ORANGE_TULIP, OXEYE_DAISY, PACKED_ICE, PEONY,
    PINK_TULIP, PLAYER_HEAD, PLAYER_WALL_HEAD, PODZOL, POLISHED_ANDESITE, POLISHED_DIORITE, POLISHED_GRANITE,
    POPPY, POTATO, POWERED_RAIL, PUMPKIN, PUMPKIN_PIE, PUMPKIN_SEEDS, PUMPKIN_STEM, RAIL, REDSTONE,
    REDSTONE_ORE, RED_MUSHROOM, RED_SAND, RED_SANDSTONE, RED_TULIP, REPEATING_COMMAND_BLOCK, ROSE_BUSH,
    ROTTEN_FLESH, SADDLE, SAND, SANDSTONE, SEAGRASS, SEA_PICKLE, SMALL_AMETHYST_BUD, SMITHING_TABLE, SMOKER,
    SMOOTH_BASALT, SNOW, SNOW_BLOCK, SPAWNER, SPIDER_EYE, SPRUCE_FENCE, SPRUCE_LEAVES, SPRUCE_LOG,
    SPRUCE_SAPLING, SPRUCE_STAIRS, SPRUCE_WOOD, STONE, STONECUTTER, STRING, STRUCTURE_BLOCK, STRUCTURE_VOID,
    SUGAR, SUGAR_CANE, SUNFLOWER, TALL_GRASS, TALL_SEAGRASS, TERRACOTTA, TORCH, TUBE_CORAL_BLOCK,
    TUBE_CORAL_FAN, TUBE_CORAL_WALL_FAN, WALL_TORCH, WATER, WHEAT, WHITE_TULIP;

    /** Types that exist only as items, never placed as a block. */
    private static final Set<String> ITEMS = Set.of( "SADDLE", "ROTTEN_FLESH", "BONE", "DIAMOND", "EMERALD",
        "STRING", "GUNPOWDER", "BREAD", "REDSTONE", "NAME_TAG", "COAL", "BUCKET", "SPIDER_EYE", "SUGAR",
        "PUMPKIN_PIE", "POTATO", "CARROT", "BEETROOT", "LEAD", "LAPIS_LAZULI", "ENCHANTED_BOOK" );
    private static final String[] ITEM_SUFFIXES = { "_INGOT", "_SEEDS", "_APPLE", "_HORSE_ARMOR", "_PICKAXE",
        "_HOE", "_CHESTPLATE" };

    /** Blocks that nothing collides with: liquids, plants, saplings, thin layers, rails and torches. */
    private static final Set<String> PASSABLE = Set.of( "WATER", "LAVA", "POPPY", "DANDELION", "BLUE_ORCHID",
        "ALLIUM", "AZURE_BLUET", "OXEYE_DAISY", "SUNFLOWER", "LILAC", "ROSE_BUSH", "PEONY", "DEAD_BUSH",
        "SUGAR_CANE", "WHEAT", "KELP_PLANT", "SNOW", "STRUCTURE_VOID" );
    private static final String[] PASSABLE_SUFFIXES = { "AIR", "GRASS", "FERN", "_TULIP", "_MUSHROOM", "_FAN",
        "_STEM", "RAIL", "TORCH", "_SAPLING" };

    private static final Map<String, Material> BY_NAME = new HashMap<>();

    private boolean solid;

    static
    {
        for ( final Material material : values() )
        {
            final String name = material.name();
            final boolean block = !ITEMS.contains( name ) && !endsWithAny( name, ITEM_SUFFIXES )
                && !name.startsWith( "MUSIC_DISC_" );
            // isSolid comes only from these name rules here, whereas Bukkit's isSolid names the
            // solid blocks one by one. A type is solid unless it is an item or matches the
            // passable set or suffixes, so SEAGRASS, which ends in GRASS, is passable while
            // GRASS_BLOCK stays solid.
            material.solid = block && !PASSABLE.contains( name ) && !endsWithAny( name, PASSABLE_SUFFIXES );
            BY_NAME.put( name, material );
        }
    }

    private static boolean endsWithAny( final String name, final String[] suffixes )
    {
        for ( final String suffix : suffixes )
        {
            if ( name.endsWith( suffix ) )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts "STONE", "stone", "minecraft:stone" or "Polished Granite"; null when no type has
     * that name.
     */
    public static Material matchMaterial( String name )
    {
        // A null name fails here with a NullPointerException from startsWith; Bukkit checks the
        // argument first and throws IllegalArgumentException instead.
        if ( name.startsWith( "minecraft:" ) )
        {
            name = name.substring( 10 );
        }
        return BY_NAME.get( name.toUpperCase( Locale.ROOT ).replaceAll( "\\s+", "_" ).replaceAll( "\\W", "" ) );
    }

    public boolean isSolid()
    {
        return solid;
    }

    public boolean isAir()
    {
        return name().endsWith( "AIR" );
    }

    public NamespacedKey getKey()
    {
        return NamespacedKey.minecraft( name().toLowerCase( Locale.ROOT ) );
    }

    /** 1 for tools, armour, saddles, books, discs and cakes, 16 for buckets, else 64. */
    public int getMaxStackSize()
    {
        final String name = name();
        if ( getMaxDurability() > 0 || name.endsWith( "_HORSE_ARMOR" ) || name.startsWith( "MUSIC_DISC_" )
            || name.equals( "SADDLE" ) || name.equals( "ENCHANTED_BOOK" ) || name.equals( "CAKE" ) )
        {
            return 1;
        }
        return name.equals( "BUCKET" ) ? 16 : 64;
    }

    /**
     * Uses before a tool or a chestplate breaks, by its tier (a chestplate's as 16 times the tier's
     * factor); 0 for everything else.
     */
    public short getMaxDurability()
    {
        final String name = name();
        final int split = name.lastIndexOf( '_' );
        if ( split < 0 )
        {
            return 0;
        }
        final String tier = name.substring( 0, split );
        switch ( name.substring( split + 1 ) )
        {
            case "PICKAXE":
            case "HOE":
                return (short) tierValue( tier, new String[] { "IRON", "DIAMOND" }, new int[] { 250, 1561 } );
            case "CHESTPLATE":
                return (short) ( 16 * tierValue( tier, new String[] { "CHAINMAIL", "DIAMOND" }, new int[] { 15, 33 } ) );
            default:
                return 0;
        }
    }

    private static int tierValue( final String tier, final String[] tiers, final int[] values )
    {
        for ( int i = 0; i < tiers.length; i++ )
        {
            if ( tiers[i].equals( tier ) )
            {
                return values[i];
            }
        }
        return 0;
    }

}
