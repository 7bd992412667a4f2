/*
 * Each tag type is covered by one compound, written gzipped under the name root. The test checks
 * its first bytes and the values read back, then requires the reread compound and the compound
 * parsed from equivalent Mojangson text to serialize to exactly the same bytes. Comparing bytes
 * rather than tags makes key order, tag types and list element types all part of the check.
 * rewrite and unzip share the temp folder, and each rewrite gets a file of its own.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.MojangsonParser;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.NbtDeserializer;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools.NbtSerializer;

/**
 * Binary NBT written gzipped must read back to the same tags, and the Mojangson text of the same
 * compound must parse to tags that write the same bytes.
 */
class NbtTest
{
    
    /**
     * This text mirrors sample() key for key and in the same order, since the bytes only match if
     * the parser keeps text order. The suffixes b, s, L and f select byte, short, long and float;
     * plain integers are ints and plain decimals doubles. true must give the same tag as set with
     * a boolean.
     */
    private static final String MOJANGSON = "{ b:-3b, flag:true, s:300s, i:-70000, l:9000000000L, f:1.5f, d:2.25,"
        + " ba:[B;1b,-2b], str:\"sp ace \\\"q\\\" é\", list:[{k:1},{}], ia:[I;1,-2,3], la:[L;4l,5l],"
        + " 'empty':[], c:{ inner:'x' } }";
    
    @TempDir
    Path folder;
    
    @Test
    void binaryRoundTripAndMojangsonGiveTheSameTags() throws IOException
    {
        final NbtCompound root = sample();
        final File first = folder.resolve( "first.nbt" ).toFile();
        NbtSerializer.COMPRESSED.toFile( new NbtNamedTag( "root", root ), first );
        // The NBT is compared uncompressed, so only the payload matters.
        final byte[] raw = unzip( first );
        // Named root: compound id 10, then the name "root" as length-prefixed UTF
        assertArrayEquals( new byte[] { 10, 0, 4, 'r', 'o', 'o', 't' }, Arrays.copyOf( raw, 7 ) );
        
        final NbtNamedTag read = NbtDeserializer.COMPRESSED.fromFile( first );
        assertEquals( "root", read.getName() );
        final NbtCompound copy = (NbtCompound) read.getTag();
        // A byte keeps its sign: -3 reads back as -3, not 253.
        assertEquals( -3, ( (NbtByte) copy.get( "b" ) ).getValue() );
        assertTrue( copy.getBoolean( "flag" ) );
        assertEquals( 9000000000L, copy.getLong( "l" ) );
        assertEquals( 2.25, copy.getDouble( "d" ) );
        assertEquals( "sp ace \"q\" é", copy.getString( "str" ) );
        assertArrayEquals( new long[] { 4, 5 }, ( (NbtLongArray) copy.get( "la" ) ).getValue() );
        // A list filled with compounds reports COMPOUND as its element type, while the list built
        // empty and untyped reports END.
        assertEquals( NbtType.COMPOUND, copy.getTagList( "list" ).getElementType() );
        assertEquals( NbtType.END, copy.getTagList( "empty" ).getElementType() );
        assertEquals( "x", copy.getCompound( "c" ).getString( "inner" ) );
        // Writing the reread compound must reproduce the first bytes, so reading keeps key order
        // and every tag type.
        assertArrayEquals( raw, rewrite( copy ) );
        
        // parse returns a named tag, and only its compound payload is compared.
        final NbtTag parsed = MojangsonParser.parse( MOJANGSON ).getTag();
        assertArrayEquals( raw, rewrite( (NbtCompound) parsed ) );
    }
    
    private static NbtCompound sample()
    {
        final NbtCompound root = new NbtCompound();
        // Byte, short, float and array tags are built explicitly; ints, longs, doubles, booleans
        // and strings go through the set overloads.
        root.set( "b", new NbtByte( (byte) -3 ) );
        root.set( "flag", true );
        root.set( "s", new NbtShort( (short) 300 ) );
        root.set( "i", -70000 );
        root.set( "l", 9000000000L );
        root.set( "f", new NbtFloat( 1.5f ) );
        root.set( "d", 2.25 );
        root.set( "ba", new NbtByteArray( new byte[] { 1, -2 } ) );
        root.set( "str", "sp ace \"q\" é" );
        // The element type is not given here; the COMPOUND reported after reading shows it is
        // taken from the added compounds.
        final NbtList<NbtCompound> list = new NbtList<>();
        final NbtCompound entry = new NbtCompound();
        entry.set( "k", 1 );
        list.add( entry );
        list.add( new NbtCompound() );
        root.set( "list", list );
        root.set( "ia", new NbtIntArray( new int[] { 1, -2, 3 } ) );
        root.set( "la", new NbtLongArray( new long[] { 4, 5 } ) );
        // An empty list without a type is written with element type END.
        root.set( "empty", new NbtList<>() );
        final NbtCompound inner = new NbtCompound();
        inner.set( "inner", "x" );
        root.set( "c", inner );
        return root;
    }
    
    private byte[] rewrite( final NbtCompound compound ) throws IOException
    {
        // Every call gets its own temp file, so first.nbt is never overwritten.
        final File file = Files.createTempFile( folder, "re", ".nbt" ).toFile();
        NbtSerializer.COMPRESSED.toFile( new NbtNamedTag( "root", compound ), file );
        return unzip( file );
    }
    
    private static byte[] unzip( final File file ) throws IOException
    {
        // The files hold gzip data because COMPRESSED wrote them; readAllBytes yields the plain
        // NBT.
        try ( GZIPInputStream input = new GZIPInputStream( new FileInputStream( file ) ) )
        {
            return input.readAllBytes();
        }
    }
    
}
