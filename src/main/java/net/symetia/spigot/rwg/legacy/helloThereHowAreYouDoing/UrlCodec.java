/*
 * Wraps the form encoder and decoder of java.net with one fixed charset, so encode and decode
 * always agree; ValueParser holds a UTF-8 codec.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * Form URL encoding (spaces as '+') in one charset.
 */
public final class UrlCodec
{
    
    private final Charset charset;
    
    private UrlCodec( final Charset charset )
    {
        this.charset = charset;
    }
    
    public static UrlCodec of( final Charset charset )
    {
        return new UrlCodec( charset );
    }
    
    public String encode( final String text )
    {
        // Spaces become '+' and reserved characters become %XX of their bytes, e.g. "a b&c" gives
        // "a+b%26c".
        return URLEncoder.encode( text, charset );
    }
    
    public String decode( final String text )
    {
        // '+' turns back into a space; a malformed escape such as "%G1" throws
        // IllegalArgumentException.
        return URLDecoder.decode( text, charset );
    }
    
}
