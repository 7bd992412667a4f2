/*
 * Declares three constants, NONE, CONNECTION and UNSUPPORTED, with no fields or methods.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum ConnectionState {

	NONE,
	CONNECTION,
	UNSUPPORTED;

}
