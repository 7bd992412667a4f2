/*
 * Holds a block Bukkit doesn't know as a namespace, an id and a property set, and reports itself
 * to Bukkit as air. Only a placer can write it, unless conversion is switched on, in which case
 * the placer manager's fallback writes air. Its text form lists only properties with a value, so
 * isSame ignores properties that are unset.
 */
package net.symetia.spigot.rwg.legacy.api.block.impl;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.api.data.property.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * Block data that Bukkit doesn't know, kept as namespace, id and properties; only a placer can
 * write it. Until then it stands for air in the world.
 */
public class CustomBlockData implements IBlockData
{
    
    private final String namespace;
    private final String id;
    private final Properties properties = new Properties();
    
    /**
     * False through the public constructor; the package constructor lets BukkitBlockData start as
     * true.
     */
    private boolean conversionPossible;
    
    public CustomBlockData( final String namespace, final String id )
    {
        this( namespace, id, false );
    }
    
    CustomBlockData( final String namespace, final String id, final boolean conversionPossible )
    {
        this.namespace = namespace;
        this.id = id;
        this.conversionPossible = conversionPossible;
    }
    
    @Override
    public String getNamespace()
    {
        return namespace;
    }
    
    @Override
    public String getId()
    {
        return id;
    }
    
    @Override
    public Properties getProperties()
    {
        return properties;
    }
    
    @Override
    public boolean isConversionPossible()
    {
        return conversionPossible;
    }
    
    @Override
    public IBlockData setConversionPossible( final boolean possible )
    {
        this.conversionPossible = possible;
        return this;
    }
    
    @Override
    public Material getMaterial()
    {
        // Material filters in restricted loaders and placers therefore test AIR for this data.
        return Material.AIR;
    }
    
    @Override
    public BlockData asBukkit()
    {
        // A new air BlockData on each call.
        return Bukkit.createBlockData( Material.AIR );
    }
    
    /**
     * {@code namespace:id[key=value,...]} with every property that has a value.
     */
    @Override
    public String asString()
    {
        final StringBuilder builder = new StringBuilder( getKey() );
        // The separator also marks whether any property was written: it is '[' until the first one
        // and ',' after.
        char separator = '[';
        for ( final IProperty<?> property : properties.values() )
        {
            if ( property.getValue() != null )
            {
                builder.append( separator ).append( property.getKey() ).append( '=' ).append( property.getValue() );
                separator = ',';
            }
        }
        // E.g. size=2 and color without a value give "myplugin:crate[size=2]"; with no valued
        // property, "myplugin:crate" has no brackets at all.
        return separator == ',' ? builder.append( ']' ).toString() : builder.toString();
    }
    
    @Override
    public String toString()
    {
        return asString();
    }
    
}
