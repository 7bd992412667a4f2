/*
 * Recursive-descent parser over one string with a single cursor, position, shared by all readers.
 * readValue looks at the next non-space character and dispatches to readCompound, readArray,
 * readList, readQuoted, or readWord followed by typed. The container readers call readValue again
 * for each element. Every reader skips leading white space itself, and accept and expect move the
 * cursor only on a match. parse builds a fresh instance per call, so one parse never sees
 * another's cursor.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.tools;

import java.util.regex.Pattern;
import java.util.stream.LongStream;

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
 * Parses Mojangson, the text form of NBT used in commands: {key:1b, s:"x", l:[1,2], a:[I;1,2]}.
 * Unquoted numbers take their type from the suffix b, s, l, f or d (int without suffix, double
 * with a decimal point); true and false are bytes; any other unquoted word is a string.
 */
public final class MojangsonParser
{
    
    /**
     * Used only for suffix-free words, so a decimal point is required: 1.5, .5 and 3. become
     * doubles, while 3 alone matches INT and 1e5 matches nothing.
     */
    private static final Pattern DOUBLE_PLAIN = Pattern.compile( "[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?",
        Pattern.CASE_INSENSITIVE );
    /**
     * With the d or f suffix the point is optional, so 3d and 2.5d are doubles and 3f is a float.
     */
    private static final Pattern DOUBLE = Pattern.compile( "[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d",
        Pattern.CASE_INSENSITIVE );
    private static final Pattern FLOAT = Pattern.compile( "[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f",
        Pattern.CASE_INSENSITIVE );
    /**
     * Whole-number forms forbid leading zeros, so 007b matches no pattern and stays a string.
     */
    private static final Pattern BYTE = Pattern.compile( "[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE );
    private static final Pattern SHORT = Pattern.compile( "[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE );
    private static final Pattern LONG = Pattern.compile( "[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE );
    private static final Pattern INT = Pattern.compile( "[-+]?(?:0|[1-9][0-9]*)" );
    
    private final String text;
    /**
     * Index of the next unread character; each reader advances it past what it consumed.
     */
    private int position;
    
    private MojangsonParser( final String text )
    {
        this.text = text;
    }
    
    /**
     * Parses one tag, named ""; malformed text throws IllegalArgumentException.
     */
    public static NbtNamedTag parse( final String text )
    {
        final MojangsonParser parser = new MojangsonParser( text );
        final NbtTag tag = parser.readValue();
        // True here means non-space text follows the value, e.g. "1b 2b" fails with the cursor at
        // position 3.
        if ( parser.skipSpace() )
        {
            throw parser.error( "Unexpected trailing text" );
        }
        return new NbtNamedTag( "", tag );
    }
    
    private NbtTag readValue()
    {
        if ( !skipSpace() )
        {
            throw error( "Expected a value" );
        }
        final char next = text.charAt( position );
        if ( next == '{' )
        {
            return readCompound();
        }
        if ( next == '[' )
        {
            // The character two places on is ';' only for typed arrays such as [I;1,2], so [I;] is
            // an array while [1,2] and [ I;1], with a space after the bracket, go to readList.
            return position + 2 < text.length() && text.charAt( position + 2 ) == ';' ? readArray() : readList();
        }
        if ( next == '"' || next == '\'' )
        {
            return new NbtString( readQuoted() );
        }
        // Anything else, including a stray '}' or ':', goes to readWord, which throws when no word
        // character is present.
        return typed( readWord() );
    }
    
    private NbtCompound readCompound()
    {
        expect( '{' );
        final NbtCompound compound = new NbtCompound();
        if ( !accept( '}' ) )
        {
            do
            {
                // Keys may be quoted or bare; skipSpace guards peekQuote at the end of text, where
                // readWord then reports the missing key, so a trailing comma as in {a:1,} is
                // rejected.
                final String key = skipSpace() && peekQuote() ? readQuoted() : readWord();
                expect( ':' );
                // A repeated key replaces the earlier value but keeps its first place in the
                // LinkedHashMap order.
                compound.set( key, readValue() );
            }
            while ( accept( ',' ) );
            expect( '}' );
        }
        return compound;
    }
    
    private NbtList<NbtTag> readList()
    {
        expect( '[' );
        // NbtList takes its element type from the first value read; an empty [] keeps END.
        final NbtList<NbtTag> list = new NbtList<>();
        if ( !accept( ']' ) )
        {
            do
            {
                list.add( readValue() );
            }
            while ( accept( ',' ) );
            expect( ']' );
        }
        return list;
    }
    
    private NbtTag readArray()
    {
        expect( '[' );
        // readValue already saw ';' two places on, so this is the kind letter, upper-cased so
        // [i;1] also works; adding 2 skips the letter and the ';'.
        final char kind = Character.toUpperCase( text.charAt( position ) );
        position += 2;
        final LongStream.Builder builder = LongStream.builder();
        if ( !accept( ']' ) )
        {
            do
            {
                final String word = readWord();
                // Elements may repeat the kind as a suffix, e.g. 3b in [B;3b,4], which is dropped
                // before parsing; a word that is not a whole number makes Long.parseLong throw
                // NumberFormatException, an IllegalArgumentException without the position text.
                final boolean suffixed = Character.toUpperCase( word.charAt( word.length() - 1 ) ) == kind;
                builder.add( Long.parseLong( suffixed ? word.substring( 0, word.length() - 1 ) : word ) );
            }
            while ( accept( ',' ) );
            expect( ']' );
        }
        final long[] values = builder.build().toArray();
        switch ( kind )
        {
            case 'B':
            {
                final byte[] array = new byte[values.length];
                for ( int index = 0; index < values.length; index++ )
                {
                    // The narrowing cast keeps the low 8 bits, so 200 in [B;200] is stored as -56.
                    array[index] = (byte) values[index];
                }
                return new NbtByteArray( array );
            }
            case 'I':
                // Each long keeps only its low 32 bits, e.g. 4294967297 becomes 1.
                return new NbtIntArray( LongStream.of( values ).mapToInt( value -> (int) value ).toArray() );
            case 'L':
                return new NbtLongArray( values );
            default:
                throw error( "Unknown array type " + kind );
        }
    }
    
    private NbtTag typed( final String word )
    {
        final String body = word.substring( 0, word.length() - 1 );
        try
        {
            // At most one pattern matches any word, e.g. 5 is INT, 5b BYTE, 5.0 DOUBLE_PLAIN and
            // 1e3d DOUBLE.
            if ( INT.matcher( word ).matches() )
            {
                // Integer.parseInt throws for 2147483648, so that word ends up as a string through
                // the catch below.
                return new NbtInt( Integer.parseInt( word ) );
            }
            if ( BYTE.matcher( word ).matches() )
            {
                // Byte.parseByte accepts -128 to 127, so 128b becomes the string "128b".
                return new NbtByte( Byte.parseByte( body ) );
            }
            if ( SHORT.matcher( word ).matches() )
            {
                return new NbtShort( Short.parseShort( body ) );
            }
            if ( LONG.matcher( word ).matches() )
            {
                return new NbtLong( Long.parseLong( body ) );
            }
            if ( FLOAT.matcher( word ).matches() )
            {
                // Float.parseFloat does not throw on overflow, so 1e99f gives an infinite float
                // rather than a string.
                return new NbtFloat( Float.parseFloat( body ) );
            }
            if ( DOUBLE.matcher( word ).matches() )
            {
                return new NbtDouble( Double.parseDouble( body ) );
            }
            if ( DOUBLE_PLAIN.matcher( word ).matches() )
            {
                return new NbtDouble( Double.parseDouble( word ) );
            }
        }
        catch ( NumberFormatException exp )
        {
            // Out of range for its type: kept as the plain word, as Minecraft does.
        }
        // Matched in any case, so TRUE becomes byte 1; a word gets here only when no numeric
        // pattern produced a tag.
        if ( word.equalsIgnoreCase( "true" ) || word.equalsIgnoreCase( "false" ) )
        {
            return new NbtByte( (byte) ( word.equalsIgnoreCase( "true" ) ? 1 : 0 ) );
        }
        return new NbtString( word );
    }
    
    private String readWord()
    {
        skipSpace();
        final int start = position;
        while ( position < text.length() && isWordChar( text.charAt( position ) ) )
        {
            position++;
        }
        if ( start == position )
        {
            throw error( "Expected a word" );
        }
        return text.substring( start, position );
    }
    
    private static boolean isWordChar( final char value )
    {
        return value >= '0' && value <= '9' || value >= 'A' && value <= 'Z' || value >= 'a' && value <= 'z' || value == '_'
            || value == '-' || value == '.' || value == '+';
    }
    
    private boolean peekQuote()
    {
        return text.charAt( position ) == '"' || text.charAt( position ) == '\'';
    }
    
    /**
     * Reads a string in double or single quotes; a backslash takes the next character literally.
     */
    private String readQuoted()
    {
        final char quote = text.charAt( position++ );
        final StringBuilder builder = new StringBuilder();
        while ( position < text.length() )
        {
            final char next = text.charAt( position++ );
            // Only the opening quote closes the string, so 'say "hi"' reads as say "hi" without
            // escapes.
            if ( next == quote )
            {
                return builder.toString();
            }
            // A backslash as the last character is kept as-is, and the loop then ends with the
            // unclosed-string error.
            if ( next == '\\' && position < text.length() )
            {
                builder.append( text.charAt( position++ ) );
                continue;
            }
            builder.append( next );
        }
        throw error( "Unclosed string" );
    }
    
    /**
     * Skips white space and tells whether any text is left.
     */
    private boolean skipSpace()
    {
        while ( position < text.length() && Character.isWhitespace( text.charAt( position ) ) )
        {
            position++;
        }
        // Returns false at the end of the text, so callers can fail with a message instead of
        // reading past the end.
        return position < text.length();
    }
    
    private boolean accept( final char expected )
    {
        // Because space is skipped first, separators may have white space around them, as in { a :
        // 1 , b : 2 }.
        if ( skipSpace() && text.charAt( position ) == expected )
        {
            position++;
            return true;
        }
        return false;
    }
    
    private void expect( final char expected )
    {
        if ( !accept( expected ) )
        {
            throw error( "Expected '" + expected + "'" );
        }
    }
    
    private IllegalArgumentException error( final String message )
    {
        // For example, {a} gives "Expected ':' at position 2 of: {a}".
        return new IllegalArgumentException( message + " at position " + position + " of: " + text );
    }
    
}
