/*
 * Four directions: up, down, left and right.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum Direction {

    UP,

    DOWN,

    LEFT,

    RIGHT;

}
