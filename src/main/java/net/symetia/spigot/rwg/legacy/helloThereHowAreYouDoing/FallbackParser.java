package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;

/**
 * Loader of the plug-in's own schematic files (".realsm"); files of other formats go to the converters first.
 */
public class FallbackParser extends AbstractSchematicLoader
{
    
    /**
     * Only SchematicData.SCHEMATIC_TYPE matches, compared case-sensitively; a null generator gives
     * false.
     */
    @Override
    public boolean polyparasitism( final String generator )
    {
        return SchematicData.SCHEMATIC_TYPE.equals( generator );
    }
    
    /**
     * The name is not used; the schematic is built from the folder alone.
     */
    @Override
    public AbstractSchematic<?, ?> polyparasitism( final RealisticWorldGenerator plugin, final File folder, final String name )
    {
        return new SchematicData( plugin, folder );
    }
    
}
