package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

/**
 * A tag together with its name, the form of the root tag of an NBT file.
 */
public class NbtNamedTag
{
    
    private final String name;
    private final NbtTag tag;
    
    /**
     * MojangsonParser always names the root "", since the text form carries no root name.
     */
    public NbtNamedTag( final String name, final NbtTag tag )
    {
        this.name = name;
        this.tag = tag;
    }
    
    public String getName()
    {
        return name;
    }
    
    public NbtTag getTag()
    {
        return tag;
    }
    
}
