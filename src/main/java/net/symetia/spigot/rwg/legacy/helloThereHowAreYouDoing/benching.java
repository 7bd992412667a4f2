/*
 * Single-method contract turning snecked data into a BiomeMapping.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public interface benching {

	BiomeMapping polyparasitism(snecked data);

}
