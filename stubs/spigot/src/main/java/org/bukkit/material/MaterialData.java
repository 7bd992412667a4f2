/*
 * Stand-in for Bukkit's org.bukkit.material.MaterialData, the pre-1.13 way of naming a block by
 * its type.
 */
package org.bukkit.material;

import org.bukkit.Material;

/**
 * A block type in the old form, as chunk data still accepts it.
 */
public class MaterialData
{

    private final Material type;

    public MaterialData( final Material type )
    {
        this.type = type;
    }

    public Material getItemType()
    {
        return type;
    }

}
