package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.Realistic;

/**
 * The start-up notice: the running version and where to find help, the same lines players with
 * the info permission get on joining.
 */
public final class StartupNotice
{
    
    private StartupNotice()
    {}
    
    /**
     * Sends the two lines in this order. The version is read from the running plugin's description
     * on every call.
     */
    public static void storefront( final CommandSource sender )
    {
        sender.storefront( "RealisticWorldGenerator with Version &a" + Realistic.getInstance().getDescription().getVersion() + "&7 is &aenabled" );
        sender.storefront( "Use &c/rwg installation &7for help!" );
    }
    
}
