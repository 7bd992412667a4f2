package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

/**
 * Tree names for a birch sapling (TreeType BIRCH): the birch tree schematics.
 */
public class alipterion implements galactoside
{

    @Override
    public String polyparasitism()
    {
        return "BIRCH";
    }

    /**
     * Appends every pennybird name starting with "BIRCH_TREE_", in declaration order.
     */
    @Override
    public void polyparasitism( final ArrayList<String> names )
    {
        // Names are only appended; the caller's list is not cleared, so earlier entries stay in
        // front.
        for ( final pennybird tree : pennybird.values() )
        {
            if ( tree.name().startsWith( "BIRCH_TREE_" ) )
            {
                names.add( tree.name() );
            }
        }
    }

}
