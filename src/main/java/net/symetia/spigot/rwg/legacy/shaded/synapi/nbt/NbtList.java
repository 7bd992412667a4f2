package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An NBT list of tags of one element type. A list made without a type takes the type of the
 * first tag added; until then its element type is END, as in an empty list on disk.
 */
public class NbtList<T extends NbtTag> extends NbtTag implements Iterable<T>
{
    
    private final ArrayList<T> values = new ArrayList<>();
    private NbtType elementType;
    
    /**
     * END marks an untyped list: the element type stays END until the first add.
     */
    public NbtList()
    {
        this( NbtType.END );
    }
    
    public NbtList( final NbtType elementType )
    {
        this.elementType = elementType;
    }
    
    public void add( final T tag )
    {
        // Only the first tag added fixes the element type. A list made with a type keeps that
        // type.
        if ( elementType == NbtType.END )
        {
            // The tag must not be null here, since its type is read.
            elementType = tag.getType();
        }
        values.add( tag );
    }
    
    public NbtType getElementType()
    {
        return elementType;
    }
    
    public int size()
    {
        return values.size();
    }
    
    public boolean isEmpty()
    {
        return values.isEmpty();
    }
    
    @Override
    public Iterator<T> iterator()
    {
        return values.iterator();
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.LIST;
    }
    
}
