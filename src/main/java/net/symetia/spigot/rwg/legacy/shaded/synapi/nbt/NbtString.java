/*
 * Holds one final String; MojangsonParser makes it from quoted text and from any unquoted word
 * that is not a number or boolean.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * An NBT string (tag id 8).
 */
public class NbtString extends NbtTag
{
    
    private final String value;
    
    public NbtString( final String value )
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.STRING;
    }
    
}
