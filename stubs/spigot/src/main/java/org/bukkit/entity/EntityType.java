/*
 * Stand-in for Bukkit's org.bukkit.entity.EntityType: the kinds of entity the plug-in spawns or
 * reads from its schematics and biome settings.
 */
package org.bukkit.entity;

/**
 * The kinds of entity a world can spawn, by their Bukkit names.
 */
public enum EntityType
{
    /**
     * Only some of Bukkit's types; valueOf rejects the rest.
     */
    BAT, BEE, CAVE_SPIDER, CHICKEN, COD, COW, CREEPER, DOLPHIN, DONKEY, DROWNED, ENDER_SIGNAL, ENDERMAN, ENDERMITE, EVOKER, FOX,
    GUARDIAN, HORSE, ILLUSIONER, LLAMA, MINECART_CHEST, MUSHROOM_COW, OCELOT, PANDA, PARROT, PHANTOM, PIG,
    POLAR_BEAR, PUFFERFISH, RABBIT, SALMON, SHEEP, SILVERFISH, SKELETON, SLIME, SPIDER, SQUID, TROPICAL_FISH,
    TURTLE, VILLAGER, VINDICATOR, WITCH, WOLF, ZOMBIE, ZOMBIE_VILLAGER;
}
