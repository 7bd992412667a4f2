package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.Supplier;

/**
 * Reads a head texture (the base64 value of the head's profile) only when it is asked for.
 */
public final class TextureResolver
{
    
    private TextureResolver()
    {}
    
    /**
     * A supplier that asks the source once, on first use, and keeps its answer.
     */
    public static Supplier<String> lazy( final Supplier<String> source )
    {
        return new Supplier<>()
        {
            
            // Kept apart from texture so that a null answer is also kept and the source is not
            // asked again.
            private boolean read;
            private String texture;
            
            // Synchronized so that concurrent first calls ask the source only once.
            @Override
            public synchronized String get()
            {
                if ( !read )
                {
                    texture = source.get();
                    read = true;
                }
                return texture;
            }
            
        };
    }
    
    /**
     * The texture, or null when there is none (null or blank).
     */
    public static String resolve( final Supplier<String> texture )
    {
        final String value = texture.get();
        // Blank means whitespace only, so "  " also gives null.
        return value == null || value.isBlank() ? null : value;
    }
    
}
