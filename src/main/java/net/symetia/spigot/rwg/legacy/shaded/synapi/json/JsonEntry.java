package net.symetia.spigot.rwg.legacy.shaded.synapi.json;

/**
 * One key and value of a {@link JsonObject}, as handed out when iterating over the object.
 */
public class JsonEntry<E>
{
    
    private final String key;
    private final JsonValue<E> value;
    
    /**
     * The value is used by getType, which throws NullPointerException if it is null.
     */
    public JsonEntry( final String key, final JsonValue<E> value )
    {
        this.key = key;
        this.value = value;
    }
    
    public String getKey()
    {
        return key;
    }
    
    public JsonValue<E> getValue()
    {
        // The same object the JsonObject holds, not a copy.
        return value;
    }
    
    public ValueType getType()
    {
        return value.getType();
    }
    
}
