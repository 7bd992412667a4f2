package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataParser;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.impl.CustomBlockData;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;

import org.bukkit.plugin.Plugin;

/**
 * Parser of the plug-in's own blocks, "rwg:schematic/&lt;name&gt;[rotation=..,include=..,show=..]": a reference to a
 * schematic that {@link RotatingBlockDataPlacer} pastes. Other ids of the namespace are not read.
 */
public class CustomBlockParser extends BlockDataParser
{
    
    public CustomBlockParser( final Plugin plugin )
    {
        super( plugin, RotatingBlockDataPlacer.NAMESPACE );
    }
    
    @Override
    public IBlockData parse( final IBlockAccess access, final NbtCompound compound )
    {
        final String id = compound.getString( "id" );
        // Matched by prefix, so every id that starts with SCHEMATIC is taken whole, the schematic
        // name included; any other id gives null.
        if ( !id.startsWith( RotatingBlockDataPlacer.SCHEMATIC ) )
        {
            return null;
        }
        // The full id is kept under the parser's own namespace.
        final CustomBlockData data = new CustomBlockData( getNamespace(), id );
        final NbtCompound properties = compound.getCompound( "properties" );
        // Without a "properties" compound the data keeps no properties.
        if ( properties != null )
        {
            // Text values; the placer casts "include" to a boolean when it reads it
            for ( final String key : properties.getKeys() )
            {
                data.getProperties().set( IProperty.of( key, properties.getString( key ) ) );
            }
        }
        return data;
    }
    
}
