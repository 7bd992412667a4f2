/*
 * Stand-in for Bukkit's org.bukkit.block.structure.StructureRotation, how a structure block turns
 * the structure it places.
 */
package org.bukkit.block.structure;

/**
 * Rotation of a placed structure about the vertical axis.
 */
public enum StructureRotation
{
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
