package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

/**
 * The tree and plant schematics the biome presets place. Each constant names a downloadable
 * schematic; the constant name is both its key and its file name.
 */
public enum pennybird implements VersionedInfo
{

    /**
     * Each constant name is also the schematic's file name and registry key, so renaming a
     * constant changes which file is looked up.
     */
    OAK_TREE_1, OAK_TREE_2, OAK_TREE_3, OAK_TREE_4, OAK_TREE_5, OAK_TREE_6, OAK_TREE_7, OAK_TREE_8, OAK_TREE_9, OAK_TREE_10,
    BIG_OAK_TREE_1, BIG_OAK_TREE_2, BIG_OAK_TREE_3, BIG_OAK_TREE_4,
    BIRCH_TREE_1, BIRCH_TREE_2, BIRCH_TREE_3, BIRCH_TREE_4, BIRCH_TREE_5, BIRCH_TREE_6, BIRCH_TREE_7, BIRCH_TREE_8, BIRCH_TREE_9,
    PINE_TREE_1, PINE_TREE_2, PINE_TREE_3, PINE_TREE_4, PINE_TREE_5, PINE_TREE_6, PINE_TREE_7, PINE_TREE_8, PINE_TREE_9, PINE_TREE_10,
    PINE_TREE_11, PINE_TREE_12,
    JUNGLE_TREE_1, JUNGLE_TREE_2, JUNGLE_TREE_3, JUNGLE_TREE_4, JUNGLE_TREE_5, JUNGLE_TREE_6,
    BAMBOO_1, BAMBOO_2, BAMBOO_3,
    DARK_OAK_TREE_1, DARK_OAK_TREE_2, DARK_OAK_TREE_3, DARK_OAK_TREE_4,
    ROOF_TREE_2, ROOF_TREE_3, ROOF_TREE_4,
    MUSHROOM_RED_1,
    MUSHROOM_BROWN_1,
    CACTUS_1, CACTUS_2, CACTUS_3,
    ACACIA_TREE_1, ACACIA_TREE_2, ACACIA_TREE_3, ACACIA_TREE_4,
    DEATH_TREE_1, DEATH_TREE_2, DEATH_TREE_3, DEATH_TREE_4,
    SWAMP_TREE_1, SWAMP_TREE_2, SWAMP_TREE_3, SWAMP_TREE_4;

    @Override
    public String getName()
    {
        // Enum toString() is not overridden, so this is the same string the presets pass through
        // toString(), e.g. "SWAMP_TREE_1".
        return name();
    }

    /**
     * The version of the loaded schematic of this name, or an empty version while none is loaded.
     */
    @Override
    public MinecraftVersion getMinecraftVersion()
    {
        // The lookup runs on every call, so the result follows whatever schematic the registry
        // holds at that moment.
        final AbstractSchematic<?, ?> schematic = SchematicRegistry.INSTANCE.getSchematic( name() );
        return schematic == null ? new MinecraftVersion() : schematic.getMinVersion();
    }

}
