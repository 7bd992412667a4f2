package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * The request methods HttpRequest sends.
 */
public enum HttpMethod
{
    
    /**
     * Its name() is passed as the request method.
     */
    GET;
    
}
