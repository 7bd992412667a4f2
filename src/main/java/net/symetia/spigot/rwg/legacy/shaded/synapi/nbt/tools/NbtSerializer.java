/*
 * Writes a tree of tag objects to a gzip-compressed file in the binary layout that NbtDeserializer
 * reads. toFile hands the root to writeNamed, which writes the type byte and name and then passes
 * the value to writePayload. writePayload switches on the tag's type, calling itself for list
 * elements and writeNamed for compound entries. Every write goes to one DataOutputStream, so the
 * bytes appear in exactly the order of these calls.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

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

/**
 * Writes a named root tag in the binary NBT format (big-endian, names and strings as modified
 * UTF-8). COMPRESSED gzips the output, the form of Minecraft's .nbt and .dat files.
 */
public final class NbtSerializer
{
    
    public static final NbtSerializer COMPRESSED = new NbtSerializer();
    
    private NbtSerializer()
    {}
    
    /**
     * Replaces the file's contents.
     */
    public void toFile( final NbtNamedTag tag, final File file ) throws IOException
    {
        // Closing the DataOutputStream at the end of the try flushes the buffer and writes the
        // gzip trailer; without the close the file would hold an incomplete gzip stream.
        try ( DataOutputStream output = new DataOutputStream(
            new BufferedOutputStream( new GZIPOutputStream( new FileOutputStream( file ) ) ) ) )
        {
            writeNamed( output, tag.getName(), tag.getTag() );
        }
    }
    
    private void writeNamed( final DataOutputStream output, final String name, final NbtTag tag ) throws IOException
    {
        output.writeByte( tag.getType().getId() );
        // writeUTF writes a 2-byte length before the modified UTF-8 bytes, and throws
        // UTFDataFormatException when those bytes exceed 65535.
        output.writeUTF( name );
        writePayload( output, tag );
    }
    
    private void writePayload( final DataOutputStream output, final NbtTag tag ) throws IOException
    {
        switch ( tag.getType() )
        {
            // Primitives are written at fixed big-endian widths: 1, 2, 4, 8, 4 and 8 bytes for
            // BYTE through DOUBLE.
            case BYTE -> output.writeByte( ( (NbtByte) tag ).getValue() );
            case SHORT -> output.writeShort( ( (NbtShort) tag ).getValue() );
            case INT -> output.writeInt( ( (NbtInt) tag ).getValue() );
            case LONG -> output.writeLong( ( (NbtLong) tag ).getValue() );
            case FLOAT -> output.writeFloat( ( (NbtFloat) tag ).getValue() );
            case DOUBLE -> output.writeDouble( ( (NbtDouble) tag ).getValue() );
            case STRING -> output.writeUTF( ( (NbtString) tag ).getValue() );
            case BYTE_ARRAY ->
            {
                final byte[] array = ( (NbtByteArray) tag ).getValue();
                // Arrays carry an int count of elements, not of bytes: a 3-byte array takes 4 + 3
                // = 7 bytes, and an array of 2 longs takes 4 + 16 = 20.
                output.writeInt( array.length );
                output.write( array );
            }
            case INT_ARRAY ->
            {
                final int[] array = ( (NbtIntArray) tag ).getValue();
                output.writeInt( array.length );
                for ( final int value : array )
                {
                    output.writeInt( value );
                }
            }
            case LONG_ARRAY ->
            {
                final long[] array = ( (NbtLongArray) tag ).getValue();
                output.writeInt( array.length );
                for ( final long value : array )
                {
                    output.writeLong( value );
                }
            }
            case LIST ->
            {
                final NbtList<?> list = (NbtList<?>) tag;
                // The element type comes from the list itself, and each element is written as a
                // bare payload, matching the reader's one shared type and absence of names.
                output.writeByte( list.getElementType().getId() );
                output.writeInt( list.size() );
                for ( final NbtTag element : list )
                {
                    writePayload( output, element );
                }
            }
            case COMPOUND ->
            {
                // Entries are written in the map's iteration order, each with its own type byte
                // and name.
                for ( final Map.Entry<String, NbtTag> entry : ( (NbtCompound) tag ).getValue().entrySet() )
                {
                    writeNamed( output, entry.getKey(), entry.getValue() );
                }
                // A single zero byte closes the compound; NbtDeserializer's compound loop reads
                // entries until a type byte decodes to END.
                output.writeByte( 0 );
            }
            // END has no payload, so nothing is written.
            case END ->
            {}
        }
    }
    
}
