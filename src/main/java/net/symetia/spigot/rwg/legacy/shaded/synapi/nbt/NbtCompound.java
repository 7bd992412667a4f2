package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An NBT compound: named tags in insertion order. The typed getters return 0, false or "" when
 * the key is absent or holds another type, and null for compounds and lists.
 */
public class NbtCompound extends NbtTag
{
    
    /**
     * LinkedHashMap keeps insertion order. Setting an existing key replaces its tag but keeps its
     * first position.
     */
    private final LinkedHashMap<String, NbtTag> values = new LinkedHashMap<>();
    
    /**
     * Returns the live map of this compound.
     */
    public Map<String, NbtTag> getValue()
    {
        return values;
    }
    
    @Override
    public NbtType getType()
    {
        return NbtType.COMPOUND;
    }
    
    public int size()
    {
        return values.size();
    }
    
    public boolean isEmpty()
    {
        return values.isEmpty();
    }
    
    /**
     * Returns the live key set of this compound.
     */
    public Set<String> getKeys()
    {
        return values.keySet();
    }
    
    public boolean hasKey( final String key )
    {
        return values.containsKey( key );
    }
    
    /**
     * A key stored with a null tag counts as present for hasKey(key) but gives false here.
     */
    public boolean hasKey( final String key, final NbtType type )
    {
        final NbtTag tag = values.get( key );
        return tag != null && tag.getType() == type;
    }
    
    public NbtTag get( final String key )
    {
        return values.get( key );
    }
    
    public void set( final String key, final NbtTag tag )
    {
        values.put( key, tag );
    }
    
    public void set( final String key, final String value )
    {
        set( key, new NbtString( value ) );
    }
    
    public void set( final String key, final int value )
    {
        set( key, new NbtInt( value ) );
    }
    
    public void set( final String key, final long value )
    {
        set( key, new NbtLong( value ) );
    }
    
    public void set( final String key, final double value )
    {
        set( key, new NbtDouble( value ) );
    }
    
    /**
     * Stored as a byte, 1 for true and 0 for false.
     */
    public void set( final String key, final boolean value )
    {
        set( key, new NbtByte( (byte) ( value ? 1 : 0 ) ) );
    }
    
    public NbtCompound getCompound( final String key )
    {
        // Null rather than an empty compound, so check before reading from the result.
        return values.get( key ) instanceof NbtCompound tag ? tag : null;
    }
    
    public NbtList<?> getTagList( final String key )
    {
        return values.get( key ) instanceof NbtList<?> tag ? tag : null;
    }
    
    public String getString( final String key )
    {
        return values.get( key ) instanceof NbtString tag ? tag.getValue() : "";
    }
    
    public int getInt( final String key )
    {
        return values.get( key ) instanceof NbtInt tag ? tag.getValue() : 0;
    }
    
    /**
     * Getters never convert between number types: an int tag read with getLong gives 0L.
     */
    public long getLong( final String key )
    {
        return values.get( key ) instanceof NbtLong tag ? tag.getValue() : 0L;
    }
    
    public double getDouble( final String key )
    {
        return values.get( key ) instanceof NbtDouble tag ? tag.getValue() : 0D;
    }
    
    /**
     * True for a byte tag other than 0.
     */
    public boolean getBoolean( final String key )
    {
        // Any non-zero byte counts, e.g. 2b reads as true. An absent key gives false.
        return values.get( key ) instanceof NbtByte tag && tag.getValue() != 0;
    }
    
}
