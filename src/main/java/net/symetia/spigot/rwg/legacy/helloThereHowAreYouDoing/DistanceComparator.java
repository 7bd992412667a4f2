/*
 * Orders elements by ascending measure() around a fixed X/Z origin; subclasses supply measure()
 * and can compute it with the squared-distance helpers.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Comparator;

public abstract class DistanceComparator<T> implements Comparator<T> {

    protected final int originX;
    protected final int originZ;

    public DistanceComparator(int originX, int originZ) {
        this.originX = originX;
        this.originZ = originZ;
    }

    @Override
    public int compare(T o1, T o2) {
        return Long.compare(measure(o1), measure(o2));
    }

    protected abstract long measure(T element);

    protected long distance(int valueX, int valueZ) {
        return distance(originX, valueX, originZ, valueZ);
    }

    /**
     * Squared distance with no square root, which is enough for ordering: origin (0,0) and value
     * (3,4) give 9 + 16 = 25.
     */
    protected long distance(int originX, int valueX, int originZ, int valueZ) {
        return Math.abs(square(valueX - originX) + square(valueZ - originZ));
    }

    protected long square(long value) {
        return value * value;
    }

}
