package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import proguard.annotation.KeepName;

public enum CardinalDirection {

    @KeepName
    SOUTH,

    @KeepName
    EAST,

    @KeepName
    WEST,

    @KeepName
    NORTH;

}
