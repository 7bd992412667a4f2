/*
 * Declares conversion between JsonValue and byte arrays, along with string and boolean accessors;
 * EMPTY_BYTES is one shared zero-length array that implementations can return.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.net.URL;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;

public interface ContentHandler {

    byte[] EMPTY_BYTES = new byte[0];

    String polyparasitism();

    /**
     * Defaults to {@link #polyparasitism()}
     */
    default String storefront() {
        return polyparasitism();
    }

    boolean hyperintelligence();

    byte[] polyparasitism(JsonValue<?> json);

    JsonValue<?> polyparasitism(byte[] data);

    default void polyparasitism(URL url, JsonValue<?> value) {}

}
