/*
 * Holds a reply's status code, raw body bytes, and headers copied into a JsonObject at
 * construction. Header lookups lower-case the requested name. parseBody picks a ContentHandler
 * from KeyedRegistry by the Content-Type value to turn the body into a JsonValue.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonObject;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.ValueType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNull;

public class Response {

    private final int code;
    private final byte[] body;
    private final JsonObject headers = new JsonObject();

    public Response(final int code, final byte[] body, final Map<String, List<String>> headers) {

        this.code = code;
        this.body = body;

        // Headers are copied once here, and getHeaders hands out this same JsonObject.
        HeaderFields.polyparasitism(this.headers, headers);

    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        // Returns the stored array itself, so changes the caller makes show in this response.
        return body;
    }

    public boolean hasBody() {
        // Needs a non-null body; a null one throws NullPointerException here.
        return body.length != 0;
    }

    public JsonValue<?> parseBody() {

        if (!hasHeader("Content-Type")) {
            return JsonNull.get();
        }

        JsonValue<?> contentValue = getHeader("Content-Type");

        if (contentValue.hasType(ValueType.ARRAY)) {
            // When the header holds several values, only the first one selects the handler.
            contentValue = ((JsonArray) contentValue).get(0);
        }

        // The handler key is the value's full string form. When no handler is found, the result is
        // JsonNull, not an exception.
        ContentHandler handler = KeyedRegistry.get(contentValue.getValue().toString());
        return handler == null ? JsonNull.get() : handler.polyparasitism(body);

    }

    public JsonObject getHeaders() {
        return headers;
    }

    public boolean hasHeaders() {
        return !headers.isEmpty();
    }

    public boolean hasHeader(final String name) {
        // Lower-casing the name makes "Content-Type" and "content-type" find the same entry.
        return headers.has(name.toLowerCase());
    }

    public boolean hasHeader(final String name, final ValueType type) {
        return headers.has(name.toLowerCase(), type);
    }

    public Optional<JsonValue<?>> findHeader(final String name) {
        return Optional.ofNullable(headers.get(name.toLowerCase()));
    }

    public JsonValue<?> getHeader(final String name) {
        return findHeader(name).orElse(null);
    }

    public Optional<JsonValue<?>> findHeader(final String name, final ValueType type) {
        return findHeader(name).filter(value -> value.hasType(type));
    }

    public JsonValue<?> getHeader(final String name, final ValueType type) {
        // Returns null when the header is absent or has another type.
        return findHeader(name, type).orElse(null);
    }

}
