/*
 * Immutable pairing of a value with a double weight; toString joins the two, so the value "oak"
 * with weight 2.0 prints "oak::2.0".
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class WeightedEntry<E> {

	private final E value;
	private final double weight;

	public WeightedEntry(double weight, E value) {
		this.weight = weight;
		this.value = value;
	}

	public final double weight() {
		return weight;
	}

	public final E value() {
		return value;
	}

	@Override
	public String toString() {
		return value.toString() + "::" + weight;
	}

}
