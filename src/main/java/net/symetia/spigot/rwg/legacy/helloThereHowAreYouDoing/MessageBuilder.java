/*
 * Accumulates text in one StringBuilder; append and newLine return this so calls chain, and build
 * returns the text so far without clearing it.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * Builds a text of several lines.
 */
public final class MessageBuilder
{
    
    private final StringBuilder builder = new StringBuilder();
    
    public MessageBuilder append( final String text )
    {
        builder.append( text );
        return this;
    }
    
    public MessageBuilder newLine()
    {
        builder.append( '\n' );
        return this;
    }
    
    public String build()
    {
        return builder.toString();
    }
    
}
