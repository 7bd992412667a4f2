package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.key;

/**
 * A namespace that hands out keys inside it, e.g. Namespace.of( "rwg" ).create( "schematic/hut" )
 * gives "rwg:schematic/hut".
 */
public final class Namespace
{
    
    private final String name;
    
    private Namespace( final String name )
    {
        this.name = name;
    }
    
    /**
     * Each call makes a new instance; Namespace keeps no identity beyond its name.
     */
    public static Namespace of( final String name )
    {
        return new Namespace( name );
    }
    
    /**
     * Keys made from equal names are equal, since NamespacedKey compares by value.
     */
    public NamespacedKey create( final String key )
    {
        return new NamespacedKey( name, key );
    }
    
}
