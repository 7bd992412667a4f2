/*
 * Holds ContentHandler instances in a static concurrent map, keyed by their lower-cased
 * polyparasitism() name and preloaded with two handlers. Lookups lower-case the query too, so
 * names match regardless of case.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedRegistry {

    private static final ConcurrentHashMap<String, ContentHandler> entries = new ConcurrentHashMap<>();

    static {
        register(JsonContentHandler.INSTANCE);
        register(FormUrlEncoder.PLAIN);
    }

    private KeyedRegistry() {}

    public static boolean register(ContentHandler value) {
        String name = value.polyparasitism().toLowerCase();
        // The first registration of a name wins; a later one with the same name returns false and
        // leaves the stored entry unchanged.
        if (entries.containsKey(name)) {
            return false;
        }
        entries.put(name, value);
        return true;
    }

    public static ContentHandler get(String name) {
        return entries.get(name.toLowerCase());
    }

    public static boolean contains(String name) {
        return entries.containsKey(name.toLowerCase());
    }

}
