/*
 * Holds global, reassignable print sinks for error, info and debug text. The defaults write to
 * standard error or standard out, and debugEnabled starts false.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Consumer;

public class LogOutput {

	public static boolean debugEnabled = false;

	public static Consumer<String> errorOutput = (input) -> {
		System.err.println(input);
	};
	public static Consumer<String> infoOutput = (input) -> {
		System.out.println(input);
	};
	public static Consumer<String> debugOutput = (input) -> {
		System.out.println(input);
	};

}
