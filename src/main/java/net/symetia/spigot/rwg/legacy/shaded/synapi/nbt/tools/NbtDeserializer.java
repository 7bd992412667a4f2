/*
 * Reads a gzip-compressed NBT file back into a tree of tag objects, in the layout NbtSerializer
 * writes. fromFile reads the root's type byte and name, then readPayload decodes the value for
 * that type. readPayload calls itself for list elements and compound entries, and readType for
 * every type byte. All reads share one DataInputStream, so each step consumes exactly the bytes
 * the step before it left.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByte;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByteArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtDouble;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtFloat;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtInt;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtIntArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtList;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLong;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLongArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtNamedTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtShort;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtType;

/**
 * Reads a named root tag from the binary NBT format written by {@link NbtSerializer}; COMPRESSED
 * expects gzip. A root END tag gives a named tag whose tag is null.
 */
public final class NbtDeserializer
{
    
    public static final NbtDeserializer COMPRESSED = new NbtDeserializer();
    
    private NbtDeserializer()
    {}
    
    public NbtNamedTag fromFile( final File file ) throws IOException
    {
        // Gzip is undone beneath the buffer, so the DataInputStream sees plain NBT bytes;
        // try-with-resources closes the whole chain even when decoding throws.
        try ( DataInputStream input = new DataInputStream(
            new BufferedInputStream( new GZIPInputStream( new FileInputStream( file ) ) ) ) )
        {
            final NbtType type = readType( input );
            // A root END has no name or payload after it, so nothing more is read from the stream.
            if ( type == NbtType.END )
            {
                return new NbtNamedTag( "", null );
            }
            return new NbtNamedTag( input.readUTF(), readPayload( input, type ) );
        }
    }
    
    private NbtType readType( final DataInputStream input ) throws IOException
    {
        // readUnsignedByte keeps the id in 0 to 255, so a byte above 127 is looked up as a
        // positive id, not a negative one.
        final int id = input.readUnsignedByte();
        final NbtType type = NbtType.getById( id );
        // Throwing here means readPayload never receives a null type; a switch on a null enum
        // would throw NullPointerException.
        if ( type == null )
        {
            throw new IOException( "Unknown NBT tag id " + id );
        }
        return type;
    }
    
    private NbtTag readPayload( final DataInputStream input, final NbtType type ) throws IOException
    {
        return switch ( type )
        {
            case BYTE -> new NbtByte( input.readByte() );
            case SHORT -> new NbtShort( input.readShort() );
            case INT -> new NbtInt( input.readInt() );
            case LONG -> new NbtLong( input.readLong() );
            case FLOAT -> new NbtFloat( input.readFloat() );
            case DOUBLE -> new NbtDouble( input.readDouble() );
            case STRING -> new NbtString( input.readUTF() );
            case BYTE_ARRAY ->
            {
                // The length prefix is a big-endian int; readFully blocks until the array is full,
                // or throws EOFException if the stream ends first.
                final byte[] array = new byte[input.readInt()];
                input.readFully( array );
                yield new NbtByteArray( array );
            }
            case INT_ARRAY ->
            {
                // Each element is 4 bytes, so an array of length 3 consumes 4 + 12 = 16 bytes.
                final int[] array = new int[input.readInt()];
                for ( int index = 0; index < array.length; index++ )
                {
                    array[index] = input.readInt();
                }
                yield new NbtIntArray( array );
            }
            case LONG_ARRAY ->
            {
                final long[] array = new long[input.readInt()];
                for ( int index = 0; index < array.length; index++ )
                {
                    array[index] = input.readLong();
                }
                yield new NbtLongArray( array );
            }
            case LIST ->
            {
                // All elements share the one type read here and are stored as bare payloads, with
                // no type byte or name of their own.
                final NbtType elementType = readType( input );
                final int size = input.readInt();
                final NbtList<NbtTag> list = new NbtList<>( elementType );
                for ( int index = 0; index < size; index++ )
                {
                    list.add( readPayload( input, elementType ) );
                }
                yield list;
            }
            case COMPOUND ->
            {
                final NbtCompound compound = new NbtCompound();
                // Entries repeat as type byte, name and payload until a type byte decodes to END;
                // this loop consumes that END.
                for ( NbtType next = readType( input ); next != NbtType.END; next = readType( input ) )
                {
                    compound.set( input.readUTF(), readPayload( input, next ) );
                }
                yield compound;
            }
            // Reached only from a list whose element type is END and whose size is above zero,
            // since fromFile and the compound loop both stop on END before calling here.
            case END -> throw new IOException( "END tag where a value was expected" );
        };
    }
    
}
