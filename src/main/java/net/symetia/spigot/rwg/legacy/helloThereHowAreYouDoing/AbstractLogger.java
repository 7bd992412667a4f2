/*
 * Declares three logging hooks: a plain message, a throwable, or both together.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public abstract class AbstractLogger {

    public abstract void log(String message);

    public abstract void log(Throwable caught);

    public abstract void log(Throwable caught, String message);

}
