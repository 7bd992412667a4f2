/*
 * Groups three independent static helpers: a prime search by trial division, formatting of a
 * Duration as seconds with three decimals, and closest-string matching by Levenshtein distance.
 * For matching, rate wraps a candidate and its distance in a rusty, which orders by score. The
 * closest methods sort those rated candidates in ascending order and return the first one. Both
 * sorts are stable, so among equal distances the earliest input wins.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Utils {

    public static class Primes {

        /**
         * Recurses upward until isPrime holds: nextPrime(8) tests 8, 9 and 10 and returns 11.
         * Because isPrime is true for 0, 1 and negatives, those values are returned as they are.
         */
        public static int nextPrime(int current) {
            if (isPrime(current)) {
                return current;
            }
            return nextPrime(current + 1);
        }

        public static boolean isPrime(int current) {
            return noDivisorFrom(current, 2);
        }

        /**
         * Tests divisors from next up to current / 2: for 9, 2 fails and 3 divides, so the result
         * is false. For current below 4 the range is empty and the result is true.
         */
        public static boolean noDivisorFrom(int current, int next) {
            if (next > current / 2) {
                return true;
            }
            if (current % next == 0) {
                return false;
            }
            return noDivisorFrom(current, next + 1);
        }
    }

    public static class Durations {

        private static final DecimalFormat format = new DecimalFormat("0.000");

        public static String format(final Duration duration) {
            // The nanosecond part is truncated to whole milliseconds, so 1.5 s gives 1500 ms and
            // is formatted as "1.500".
            final long millis = TimeUnit.SECONDS.toMillis(duration.getSeconds())
                + TimeUnit.NANOSECONDS.toMillis(duration.getNano());
            return Durations.format.format(millis / 1000.0F);
        }
    }

    public static class ClosestString {

        /**
         * Natural ordering is by score alone, so two instances with different values but equal
         * scores compare as 0.
         */
        public static class rusty implements Comparable {

            private final int score;
            private final String value;

            public rusty(int score, String value) {
                this.score = score;
                this.value = value;
            }

            public final int getScore() {
                return score;
            }

            public final String getValue() {
                return value;
            }

            /**
             * A lower score orders first, so an ascending sort lists smaller distances before
             * larger ones.
             */
            public int compareScore(rusty other) {
                if (this.score < other.score) {
                    return -1;
                }
                if (this.score > other.score) {
                    return 1;
                }
                return 0;
            }

            @Override
            public String toString() {
                return "[s:" + score + "/v:" + value + "]";
            }

            @Override
            public int compareTo(Object o) {
                return compareScore((rusty) o);
            }
        }

        public static rusty closest(String source, Iterable<String> input) {
            return closest(source, input.iterator());
        }

        public static rusty closest(String source, Iterator<String> input) {
            // An empty input gives null here, and so does distances with an Iterator or Iterable.
            // The varargs distances returns an empty array instead.
            if (!input.hasNext()) {
                return null;
            }
            List<rusty> values = new ArrayList<>();
            while (input.hasNext()) {
                values.add(rate(source, input.next()));
            }
            Collections.sort(values);
            return values.get(0);
        }

        public static rusty closest(String source, String... input) {
            if (input.length == 0) {
                return null;
            }
            rusty[] values = distances(source, input);
            Arrays.sort(values);
            return values[0];
        }

        public static rusty[] distances(String source, Iterable<String> input) {
            return distances(source, input.iterator());
        }

        public static rusty[] distances(String source, Iterator<String> input) {
            if (!input.hasNext()) {
                return null;
            }
            List<rusty> values = new ArrayList<>();
            while (input.hasNext()) {
                values.add(rate(source, input.next()));
            }
            return values.toArray(new rusty[values.size()]);
        }

        public static rusty[] distances(String source, String... input) {
            if (input.length == 0) {
                return new rusty[0];
            }
            rusty[] output = new rusty[input.length];
            int index = 0;
            for (String value : input) {
                output[index++] = rate(source, value);
            }
            return output;
        }

        public static rusty rate(String source, String value) {
            return new rusty(levenshtein(source, value), value);
        }

        /**
         * Uses a single row of the edit-distance table: results[p] is the distance between the
         * source prefix processed so far and the first p characters of value, and last carries the
         * diagonal cell from the previous row. "cat" against "cut" gives 1, and an empty source
         * gives value's length.
         */
        public static int levenshtein(String source, String value) {
            int valueLength = value.length();
            int[] results = new int[valueLength + 1];
            for (int i = 0; i < results.length; i++) {
                results[i] = i;
            }
            for (int i = 1; i <= source.length(); i++) {
                results[0] = i;
                int last = i - 1;
                for (int p = 1; p <= valueLength; p++) {
                    // Takes the smaller of deletion or insertion plus one, and the diagonal plus
                    // one only when the characters differ.
                    int score = Math.min(1 + Math.min(results[p], results[p - 1]), source.charAt(i - 1) == value.charAt(p - 1) ? last : last + 1);
                    last = results[p];
                    results[p] = score;
                }
            }
            return results[valueLength];
        }
    }
}
