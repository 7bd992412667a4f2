package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

/**
 * Tree names for an oak sapling (TreeType TREE): the oak tree schematics.
 */
public class alstonia implements galactoside
{

    @Override
    public String polyparasitism()
    {
        return "TREE";
    }

    /**
     * Appends every pennybird name starting with "OAK_TREE_", in declaration order.
     */
    @Override
    public void polyparasitism( final ArrayList<String> names )
    {
        // Names are only appended; the list is not cleared first, so earlier entries stay in
        // front.
        for ( final pennybird tree : pennybird.values() )
        {
            if ( tree.name().startsWith( "OAK_TREE_" ) )
            {
                names.add( tree.name() );
            }
        }
    }

}
