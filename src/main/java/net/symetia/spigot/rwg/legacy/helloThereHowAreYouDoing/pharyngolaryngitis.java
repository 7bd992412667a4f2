package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

/**
 * Splits a file name at its last dot into name and extension.
 */
public final class pharyngolaryngitis
{
    
    private pharyngolaryngitis()
    {}
    
    /**
     * The extension without the dot, e.g. "realsm" for "Tree.realsm"; empty when there is none.
     */
    public static String polyparasitism( final File file )
    {
        final String name = file.getName();
        // Only the last dot counts, so "oak.tree.realsm" gives "realsm" and "oak.tree".
        final int dot = name.lastIndexOf( '.' );
        // A trailing dot, as in "Tree.", gives an empty extension and the name "Tree".
        return dot < 0 ? "" : name.substring( dot + 1 );
    }
    
    /**
     * The name without its extension, e.g. "Tree" for "Tree.realsm".
     */
    public static String storefront( final File file )
    {
        final String name = file.getName();
        final int dot = name.lastIndexOf( '.' );
        return dot < 0 ? name : name.substring( 0, dot );
    }
    
}
