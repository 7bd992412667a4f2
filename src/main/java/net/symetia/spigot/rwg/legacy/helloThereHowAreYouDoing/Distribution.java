/*
 * Binds each placement mode to one placer instance. Each instance is built reflectively when the
 * enum initializes, by calling the placer class's public constructor that takes the mode itself.
 * Names are matched without regard to case, and fromName falls back to OVERWORLD wherever isKnown
 * would report false.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.lang.reflect.InvocationTargetException;

import proguard.annotation.KeepName;

public enum Distribution {

    @KeepName
    UNDERGROUND(RangedPositionGenerator.class),
    @KeepName
    UNDERWATER(UnderwaterPlacer.class),
    @KeepName
    CUSTOM(HeightRangeFinder.class),
    @KeepName
    SKY(HeightResolver.class),
    @KeepName
    OVERWORLD(OverworldPlacer.class),
    @KeepName
    CAVE(CavePlacer.class);

    private final AbstractPlacer handler;

    private Distribution(Class<? extends AbstractPlacer> handler) {
        // If the placer class has no public constructor taking a Distribution, or that constructor
        // throws, createHandler returns null and getHandler yields null for this constant.
        this.handler = createHandler(handler, this);
    }

    public AbstractPlacer getHandler() {
        return handler;
    }

    public static boolean isKnown(String name) {
        for (Distribution distribution : values()) {
            if (distribution.name().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static Distribution fromName(String name) {
        for (Distribution distribution : values()) {
            if (distribution.name().equalsIgnoreCase(name)) {
                return distribution;
            }
        }
        // Unknown or null names give OVERWORLD, so a caller that must reject bad input has to
        // check isKnown first.
        return OVERWORLD;
    }

    private static AbstractPlacer createHandler(Class<? extends AbstractPlacer> clazz, Distribution distribution) {
        try {
            return clazz.getConstructor(Distribution.class).newInstance(distribution);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
            | NoSuchMethodException | SecurityException exp) {
            return null;
        }
    }

}
