package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

/**
 * The kind of a {@link JsonValue}, one per JSON value form.
 */
public enum ValueType
{
    /**
     * One constant per JSON form; hasType compares them by identity.
     */
    OBJECT,
    ARRAY,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL
}
