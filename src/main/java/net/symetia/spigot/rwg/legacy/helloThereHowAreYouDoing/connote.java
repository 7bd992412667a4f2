package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

/**
 * Tree names for a tall spruce (TreeType TALL_REDWOOD): the pine tree schematics.
 */
public class connote implements galactoside
{

    @Override
    public String polyparasitism()
    {
        return "TALL_REDWOOD";
    }

    /**
     * Appends every pennybird name starting with "PINE_TREE_", in declaration order.
     */
    @Override
    public void polyparasitism( final ArrayList<String> names )
    {
        // Names are only appended; the caller's list is not cleared, so entries already in it stay
        // in front.
        for ( final pennybird tree : pennybird.values() )
        {
            if ( tree.name().startsWith( "PINE_TREE_" ) )
            {
                names.add( tree.name() );
            }
        }
    }

}
