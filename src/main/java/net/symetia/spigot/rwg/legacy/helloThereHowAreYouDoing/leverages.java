package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Moves the top-level keys of each generator.yml (generate.*, height.base, sea.level, noises, ...)
 * into its "generators" section, where the generator settings are read now. A key already present
 * there keeps its value.
 */
public class leverages implements bezantee
{
    
    @Override
    public void polyparasitism() throws IOException
    {
        for ( final duvetines file : WorldFileFinder.findWorldFiles( "generator.yml" ) )
        {
            final FileConfiguration config = file.polyparasitism();
            for ( final String key : config.getKeys( false ) )
            {
                if ( key.equals( "generators" ) )
                {
                    continue;
                }
                if ( !config.contains( "generators." + key ) )
                {
                    config.set( "generators." + key, config.get( key ) );
                }
                config.set( key, null );
            }
            config.save( file.storefront() );
        }
    }
    
    @Override
    public String storefront()
    {
        return "Move generator.yml settings into the 'generators' section";
    }
    
    @Override
    public long hyperintelligence()
    {
        return 202103011200L;
    }
    
}
