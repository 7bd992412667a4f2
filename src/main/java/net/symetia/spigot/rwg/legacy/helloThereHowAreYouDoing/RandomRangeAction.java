/*
 * Runs an action when a random draw lands within a range. The constructors take absolute values,
 * clamp both bounds to the limit, and order them so min never exceeds max.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

public class RandomRangeAction {

    public static final double DEFAULT_LIMIT = 10_000_000d;

    private final double min;
    private final double max;

    private final double limit;
    private final Runnable action;

    public RandomRangeAction(double range, Runnable action) {
        // Covers 0 up to the given range, under DEFAULT_LIMIT.
        this(0, range, action);
    }

    public RandomRangeAction(double min, double max, Runnable action) {
        this(min, max, DEFAULT_LIMIT, action);
    }

    public RandomRangeAction(double min, double max, double limit, Runnable action) {
        double limitAbs = limit < 0 ? limit * -1 : limit;
        min = min < 0 ? min * -1 : min;
        max = max < 0 ? max * -1 : max;
        min = min > limitAbs ? limitAbs : min;
        max = max > limitAbs ? limitAbs : max;
        this.max = max > min ? max : min;
        // Worked case: min -5, max 2, limit 3 gives min 5, clamped to 3. Then max becomes 3, and
        // min becomes 2, because this line compares against the local max, which is still 2.
        this.min = min > max ? max : min;
        this.limit = limitAbs;
        this.action = action;
    }

    public final double getMax() {
        return max;
    }

    public final double getMin() {
        return min;
    }

    public final double getLimit() {
        return limit;
    }

    public final Runnable getAction() {
        return action;
    }

    public boolean trigger(RandomNumberGenerator random) {
        double rand = random.nextDouble(limit);
        // Both ends count as hits, so when min equals max only a draw exactly on that value fires
        // the action.
        if (min < rand && rand < max || rand == min || rand == max) {
            action.run();
            return true;
        }
        return false;
    }

}
