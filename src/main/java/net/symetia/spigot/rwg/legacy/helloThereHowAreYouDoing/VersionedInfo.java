/*
 * Exposes a name and a MinecraftVersion through two getters for implementing types.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

public interface VersionedInfo {

    String getName();

    MinecraftVersion getMinecraftVersion();

}
