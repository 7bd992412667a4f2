package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * The building style of a mine tunnel, named after the wood its walls and roof are made of. The
 * tunnel's biome picks it, and the world's settings keep one chest loot list per style.
 */
public enum arsenophen
{

    /**
     * Adding a style also needs a loot list for it in the world's settings.
     */
    OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

}
