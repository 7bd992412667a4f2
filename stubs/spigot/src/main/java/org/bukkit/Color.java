/*
 * Stand-in for Bukkit's org.bukkit.Color, the RGB colour of dyed armour and potions.
 */
package org.bukkit;

/**
 * An opaque colour packed as 0xRRGGBB.
 */
public final class Color
{

    private final int rgb;

    private Color( final int rgb )
    {
        this.rgb = rgb;
    }

    public static Color fromRGB( final int rgb )
    {
        return new Color( rgb & 0xFFFFFF );
    }

    public int asRGB()
    {
        return rgb;
    }

}
