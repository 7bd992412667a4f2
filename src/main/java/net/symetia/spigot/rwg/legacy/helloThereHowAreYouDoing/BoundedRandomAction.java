/*
 * Holds an action that runs only when a random draw lands in a range. tryApply and test each draw
 * random.nextDouble(bound) and check the value against the inclusive range [low, high]; tryApply
 * also passes the generator and element to the action. The constructor normalizes the range once,
 * and copy and clone rebuild it from the stored values.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.BiConsumer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

public class BoundedRandomAction<E> {

    public static final String DESCRIPTION_FORMAT = "Min: %s, Max: %s, Random: %s, Value: %s";
    public static final double DEFAULT_BOUND = 10_000_000;

    private final double low;
    private final double high;
    private final double bound;

    private final BiConsumer<RandomNumberGenerator, E> action;

    public BoundedRandomAction(final double high, final BiConsumer<RandomNumberGenerator, E> action) {
        this(0D, high, action);
    }

    public BoundedRandomAction(final double low, final double high, final BiConsumer<RandomNumberGenerator, E> action) {
        this(low, high, DEFAULT_BOUND, action);
    }

    public BoundedRandomAction(double low, double high, final double bound, final BiConsumer<RandomNumberGenerator, E> action) {

        // A negative bound and negative limits are made positive, the limits are capped at the
        // bound, and then they are ordered; low -5, high 3, bound 10 gives low 3, high 5.
        final double upper = bound < 0 ? bound * -1 : bound;

        low = low < 0D ? low * -1 : low;
        high = high < 0D ? high * -1 : high;

        low = low > upper ? upper : low;
        high = high > upper ? upper : high;

        this.high = low > high ? low : high;
        this.low = high > low ? low : high;

        this.bound = upper;

        this.action = action;

    }

    public final double getHigh() {
        return high;
    }

    public final double getLow() {
        return low;
    }

    public final double getBound() {
        return bound;
    }

    public final BiConsumer<RandomNumberGenerator, E> getAction() {
        return action;
    }

    public boolean tryApply(final RandomNumberGenerator random, final E element) {
        double value = random.nextDouble(bound);
        if (low <= value && value <= high) {
            action.accept(random, element);
            return true;
        }
        return false;
    }

    public boolean test(final RandomNumberGenerator random) {
        // Same draw and check as tryApply, without running the action.
        double value = random.nextDouble(bound);
        return low <= value && value <= high;
    }

    public BoundedRandomAction<E> copy() {
        // Running the constructor again on already normalized values leaves them unchanged, and
        // the copy shares the same action reference.
        return new BoundedRandomAction<>(low, high, bound, action);
    }

    @Override
    public Object clone() {
        return copy();
    }

}
