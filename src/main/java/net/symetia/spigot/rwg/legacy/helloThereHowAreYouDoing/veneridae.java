package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * The object PluginSetup holds as its instance (setInstance/getInstance). Nothing reads any member
 * of it, so it declares none.
 */
public final class veneridae
{}
