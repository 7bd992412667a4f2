package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Names the licensed service (its id and plug-in). PluginSetup.checkLicense builds one as a
 * dummy and reads nothing from it, so it keeps nothing.
 */
public final class polynaphthene
{
    
    /**
     * Neither argument is read or stored, so null is accepted for either.
     */
    public polynaphthene( final String serviceId, final JavaPlugin plugin )
    {}
    
}
