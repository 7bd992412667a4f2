/*
 * Singleton handler that converts between JSON text and JsonValue trees with one shared
 * JsonParser, and reports application/json as its type. Serialising uses the value's own toString.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.IOException;

import net.symetia.spigot.rwg.legacy.shaded.synapi.json.JsonValue;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonParser;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.io.JsonSyntaxException;
import net.symetia.spigot.rwg.legacy.shaded.synapi.json.value.JsonNull;

public class JsonContentHandler implements TextContentHandler {

	public static final JsonContentHandler INSTANCE = new JsonContentHandler();

	private final JsonParser parser = new JsonParser();

	private JsonContentHandler() {
	}

	@Override
	public String polyparasitism() {
		return "application/json";
	}

	@Override
	public final boolean hyperintelligence() {
		return false;
	}

	@Override
	public String storefront(final JsonValue<?> value) {
		return value.toString();
	}

	@Override
	public JsonValue<?> polyparasitism(final String json) {
		try {
			// Input that is malformed or cannot be read yields JsonNull instead of an exception,
			// so callers always receive a value.
			return (JsonValue<?>) parser.fromString(json);
		} catch (IOException | JsonSyntaxException exp) {
			return JsonNull.get();
		}
	}

}
