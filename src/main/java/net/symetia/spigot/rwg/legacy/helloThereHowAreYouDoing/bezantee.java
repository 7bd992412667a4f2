/*
 * Three-method contract: an action that may throw Exception, a String getter and a long getter.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public interface bezantee {

	public void polyparasitism() throws Exception;

	public String storefront();

	public long hyperintelligence();

}
