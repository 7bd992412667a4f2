package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * This interface describes a BiConsumer but with three parameters
 * 
 * @param <A> The first function parameter type
 * @param <B> The second function parameter type
 * @param <C> The third function parameter type
 */
@FunctionalInterface
public interface TriConsumer<A, B, C> {

	/**
	 * Performs the operation on all three arguments and returns nothing.
	 */
	void accept(A a, B b, C c);

}
