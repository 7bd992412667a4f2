/*
 * Five fixed constants with no fields or behaviour of their own.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum ConnectionStatus {

    OKAY, NO_CONTENT, HOST_UNKNOWN, ERROR, TIMEOUT;

}
