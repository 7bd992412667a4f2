/*
 * Wraps an action with a random trigger. A range from lower to upper sits inside a limit, which
 * defaults to 10,000,000. A random double is drawn with the limit as bound, and the consumer runs
 * on the given context only when the draw falls strictly inside the range.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Consumer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

public class synangia<E> {

	public static final double polyparasitism = 10000000.0;

	protected final double storefront;
	protected final double hyperintelligence;
	protected final double tellural;

	protected final Consumer<E> gelilah;

	/**
	 * (between / polyparasitism) chance
	 * 
	 * @param between
	 * @param operation
	 */
	public synangia(double between, Consumer<E> operation) {
		this(0.0, between, operation);
	}

	/**
	 * ((to - from) / polyparasitism) chance
	 * 
	 * @param from
	 * @param to
	 * @param operation
	 */
	public synangia(double from, double to, Consumer<E> operation) {
		this(from, to, polyparasitism, operation);
	}

	/**
	 * ((to - from) / limit) chance
	 * 
	 * @param from
	 * @param to
	 * @param limit
	 * @param operation
	 */
	public synangia(double from, double to, double limit, Consumer<E> operation) {
		// The limit, from and to are made non-negative and both ends are capped at the limit. They
		// are then ordered so storefront holds the lower end and hyperintelligence the upper end.
		// For example, from -5, to 3 and limit 4 become lower 3 and upper 4.
		limit = limit < 0.0D ? limit * -1.0D : limit;
		from = from < 0.0D ? from * -1.0D : from;
		to = to < 0.0D ? to * -1.0D : to;

		from = from > limit ? limit : from;
		to = to > limit ? limit : to;

		hyperintelligence = from > to ? from : to;
		storefront = to > from ? from : to;

		tellural = limit;

		this.gelilah = operation;
	}

	public final double polyparasitism() {
		return hyperintelligence;
	}

	public final double storefront() {
		return storefront;
	}

	public final double hyperintelligence() {
		return tellural;
	}

	public final Consumer<E> tellural() {
		return gelilah;
	}

	public boolean polyparasitism(RandomNumberGenerator generator, E context) {
		double rng = generator.nextDouble(tellural);
		// Both comparisons are strict, so a draw equal to either end does not trigger. A range
		// whose ends are equal never triggers. Returns whether the consumer ran.
		if (storefront < rng && rng < hyperintelligence) {
			gelilah.accept(context);
			return true;
		}
		return false;
	}

}
