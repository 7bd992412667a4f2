/*
 * Tests whole strings against two fixed character sets: identifiers allow ASCII letters, digits
 * and underscore, and paths also allow slash, dot and hyphen.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class NameValidator {

    private static final Predicate<String> IDENTIFIER = Pattern.compile("[a-zA-Z0-9_]+").asMatchPredicate();
    private static final Predicate<String> PATH = Pattern.compile("[a-zA-Z0-9/._-]+").asMatchPredicate();

    private NameValidator() {}

    public static boolean isIdentifier(String value) {
        // The whole string must match, so an empty string or one containing a space fails.
        return IDENTIFIER.test(value);
    }

    public static boolean isPath(String value) {
        return PATH.test(value);
    }

}
