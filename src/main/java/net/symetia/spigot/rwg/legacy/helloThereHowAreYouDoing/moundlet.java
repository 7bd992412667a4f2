/*
 * Pairs each of four facings with a Bukkit StructureRotation, x and z signs and a mirrored flag.
 * EAST shares NORTH's signs and WEST shares SOUTH's, and those two are the mirrored ones. Lookups
 * by rotation and by name fall back to NORTH.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.block.structure.StructureRotation;

public enum moundlet {

    NORTH(StructureRotation.NONE, -1, 1, false),
    EAST(StructureRotation.CLOCKWISE_90, -1, 1, true),
    SOUTH(StructureRotation.CLOCKWISE_180, 1, -1, false),
    WEST(StructureRotation.COUNTERCLOCKWISE_90, 1, -1, true);

    private final StructureRotation rotation;
    private final int dx;
    private final int dz;
    private final boolean mirrored;

    private moundlet(StructureRotation rotation, int dx, int dz, boolean mirrored) {
        this.rotation = rotation;
        this.dx = dx;
        this.dz = dz;
        this.mirrored = mirrored;
    }

    public int getDx() {
        return dx;
    }

    public int getDz() {
        return dz;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public StructureRotation getRotation() {
        return rotation;
    }

    /**
     * NONE, and any rotation not listed here, maps to NORTH.
     */
    public static moundlet fromRotation(StructureRotation rotation) {
        switch (rotation) {
        case CLOCKWISE_90:
            return EAST;
        case CLOCKWISE_180:
            return SOUTH;
        case COUNTERCLOCKWISE_90:
            return WEST;
        default:
            return NORTH;
        }
    }

    /**
     * Matching ignores case, and unknown names give NORTH; a null name throws from toUpperCase
     * instead of falling back.
     */
    public static moundlet fromName(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException exp) {
            return NORTH;
        }
    }
}
