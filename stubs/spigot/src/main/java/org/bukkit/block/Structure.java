/*
 * Stand-in for Bukkit's org.bukkit.block.Structure, the state of a structure block.
 */
package org.bukkit.block;

import org.bukkit.block.structure.StructureRotation;
import org.bukkit.block.structure.UsageMode;

/**
 * A structure block's state.
 */
public interface Structure extends BlockState
{

    String getStructureName();

    /**
     * The data string of a block in DATA mode.
     */
    String getMetadata();

    UsageMode getUsageMode();

    StructureRotation getRotation();

    boolean isIgnoreEntities();

    boolean isShowAir();

    boolean isBoundingBoxVisible();

}
