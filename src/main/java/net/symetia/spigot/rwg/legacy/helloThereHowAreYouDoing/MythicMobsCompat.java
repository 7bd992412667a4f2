package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityAddon;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityBlockPlacer;
import net.symetia.spigot.rwg.legacy.api.compatibility.ICompatibilityManager;
import net.symetia.spigot.rwg.legacy.api.compatibility.IPluginPackage;

import org.bukkit.plugin.Plugin;

/**
 * MythicMobs addon: while MythicMobs is enabled, schematics place its mobs ("mythicmobs:" blocks)
 * through the placer of its API generation, io.lumine.mythic from version 5 on and
 * io.lumine.xikage.mythicmobs before.
 */
public class MythicMobsCompat extends CompatibilityAddon
{
    
    /**
     * Set in onEnable and cleared again in onDisable.
     */
    private CompatibilityBlockPlacer placer;
    
    public MythicMobsCompat( final ICompatibilityManager manager, final Plugin source, final IPluginPackage target )
    {
        super( manager, source, target );
    }
    
    @Override
    protected void onEnable( final RealisticWorldGenerator generator, final IPluginPackage target )
    {
        // Major version 5 and above gets MythicMobPlacer and anything lower gets MythicMobsPlacer.
        // Both are built with the generator and this addon.
        placer = target.getParsedVersion().getMajor() >= 5 ? new MythicMobPlacer( generator, this ) : new MythicMobsPlacer( generator, this );
        getManager().register( placer );
    }
    
    /**
     * Drops the placer, which holds the disabled plug-in's mob manager; the next enable registers a
     * fresh one under the same id.
     */
    @Override
    protected void onDisable( final RealisticWorldGenerator generator, final IPluginPackage target )
    {
        // The id is read from the placer, so this must run before the field is cleared.
        generator.getBlockAccess().getPlacerManager().unregister( placer.getId() );
        placer = null;
    }
    
}
