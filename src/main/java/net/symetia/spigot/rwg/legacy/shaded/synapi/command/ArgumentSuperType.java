package net.symetia.spigot.rwg.legacy.shaded.synapi.command;

/**
 * The broad kind of a parsed command argument.
 */
public enum ArgumentSuperType
{
    /**
     * Used when the word parsed as a decimal.
     */
    NUMBER,
    /**
     * Every other word, including an empty one.
     */
    TEXT
}
