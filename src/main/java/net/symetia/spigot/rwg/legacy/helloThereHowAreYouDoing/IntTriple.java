/*
 * Immutable holder for three ints with plain getters. equals and hashCode are not overridden, so
 * two triples compare by identity.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class IntTriple {

    private final int first;
    private final int second;
    private final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int first() {
        return first;
    }

    public int second() {
        return second;
    }

    public int third() {
        return third;
    }

}
