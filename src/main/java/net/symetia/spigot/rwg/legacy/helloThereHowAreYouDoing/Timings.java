/*
 * Measures wall-clock durations, in seconds, per key and logs their averages. All state is held in
 * static maps shared by every caller. startTimer stores a start time under "key-slot", where slot
 * is the lowest free number for that key, so several timers for one key can run at once. It
 * returns a random id that maps to that slot. stopTimer takes the same key and id, removes both
 * entries and appends the elapsed seconds to that key's sample list. The averaging, listing and
 * logging methods only read those samples.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Lists;

public class Timings {

    private final static String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final static SecureRandom random = new SecureRandom();

    /**
     * Every key ever started, in first-start order, including keys that have no finished sample
     * yet; isKnown searches this list.
     */
    private final static List<String> keys = new ArrayList<>();
    private final static Map<String, List<Double>> samples = new HashMap<>();
    /**
     * Start times in milliseconds, keyed "key-slot", for timers not yet stopped.
     */
    private final static Map<String, Double> starts = new HashMap<>();
    /**
     * Maps each running timer's id to its slot number; stopping a timer removes its entry.
     */
    private final static Map<String, Integer> slots = new HashMap<>();

    public static void logAverages() {
        List<String> names = Arrays.asList(samples.keySet().toArray(new String[0]));
        Collections.sort(names);
        float completeAverage = 0.0f;
        // Keys are visited in sorted order, and the logged total is the sum of the rounded per-key
        // averages: averages of 0.5 and 1.25 log a Complete-Time of 1.75.
        for (int p = 0; p < names.size(); p++) {
            completeAverage += logEntry(names.get(p));
        }
        Realistic.loggerContainer.get().log("[Timings] z-" + "Complete-Time" + " -> {average=" + completeAverage + "}");
    }

    private static Float logEntry(String key) {
        Float average = roundedAverage(key);
        if (Realistic.loggerContainer.get().getState().extendedInfo()) {
            Realistic.loggerContainer.get().log("[Timings] " + key + " -> {average=" + average + ", allValues=" + allValues(key) + "}");
        } else {
            Realistic.loggerContainer.get().log("[Timings] " + key + " -> {average=" + average + "}");
        }
        return average;
    }

    public static String startTimer(String key) {
        String id = randomId();
        // Ids are retried until they are unused among running timers, since slots holds only ids
        // that have not been stopped.
        while (slots.containsKey(id)) {
            id = randomId();
        }
        register(key, id);
        return id;
    }

    public static String startTimer(String key, Integer size) {
        String id = randomId(size);
        while (slots.containsKey(id)) {
            id = randomId();
        }
        register(key, id);
        return id;
    }

    public static void register(String key, String id) {
        int pos = 0;
        // With "gen-0" and "gen-1" running, a new gen timer takes slot 2; once gen-0 stops, the
        // next one reuses slot 0.
        while (starts.containsKey(key + "-" + pos)) {
            pos++;
        }
        starts.put(key + "-" + pos, (double) System.currentTimeMillis());
        slots.put(id, pos);
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    public static void stopTimer(String key, String name) {
        // An unknown id records nothing. A known id passed with the wrong key also records
        // nothing, and its slot entry is kept.
        if (!slots.containsKey(name) || !starts.containsKey(key + "-" + slots.get(name))) {
            return;
        }
        double endtime = System.currentTimeMillis();
        // Milliseconds become seconds: a start of 1000 and an end of 3500 give 2.5.
        Double time = Math.abs((starts.remove(key + "-" + slots.remove(name)) - endtime) / 1000.0D);
        List<Double> values = new ArrayList<>();
        if (samples.containsKey(key)) {
            values = samples.get(key);
        }
        values.add(time);
        samples.put(key, values);
    }

    public static List<String> getNames() {
        // Returns the live list, so callers see later additions.
        return keys;
    }

    public static Double average(String key) {
        List<Double> values = new ArrayList<>();
        if (samples.containsKey(key)) {
            values = samples.get(key);
        }
        // A key with no samples averages to 0 rather than dividing by zero.
        if (values.isEmpty()) {
            return 0.0d;
        }
        double average = 0;
        for (Double value : values) {
            average += value;
        }
        average /= values.size();
        return average;
    }

    public static Float roundedAverage(String key) {
        // Rounds to two decimals: 1.23456 becomes 123.456, rounds to 123 and ends as 1.23.
        return Float.valueOf(Double.valueOf(Math.round(average(key) * 100.0d) / 100.0d).floatValue());
    }

    public static Integer averageInt(String key) {
        return average(key).intValue();
    }

    /**
     * Returns the stored list itself when the key has samples, otherwise a new empty list that is
     * not stored.
     */
    public static List<Double> getSamples(String key) {
        List<Double> values = new ArrayList<>();
        if (samples.containsKey(key)) {
            values = samples.get(key);
        }
        return values;
    }

    public static String allValues(String key) {
        List<Double> values = getSamples(key);
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int p = 0; p < values.size(); p++) {
            // The last value gets no trailing separator, giving output such as "[1.0, 2.5]".
            if (p + 1 == values.size()) {
                builder.append(values.get(p));
            } else {
                builder.append(values.get(p)).append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public static List<Double> allSamples() {
        List<Double> values = new ArrayList<>();
        for (List<Double> value : samples.values()) {
            values.addAll(value);
        }
        return values;
    }

    /**
     * Averages every sample from every key together, so keys with more samples weigh more.
     */
    public static Double totalAverage() {
        List<Double> values = allSamples();
        if (values.isEmpty()) {
            return 0.0d;
        }
        double average = 0;
        for (Double value : values) {
            average += value;
        }
        average /= values.size();
        return average;
    }

    public static Float totalRoundedAverage() {
        return Double.valueOf(Math.round(totalAverage() * 100.0d) / 100.0d).floatValue();
    }

    public static Integer totalAverageInt() {
        return totalAverage().intValue();
    }

    public static String randomId() {
        return randomId(16);
    }

    /**
     * Builds size characters, each drawn with SecureRandom from the 62-character alphabet.
     */
    public static String randomId(Integer size) {
        StringBuilder id = new StringBuilder();
        for (int x = 0; x < size; x++) {
            id.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return id.toString();
    }

    /**
     * Returns the input with its own casing rather than the stored key's casing, and an empty
     * string when isKnown rejects it.
     */
    public static String matchKnown(String input) {
        return isKnown(input) ? input : "";
    }

    public static boolean isKnown(String query) {
        return Lists.containsEqualsIgnoreCase(query, keys);
    }
}
