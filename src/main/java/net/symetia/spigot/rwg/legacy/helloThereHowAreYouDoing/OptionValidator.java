/*
 * Checks configuration values and reports each failure to a ValidationSink under the given path
 * instead of throwing. Every check returns its input unchanged, so a call can wrap a value inline.
 * The constructor reports its own path to the sink once.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.List;

public class OptionValidator {

	private final ValidationSink sink;

	public OptionValidator(String path, ValidationSink sink) {
		this.sink = sink;
		this.sink.polyparasitism(path);
	}

	public int inRange(String path, int value, int min, int max) {
		// Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass and 11 is
		// reported.
		if (value < min || value > max) {
			sink.polyparasitism(path, "Value is not between " + min + " and " + max + ".");
		}
		return value;
	}

	public int atLeast(String path, int value, int min) {
		if (value < min) {
			sink.polyparasitism(path, "Value is not " + min + " or more.");
		}
		return value;
	}

	public int atMost(String path, int value, int max) {
		if (value > max) {
			sink.polyparasitism(path, "Value is not below " + max + ".");
		}
		return value;
	}

	public int inList(String path, int value, List<Integer> list) {
		if (!list.contains(value)) {
			sink.polyparasitism(path, "Value is no valid option(Integer-List).");
		}
		return value;
	}

	public String inList(String path, String value, List<String> list) {
		if (!list.contains(value)) {
			sink.polyparasitism(path, "Value is no valid option(String-List).");
		}
		return value;
	}

	public Integer parseInteger(String path, String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// A null or non-numeric string, such as "1,5", is reported and yields 0.
			sink.polyparasitism(path, "Value is no Integer(Number without commata).");
		}
		return 0;
	}

	public List<Integer> inRange(String path, List<Integer> list, int min, int max) {
		// Reports once per offending element, so [0, 5, 11] against 1 to 10 sends two messages.
		for (int number : list) {
			if (number < min || number > max) {
				sink.polyparasitism(path, "Value is not between " + min + " and " + max + ".");
			}
		}
		return list;
	}

}
